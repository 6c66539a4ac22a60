/*
 * Registers the MainActivity injector with Dagger. It declares a MainActivity subcomponent that
 * includes FragmentsInjectionModule, and a binding that puts that subcomponent's Builder into the
 * injector-factory map under the MainActivity class key. That map entry is how an AndroidInjector
 * is found for the activity.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityInjectionModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityInjectionModule_ContributeMainActivity {
  private ActivityInjectionModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          FragmentsInjectionModule.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}

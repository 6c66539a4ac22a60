/*
 * Registers the Dagger subcomponent that injects WeatherFragment and binds its builder, typed as
 * AndroidInjector.Factory, into the map dagger.android uses to find an injector by class.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.radar.weather.WeatherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_WeatherFragment.WeatherFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_WeatherFragment {
  private FragmentsInjectionModule_WeatherFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WeatherFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WeatherFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherFragment> {
    /**
     * As a factory, this builder seeds the WeatherFragment instance and then builds the
     * subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WeatherFragment> {}
  }
}

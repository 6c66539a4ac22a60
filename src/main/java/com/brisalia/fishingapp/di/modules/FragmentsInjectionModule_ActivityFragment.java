/*
 * Registers the injector for ActivityFragment. It declares a subcomponent with no extra modules,
 * and places that subcomponent's Builder in the injector-factory map under the ActivityFragment
 * class key. The subcomponent is declared as a child of the graph that includes
 * FragmentsInjectionModule, so it sees those bindings.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.radar.activity.ActivityFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_ActivityFragment.ActivityFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_ActivityFragment {
  private FragmentsInjectionModule_ActivityFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ActivityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivityFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ActivityFragmentSubcomponent extends AndroidInjector<ActivityFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivityFragment> {}
  }
}

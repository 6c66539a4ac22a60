/*
 * Declares the Dagger subcomponent that injects TidesFragment and maps TidesFragment.class to its
 * builder among the AndroidInjector factories.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.radar.tides.TidesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_TidesFragment.TidesFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_TidesFragment {
  private FragmentsInjectionModule_TidesFragment() {}

  /**
   * Each such module contributes one map entry; a component that includes this module gains the
   * TidesFragment entry in the shared map.
   */
  @Binds
  @IntoMap
  @ClassKey(TidesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TidesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TidesFragmentSubcomponent extends AndroidInjector<TidesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TidesFragment> {}
  }
}

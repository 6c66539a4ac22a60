/*
 * Declares the Dagger subcomponent that injects RadarFragment and binds its builder, as an
 * AndroidInjector factory, into the map that dagger.android searches by class.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.radar.RadarFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_RadarFragment.RadarFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_RadarFragment {
  private FragmentsInjectionModule_RadarFragment() {}

  /**
   * Keyed by RadarFragment.class; a fragment of another class finds no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(RadarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RadarFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface RadarFragmentSubcomponent extends AndroidInjector<RadarFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RadarFragment> {}
  }
}

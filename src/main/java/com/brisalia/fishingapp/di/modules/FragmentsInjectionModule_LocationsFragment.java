/*
 * Declares the Dagger subcomponent that injects LocationsFragment and contributes its builder to
 * the AndroidInjector factory map keyed by LocationsFragment.class, from which dagger.android
 * picks the injector for each fragment instance.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.locations.LocationsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_LocationsFragment.LocationsFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_LocationsFragment {
  private FragmentsInjectionModule_LocationsFragment() {}

  /**
   * A second entry under the same class key would make Dagger reject the map at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LocationsFragmentSubcomponent extends AndroidInjector<LocationsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationsFragment> {}
  }
}

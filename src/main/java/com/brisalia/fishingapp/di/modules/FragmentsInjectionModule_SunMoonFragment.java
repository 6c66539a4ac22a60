/*
 * Registers a subcomponent for SunMoonFragment and contributes its builder to the class-keyed
 * AndroidInjector factory map so dagger.android can inject that fragment.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.radar.sunmoon.SunMoonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_SunMoonFragment.SunMoonFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_SunMoonFragment {
  private FragmentsInjectionModule_SunMoonFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SunMoonFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SunMoonFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SunMoonFragmentSubcomponent extends AndroidInjector<SunMoonFragment> {
    /**
     * Seeded with the SunMoonFragment instance before build(), which is how the subcomponent
     * receives the fragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SunMoonFragment> {}
  }
}

/*
 * Registers a Dagger subcomponent for MoreFragment and binds its builder into the class-keyed
 * AndroidInjector factory map.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.more.MoreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_MoreFragment.MoreFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_MoreFragment {
  private FragmentsInjectionModule_MoreFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MoreFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {
    /**
     * The builder takes the MoreFragment instance, then builds the subcomponent whose inject call
     * fills that fragment's members.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MoreFragment> {}
  }
}

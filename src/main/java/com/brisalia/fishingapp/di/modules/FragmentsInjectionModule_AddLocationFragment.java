/*
 * Declares a Dagger subcomponent that injects AddLocationFragment and binds its builder into the
 * map of AndroidInjector factories, so dagger.android can find the injector by the fragment's
 * class.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.locations.AddLocationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_AddLocationFragment.AddLocationFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_AddLocationFragment {
  private FragmentsInjectionModule_AddLocationFragment() {}

  /**
   * The key is the concrete class, so only an AddLocationFragment instance itself selects this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AddLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddLocationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddLocationFragmentSubcomponent extends AndroidInjector<AddLocationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddLocationFragment> {}
  }
}

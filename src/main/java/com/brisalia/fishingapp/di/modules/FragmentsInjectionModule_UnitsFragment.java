/*
 * Provides UnitsFragment with its own Dagger subcomponent and binds the subcomponent's builder
 * into the AndroidInjector factory map keyed by fragment class.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.more.UnitsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_UnitsFragment.UnitsFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_UnitsFragment {
  private FragmentsInjectionModule_UnitsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UnitsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UnitsFragmentSubcomponent.Builder builder);

  /**
   * Extending AndroidInjector<UnitsFragment> gives the subcomponent a single inject method for
   * that fragment type.
   */
  @Subcomponent
  public interface UnitsFragmentSubcomponent extends AndroidInjector<UnitsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UnitsFragment> {}
  }
}

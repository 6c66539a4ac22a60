/*
 * Gives CatchesFragment its own Dagger subcomponent and registers that subcomponent's builder
 * under CatchesFragment.class in the AndroidInjector factory map.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.catches.CatchesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_CatchesFragment.CatchesFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_CatchesFragment {
  private FragmentsInjectionModule_CatchesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CatchesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CatchesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CatchesFragmentSubcomponent extends AndroidInjector<CatchesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CatchesFragment> {}
  }
}

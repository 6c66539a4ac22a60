/*
 * Registers the injector for AddCatchFragment in the same way. It declares an AddCatchFragment
 * subcomponent with no modules of its own, and a @Binds @IntoMap entry that maps the
 * AddCatchFragment class to that subcomponent's Builder. The Android injector looks up that entry
 * when the fragment asks to be injected.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.catches.AddCatchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_AddCatchFragment.AddCatchFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_AddCatchFragment {
  private FragmentsInjectionModule_AddCatchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddCatchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddCatchFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddCatchFragmentSubcomponent extends AndroidInjector<AddCatchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddCatchFragment> {}
  }
}

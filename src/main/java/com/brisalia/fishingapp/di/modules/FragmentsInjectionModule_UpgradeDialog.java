/*
 * Declares the Dagger subcomponent that injects UpgradeDialog and binds its builder into the
 * class-keyed AndroidInjector factory map, the same way the fragment screens are registered.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.upgrade.UpgradeDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_UpgradeDialog.UpgradeDialogSubcomponent.class)
public abstract class FragmentsInjectionModule_UpgradeDialog {
  private FragmentsInjectionModule_UpgradeDialog() {}

  /**
   * The key is UpgradeDialog.class, so lookup uses the dialog's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(UpgradeDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpgradeDialogSubcomponent.Builder builder);

  @Subcomponent
  public interface UpgradeDialogSubcomponent extends AndroidInjector<UpgradeDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpgradeDialog> {}
  }
}

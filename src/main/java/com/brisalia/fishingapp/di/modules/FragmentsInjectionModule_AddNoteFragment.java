/*
 * Sets up the Dagger subcomponent that injects AddNoteFragment and adds its builder to the
 * class-keyed map of AndroidInjector factories used by dagger.android.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.notes.AddNoteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_AddNoteFragment.AddNoteFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_AddNoteFragment {
  private FragmentsInjectionModule_AddNoteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddNoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddNoteFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddNoteFragmentSubcomponent extends AndroidInjector<AddNoteFragment> {
    /**
     * AndroidInjector.Builder acts as the factory: it seeds the fragment instance into the
     * builder, then builds the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddNoteFragment> {}
  }
}

/*
 * Gives NotesFragment a Dagger subcomponent and puts that subcomponent's builder into the
 * AndroidInjector factory map under NotesFragment.class, so dagger.android can inject the
 * fragment.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.ui.notes.NotesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsInjectionModule_NotesFragment.NotesFragmentSubcomponent.class)
public abstract class FragmentsInjectionModule_NotesFragment {
  private FragmentsInjectionModule_NotesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface NotesFragmentSubcomponent extends AndroidInjector<NotesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotesFragment> {}
  }
}

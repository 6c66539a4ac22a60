/*
 * Puts a NotesPresenter into a NotesFragment for Dagger. Each injectMembers call takes one
 * presenter from the stored provider. The static injectPresenter writes a given presenter into the
 * fragment's package-private field.
 */
package com.brisalia.fishingapp.ui.notes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final Provider<NotesPresenter> presenterProvider;

  public NotesFragment_MembersInjector(Provider<NotesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotesFragment> create(Provider<NotesPresenter> presenterProvider) {
    return new NotesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotesFragment instance, NotesPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Puts an AddNotePresenter into an AddNoteFragment for Dagger. Each injectMembers call takes one
 * presenter from the stored provider. injectPresenter writes it into the fragment's
 * package-private field, which must happen before the fragment's lifecycle uses it.
 */
package com.brisalia.fishingapp.ui.notes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNoteFragment_MembersInjector implements MembersInjector<AddNoteFragment> {
  private final Provider<AddNotePresenter> presenterProvider;

  public AddNoteFragment_MembersInjector(Provider<AddNotePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddNoteFragment> create(Provider<AddNotePresenter> presenterProvider) {
    return new AddNoteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddNoteFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddNoteFragment instance, AddNotePresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger member injector for AddNote's dbHelper field. injectMembers takes one DatabaseHelper from
 * the provider per call. The static injectDbHelper, which AddNote_Factory also uses, writes it to
 * the field directly.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNote_MembersInjector implements MembersInjector<AddNote> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public AddNote_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<AddNote> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new AddNote_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(AddNote instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(AddNote instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

/*
 * Dagger member injector that sets AddLocation's dbHelper field. injectMembers fetches a
 * DatabaseHelper from its provider on each call. The static injectDbHelper, shared with
 * AddLocation_Factory, assigns it directly, so the field must stay non-private.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLocation_MembersInjector implements MembersInjector<AddLocation> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public AddLocation_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<AddLocation> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new AddLocation_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(AddLocation instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(AddLocation instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

/*
 * Dagger member injector for DeleteNote's dbHelper field. injectMembers takes a DatabaseHelper
 * from the provider each time it runs. The static injectDbHelper, shared with DeleteNote_Factory,
 * assigns that helper directly to the non-private field.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteNote_MembersInjector implements MembersInjector<DeleteNote> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public DeleteNote_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<DeleteNote> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new DeleteNote_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(DeleteNote instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(DeleteNote instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

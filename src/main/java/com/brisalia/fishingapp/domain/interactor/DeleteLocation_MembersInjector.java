/*
 * Dagger member injector that writes DeleteLocation's dbHelper field. injectMembers pulls a
 * DatabaseHelper from its provider on every call. The static injectDbHelper, also called by
 * DeleteLocation_Factory, assigns it directly, so the field must be visible in this package.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteLocation_MembersInjector implements MembersInjector<DeleteLocation> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public DeleteLocation_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<DeleteLocation> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new DeleteLocation_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(DeleteLocation instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(DeleteLocation instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

/*
 * Dagger member injector for DeleteCatch's dbHelper field. injectMembers gets one DatabaseHelper
 * from the provider for each call. The static injectDbHelper, which DeleteCatch_Factory also
 * calls, assigns it straight to the field, which therefore cannot be private.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteCatch_MembersInjector implements MembersInjector<DeleteCatch> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public DeleteCatch_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<DeleteCatch> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new DeleteCatch_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(DeleteCatch instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(DeleteCatch instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

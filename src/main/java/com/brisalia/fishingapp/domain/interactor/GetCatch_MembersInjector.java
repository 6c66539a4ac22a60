/*
 * Fills the dbHelper field of a GetCatch that already exists. injectMembers takes a value from the
 * provider on every call, while the static injectDbHelper sets a value the caller already has.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCatch_MembersInjector implements MembersInjector<GetCatch> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetCatch_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<GetCatch> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new GetCatch_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(GetCatch instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class has to stay in the same package as
   * GetCatch.
   */
  public static void injectDbHelper(GetCatch instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

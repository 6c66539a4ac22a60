/*
 * Fills the dbHelper field of a GetLocation that already exists. injectMembers takes a value from
 * the provider on every call, and the static injectDbHelper sets one the caller already holds.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLocation_MembersInjector implements MembersInjector<GetLocation> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetLocation_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<GetLocation> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new GetLocation_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(GetLocation instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class must share GetLocation's package.
   */
  public static void injectDbHelper(GetLocation instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

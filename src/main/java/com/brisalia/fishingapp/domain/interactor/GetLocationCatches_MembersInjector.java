/*
 * Fills the dbHelper field of a GetLocationCatches that already exists. injectMembers pulls a
 * value from the provider on each call, while the static injectDbHelper sets a value the caller
 * already holds.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLocationCatches_MembersInjector implements MembersInjector<GetLocationCatches> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetLocationCatches_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<GetLocationCatches> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new GetLocationCatches_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(GetLocationCatches instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to stay in
   * GetLocationCatches' package.
   */
  public static void injectDbHelper(GetLocationCatches instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

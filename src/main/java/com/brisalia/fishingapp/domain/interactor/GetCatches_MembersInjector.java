/*
 * Fills the dbHelper field of a GetCatches that already exists. injectMembers pulls a value from
 * the provider on each call, and the static injectDbHelper sets one the caller already holds.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCatches_MembersInjector implements MembersInjector<GetCatches> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetCatches_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<GetCatches> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new GetCatches_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(GetCatches instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in
   * GetCatches' package.
   */
  public static void injectDbHelper(GetCatches instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

/*
 * Fills the dbHelper field of a GetLocations that already exists. injectMembers pulls a value from
 * the provider on each call, while the static injectDbHelper sets a value the caller already has.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLocations_MembersInjector implements MembersInjector<GetLocations> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetLocations_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<GetLocations> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new GetLocations_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(GetLocations instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in
   * GetLocations' package.
   */
  public static void injectDbHelper(GetLocations instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

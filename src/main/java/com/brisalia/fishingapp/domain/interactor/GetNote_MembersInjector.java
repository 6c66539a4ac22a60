/*
 * Fills the dbHelper field of a GetNote that already exists. injectMembers takes a value from the
 * provider on every call, and the static injectDbHelper sets one the caller already holds.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetNote_MembersInjector implements MembersInjector<GetNote> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetNote_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<GetNote> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new GetNote_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(GetNote instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class has to stay in GetNote's package.
   */
  public static void injectDbHelper(GetNote instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

/*
 * Fills the dbHelper field of an EditCatch that has already been constructed. injectMembers pulls
 * a value from the provider on each call, while the static injectDbHelper lets EditCatch_Factory
 * set a value it already holds.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCatch_MembersInjector implements MembersInjector<EditCatch> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public EditCatch_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<EditCatch> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new EditCatch_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(EditCatch instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the same
   * package as EditCatch.
   */
  public static void injectDbHelper(EditCatch instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

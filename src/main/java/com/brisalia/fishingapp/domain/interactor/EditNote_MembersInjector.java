/*
 * Fills the dbHelper field of an EditNote that already exists. injectMembers pulls a value from
 * the provider on each call, and the static injectDbHelper lets other injection code set a value
 * it already holds.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNote_MembersInjector implements MembersInjector<EditNote> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public EditNote_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<EditNote> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new EditNote_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(EditNote instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which is possible only because this class is in
   * EditNote's package.
   */
  public static void injectDbHelper(EditNote instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

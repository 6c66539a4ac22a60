/*
 * Fills the dbHelper field of an EditLocation that already exists. injectMembers takes a value
 * from the provider on every call, while the static injectDbHelper serves EditLocation_Factory,
 * which already holds a value.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLocation_MembersInjector implements MembersInjector<EditLocation> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public EditLocation_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<EditLocation> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new EditLocation_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(EditLocation instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class shares
   * EditLocation's package.
   */
  public static void injectDbHelper(EditLocation instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

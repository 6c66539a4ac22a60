/*
 * Fills the dbHelper field of a GetNotes that already exists. injectMembers pulls a value from the
 * provider on each call, and the static injectDbHelper sets one the caller already holds.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetNotes_MembersInjector implements MembersInjector<GetNotes> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public GetNotes_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<GetNotes> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new GetNotes_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(GetNotes instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to share GetNotes'
   * package.
   */
  public static void injectDbHelper(GetNotes instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

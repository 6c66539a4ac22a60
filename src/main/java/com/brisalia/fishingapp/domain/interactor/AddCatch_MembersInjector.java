/*
 * Dagger member injector for AddCatch's package-visible dbHelper field. injectMembers takes one
 * DatabaseHelper from the provider per call. The static injectDbHelper, which AddCatch_Factory
 * also calls, assigns that helper straight to the field.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCatch_MembersInjector implements MembersInjector<AddCatch> {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public AddCatch_MembersInjector(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<AddCatch> create(Provider<DatabaseHelper> dbHelperProvider) {
    return new AddCatch_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(AddCatch instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(AddCatch instance, DatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}

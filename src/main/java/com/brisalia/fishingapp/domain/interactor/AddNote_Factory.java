/*
 * Dagger factory for AddNote. get builds an AddNote with a fresh executor from its provider, then
 * writes a DatabaseHelper into it through AddNote_MembersInjector, so every call returns a new,
 * complete instance. newAddNote only runs the constructor, leaving dbHelper unset until something
 * injects it.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNote_Factory implements Factory<AddNote> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public AddNote_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public AddNote get() {
    AddNote instance = new AddNote(executorProvider.get());
    AddNote_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static AddNote_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new AddNote_Factory(executorProvider, dbHelperProvider);
  }

  public static AddNote newAddNote(AndroidAsyncExecutor executor) {
    return new AddNote(executor);
  }
}

/*
 * Supplies EditNote objects to Dagger. get() asks one provider for an executor and constructs the
 * object with it. It then asks the other provider for a DatabaseHelper and hands both to
 * EditNote_MembersInjector.injectDbHelper.
 */
package com.brisalia.fishingapp.domain.interactor;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNote_Factory implements Factory<EditNote> {
  private final Provider<AndroidAsyncExecutor> executorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public EditNote_Factory(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public EditNote get() {
    EditNote instance = new EditNote(executorProvider.get());
    // Field injection needs a finished instance, so it must come after the constructor call.
    EditNote_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    return instance;
  }

  public static EditNote_Factory create(
      Provider<AndroidAsyncExecutor> executorProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new EditNote_Factory(executorProvider, dbHelperProvider);
  }

  /**
   * Calls only the constructor, so injectDbHelper is not applied to the result.
   */
  public static EditNote newEditNote(AndroidAsyncExecutor executor) {
    return new EditNote(executor);
  }
}

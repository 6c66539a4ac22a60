/*
 * Supplies application-wide singletons to Dagger: the Context and DatabaseHelper passed in at
 * construction, and a new AndroidAsyncExecutor bound as AsyncExecutor. It also supplies two
 * SharedPreferences files, told apart by the @UserSession and @Settings qualifiers. Each
 * preferences object feeds the matching UserSession or Settings wrapper, so both wrappers depend
 * on the Context binding.
 */
package com.brisalia.fishingapp.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.di.qualifiers.Settings;
import com.brisalia.fishingapp.di.qualifiers.UserSession;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final DatabaseHelper databaseHelper;

    private final Context context;

    public AppModule(Context context, DatabaseHelper databaseHelper) {
        this.context = context;
        this.databaseHelper = databaseHelper;
    }

    @Provides
    @Singleton
    DatabaseHelper provideDatabaseHelper() {
        return databaseHelper;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public AsyncExecutor provideAsyncExecutor() {
        return new AndroidAsyncExecutor();
    }


    @Provides
    @Singleton
    public @UserSession
    SharedPreferences provideUserSessionSharedPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The qualifier keeps this file apart from the settings
        // file, since both bindings share the SharedPreferences type.
        return context.getSharedPreferences("user_session_prefs", 0);
    }

    @Provides
    @Singleton
    public com.brisalia.fishingapp.data.UserSession provideUserSession(@UserSession SharedPreferences preferences) {
        return new com.brisalia.fishingapp.data.UserSession(preferences);
    }


    @Provides
    @Singleton
    public @Settings
    SharedPreferences provideSettingsSharedPreferences(Context context) {
        // A separate file from the user session preferences; provideSettings below reads through
        // it.
        return context.getSharedPreferences("settings_prefs", 0);
    }

    @Provides
    @Singleton
    public com.brisalia.fishingapp.data.Settings provideSettings(@Settings SharedPreferences preferences) {
        return new com.brisalia.fishingapp.data.Settings(preferences);
    }


}

package com.brisalia.fishingapp.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Bundle;

import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.di.AppComponent;
import com.brisalia.fishingapp.di.AppInjector;
import com.brisalia.fishingapp.events.OpenedFromBackgroundEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.squareup.otto.Bus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

/**
 * Holds the process-wide database helper, injector and event bus. It turns the "UI hidden" memory
 * signal into one OpenedFromBackgroundEvent on the next activity resume.
 */
public class App extends Application implements HasActivityInjector, Application.ActivityLifecycleCallbacks,
        ComponentCallbacks2 {

    private DatabaseHelper dbHelper; //ORMLite dbHelper, created in onCreate
    private static App instance; //app instance and eventbus are for activity life cycles
    private static Bus bus;
    private static boolean isInBackground;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Inject
    Settings settings;

    private FirebaseAnalytics firebaseAnalytics;

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this); //need activity life cycle callbacks so we can post events when the app comes back from the background to the UI

        instance = this;
        // The helper must exist before AppInjector.init, which receives it.
        initDbHelper();
        initHawk();
        component = AppInjector.init(this, dbHelper);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void initHawk(){
        Hawk.init(this)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.NO_ENCRYPTION)
                .setStorage(HawkBuilder.newSqliteStorage(this))
                .setLogLevel(LogLevel.FULL)
                .build();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance(){
        return instance;
    }

    private void initDbHelper() {
        // Closes any earlier helper before replacing it. On the first call from onCreate the field
        // is still null.
        if (dbHelper != null){
            dbHelper.close();
        }
        dbHelper = new DatabaseHelper(getApplicationContext());
    }

    public DatabaseHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Created lazily under the class lock so every caller shares one Bus. A Bus built with the
     * default constructor only accepts calls from the main thread.
     */
    public static synchronized Bus getEventBus() {
        if (bus == null)
            bus = new Bus();
        return bus;
    }

    // region activity life cycle

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

        //need to notify some activities in certain instances that we are coming back from the background and the going through the life cycle
        if (isInBackground){
            getEventBus().post(new OpenedFromBackgroundEvent()); //activities listening for OpenedFromBackgroundEvent will get called here
            isInBackground = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // This level is reported once all of the app's UI is hidden. Other trim levels leave the
        // flag unchanged.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            isInBackground = true;
        }
    }

    // endregion

}

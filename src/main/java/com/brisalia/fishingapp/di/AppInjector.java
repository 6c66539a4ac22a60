/*
 * Sets up dependency injection for the app in one call that takes the App and its DatabaseHelper.
 * init builds the component, injects the App and then registers activity lifecycle callbacks. On
 * each activity's creation, handleActivity injects the activity if it offers a fragment injector.
 * If the activity is a FragmentActivity, handleActivity also registers recursive fragment
 * callbacks that inject each Injectable fragment when it attaches. Activities created before init
 * registers its callbacks are never handled.
 */
package com.brisalia.fishingapp.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.di.modules.AppModule;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Builds the component, injects the App, and then every activity that hands out a fragment
 * injector when it is created and every Injectable fragment when it is attached.
 */
public class AppInjector {

    /**
     * Only static methods are used, so no instance is needed.
     */
    private AppInjector() {
    }

    /**
     * The DatabaseHelper reaches the graph only through the AppModule built here.
     */
    public static AppComponent init(App app, DatabaseHelper dbHelper) {
        AppComponent component = DaggerAppComponent.builder()
                .application(app)
                .appModule(new AppModule(app, dbHelper))
                .build();
        // AndroidInjection.inject asks the App for its injector, so the App's members must be set
        // before any activity is handled.
        component.inject(app);

        // Only creation is used; every other lifecycle callback is left empty.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handleActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return component;
    }

    private static void handleActivity(Activity activity) {
        // Activities that offer no fragment injector are skipped here and are not injected.
        if (activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }
        if (activity instanceof FragmentActivity) {
            // Recursive, so the forecast's child fragments are injected too.
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                            // Fragments that are not Injectable are skipped. Injection runs on
                            // attach, which comes before the fragment's onCreate.
                            if (f instanceof Injectable) {
                                AndroidSupportInjection.inject(f);
                            }
                        }
                    }, true);
        }
    }
}

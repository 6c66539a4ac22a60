/*
 * Declares the singleton-scoped Dagger graph made from the support injection module, AppModule and
 * ActivityInjectionModule. Building it needs both an Application and an AppModule. inject(App)
 * fills the App's injected members.
 */
package com.brisalia.fishingapp.di;

import android.app.Application;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.di.modules.ActivityInjectionModule;
import com.brisalia.fishingapp.di.modules.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The application graph that DaggerAppComponent implements.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ActivityInjectionModule.class})
public interface AppComponent {

    @Component.Builder
    interface Builder {
        Builder appModule(AppModule appModule);

        /**
         * Binds the given Application into the graph as an instance, so it can be injected
         * directly.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    // This is the graph's only injection target, so anything else is reached through the injectors
    // it provides.
    void inject(App app);
}

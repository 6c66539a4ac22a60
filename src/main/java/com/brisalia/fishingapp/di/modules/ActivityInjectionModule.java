/*
 * Tells Dagger that MainActivity gets an Android injector whose subcomponent also includes the
 * bindings of FragmentsInjectionModule.
 */
package com.brisalia.fishingapp.di.modules;

import com.brisalia.fishingapp.MainActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityInjectionModule {
    @ContributesAndroidInjector(modules = FragmentsInjectionModule.class)
    abstract MainActivity contributeMainActivity();
}

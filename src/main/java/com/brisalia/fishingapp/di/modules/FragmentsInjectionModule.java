/*
 * Lists for Dagger the screens under MainActivity that can receive an Android injector. Each
 * @ContributesAndroidInjector method adds a subcomponent and an injector factory for its fragment
 * or dialog type, and this module's bindings are available to them. The static provideActivity
 * method exposes MainActivity as a plain AppCompatActivity, so injected classes can ask for that
 * type without naming MainActivity. Adding a screen means adding one abstract method of the same
 * shape.
 */
package com.brisalia.fishingapp.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.ui.catches.AddCatchFragment;
import com.brisalia.fishingapp.ui.catches.CatchesFragment;
import com.brisalia.fishingapp.ui.locations.AddLocationFragment;
import com.brisalia.fishingapp.ui.locations.LocationsFragment;
import com.brisalia.fishingapp.ui.more.MoreFragment;
import com.brisalia.fishingapp.ui.more.UnitsFragment;
import com.brisalia.fishingapp.ui.notes.AddNoteFragment;
import com.brisalia.fishingapp.ui.notes.NotesFragment;
import com.brisalia.fishingapp.ui.radar.RadarFragment;
import com.brisalia.fishingapp.ui.radar.activity.ActivityFragment;
import com.brisalia.fishingapp.ui.radar.sunmoon.SunMoonFragment;
import com.brisalia.fishingapp.ui.radar.tides.TidesFragment;
import com.brisalia.fishingapp.ui.radar.weather.WeatherFragment;
import com.brisalia.fishingapp.ui.upgrade.UpgradeDialog;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentsInjectionModule {
    @Provides
    static AppCompatActivity provideActivity(MainActivity mainActivity) {
        return mainActivity;
    }

    @ContributesAndroidInjector
    abstract MoreFragment moreFragment();

    @ContributesAndroidInjector
    abstract UnitsFragment unitsFragment();

    @ContributesAndroidInjector
    abstract CatchesFragment catchesFragment();

    //Add Catch Fragment
    @ContributesAndroidInjector
    abstract AddCatchFragment addCatchFragment();

    @ContributesAndroidInjector
    abstract LocationsFragment locationsFragment();

    @ContributesAndroidInjector
    abstract AddLocationFragment addLocationFragment();

    @ContributesAndroidInjector
    abstract RadarFragment radarFragment();

    @ContributesAndroidInjector
    abstract TidesFragment tidesFragment();

    @ContributesAndroidInjector
    abstract ActivityFragment activityFragment();

    @ContributesAndroidInjector
    abstract SunMoonFragment sunMoonFragment();

    @ContributesAndroidInjector
    abstract WeatherFragment weatherFragment();

    @ContributesAndroidInjector
    abstract NotesFragment notesFragment();

    @ContributesAndroidInjector
    abstract AddNoteFragment addNoteFragment();

    /**
     * Dialogs are registered the same way as fragments.
     */
    @ContributesAndroidInjector
    abstract UpgradeDialog upgradeDialog();
}

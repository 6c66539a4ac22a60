package com.brisalia.fishingapp.data;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * The user's unit choices and last chosen location, each an int; a key never set reads 0.
 */
public class Settings {
    SharedPreferences settingsPrefs;

    @Inject
    public Settings(SharedPreferences settingsPrefs) {
        this.settingsPrefs = settingsPrefs;
    }

    public int getSettingsValue(String key) {
        return settingsPrefs.getInt(key, 0);
    }

    public void setSettingsValue(String key, int value) {
        settingsPrefs.edit().putInt(key, value).apply();
    }
}

/*
 * Keeps a session counter and a premium flag in the SharedPreferences given to the constructor.
 * Reads fall back to 0 and false when a key is absent.
 */
package com.brisalia.fishingapp.data;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class UserSession {
    public static final String KEY_PREF_SESSION_COUNT = "session_count";
    public static final String KEY_PREF_USER_PREMIUM = "user_premium";
    public static final String USER_SESSION_PREFS = "user_session_prefs";
    SharedPreferences userSessionPrefs;

    @Inject
    public UserSession(SharedPreferences userSessionPrefs){
        this.userSessionPrefs = userSessionPrefs;
    }

    public int getSessionCount(){
        return userSessionPrefs.getInt(KEY_PREF_SESSION_COUNT, 0);
    }

    public void increaseSessionCount(){
        SharedPreferences.Editor editor = userSessionPrefs.edit();
        // The count is read, incremented and written. apply saves to disk in the background but
        // updates the in-memory values at once, so the next getSessionCount already sees the new
        // number. With an absent key, the first call stores 1.
        editor.putInt(KEY_PREF_SESSION_COUNT, (getSessionCount() + 1));
        editor.apply();
    }

    public void setUserIsPremium(boolean isPremium){
        SharedPreferences.Editor editor = userSessionPrefs.edit();
        editor.putBoolean(KEY_PREF_USER_PREMIUM, isPremium);
        editor.apply();
    }

    public boolean isPremiumUser(){
        return userSessionPrefs.getBoolean(KEY_PREF_USER_PREMIUM, false);
    }

}

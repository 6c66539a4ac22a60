/*
 * Starts the app against a fresh database, checks that it holds exactly the example place and that
 * the place qualifies for tides, then checks that the session count rises by one on each return to
 * the foreground.
 */
package com.brisalia.fishingapp;

import android.content.Context;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.data.models.CatchLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void aNewDatabaseHoldsTheExamplePlaceAndEveryStartCountsASession() throws Exception {
        // Starts the server, builds MainActivity and waits for background work.
        ActivityController<MainActivity> controller = TestApp.start();
        App app = (App) RuntimeEnvironment.getApplication();
        List<CatchLocation> places = app.getDbHelper().getLocationDao().queryForAll();
        assertEquals(1, places.size());
        assertEquals("Brighton Pier", places.get(0).getName());
        // The example place has to qualify for tides so that the forecast shows them.
        assertTrue(places.get(0).eligibleForTides());

        // A separate UserSession on the same preferences file reads what the app wrote.
        UserSession session = new UserSession(app.getSharedPreferences(UserSession.USER_SESSION_PREFS, Context.MODE_PRIVATE));
        assertEquals(1, session.getSessionCount());
        // A full pause, stop, restart and resume counts as a new session.
        controller.pause().stop().restart().resume();
        assertEquals(2, session.getSessionCount());
    }
}

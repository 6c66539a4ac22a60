/*
 * Robolectric tests for the main screen: the first screen and its tabs, a rotation while the
 * forecast is still loading, and the rating prompt on a given start together with the feedback
 * mail it starts. Each test starts the app through TestApp, which also waits for background work
 * and what it posts back to the main thread.
 */
package com.brisalia.fishingapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheForecastOfTheExamplePlaceWithFiveTabs() throws Exception {
        // The app opens on the example place, with its name as the action bar title.
        MainActivity activity = TestApp.start().get();

        assertEquals("Brighton Pier", activity.getSupportActionBar().getTitle().toString());
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.navigation_radar, navigation.getSelectedItemId());
        // Index 0 is the forecast tab, matching the selected radar item.
        assertEquals(0, activity.getActiveFragmentIndex());
    }

    @Test
    public void aRotationWhileTheForecastLoadsLeavesOneCopyOfEachTab() throws Exception {
        // The server has to be running before create, since create does not start it.
        TestApp.startServer();
        // Keeps the background thread busy so the forecast load can only finish after the recreate
        // below.
        CountDownLatch loading = TestApp.holdBackground();
        ActivityController<MainActivity> controller = TestApp.create();
        controller.recreate();
        // Releasing the latch lets the work queued behind it run, and idle then delivers its
        // results to the recreated activity.
        loading.countDown();
        TestApp.idle();
        MainActivity activity = controller.get();

        TestApp.selectTab(activity, R.id.navigation_notes);
        // Five fragments for five tabs; a copy left over from the old activity would make more.
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // The tag is used as the failure message, and only the Notes tab may be visible.
            assertEquals(tab.getTag(), tab.getTag().equals("Notes"), tab.isVisible());
        }
        // Only the screen on show listens to the network.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // One callback means the hidden tabs have not registered their own.
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
    }

    @Test
    public void theSeventhStartAsksForARatingAndALowOneMailsTheFeedbackToSupport() throws Exception {
        MainActivity activity = null;
        // Each pass starts the app again in the same process, so the start count kept by the app
        // keeps growing.
        for (int start = 1; start <= 7; start++) {
            activity = TestApp.start().get();
            // The latest dialog is a RatingDialog only on the seventh start.
            assertEquals(start == 7, ShadowDialog.getLatestDialog() instanceof RatingDialog);
        }
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        // A rating of 2 leads to the feedback form rather than to the store.
        rating.getRatingBarView().setRating(2);
        ((EditText) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("More fish");
        // Submitting the form starts the mail intent that is checked below.
        rating.getFormSumbitTextView().performClick();

        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        Uri mail = email.getData();
        assertTrue(mail.toString().startsWith("mailto:support@anglerhelp.example"));
        assertEquals("Support (" + Build.MODEL + " - " + Build.VERSION.RELEASE + ", Fishing App 1.3)",
                Uri.parse(mail.toString().replace("mailto:", "mailto://x")).getQueryParameter("subject"));
        assertEquals("More fish", Uri.parse(mail.toString().replace("mailto:", "mailto://x")).getQueryParameter("body"));
    }
}

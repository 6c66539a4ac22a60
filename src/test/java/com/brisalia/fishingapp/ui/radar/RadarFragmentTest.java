/*
 * Robolectric tests of the Radar tab, which shows a date, a status message and four parts:
 * weather, sun and moon, activity, and tides. Each part is a container holding its own text view.
 * Tests launch the app through TestApp and then check the example place, day-by-day navigation and
 * a picked place that persists across a relaunch. They also check failure and recovery when the
 * server is stopped, and the message shown without a network connection.
 */
package com.brisalia.fishingapp.ui.radar;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.TestApp;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.utils.CalendarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadarFragmentTest {

    private static RadarFragment radar(MainActivity activity) {
        return (RadarFragment) activity.getSupportFragmentManager().findFragmentByTag("Radar");
    }

    private static String part(RadarFragment radar, int containerId) {
        // Every container holds a view with the same id part_text_view, so the lookup starts from
        // the container. A lookup from the fragment's root would always find the first part's
        // text.
        return ((TextView) radar.getView().findViewById(containerId).findViewById(R.id.part_text_view)).getText().toString();
    }

    private static boolean allPartsFailed(RadarFragment radar) {
        // Returns false at the first part that does not show its error, and true only when all
        // four do.
        for (int container : new int[]{R.id.radar_weather_container, R.id.radar_sun_moon_container,
                R.id.radar_activity_container, R.id.radar_tides_container}) {
            if (!part(radar, container).startsWith("Could not load")) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void theExamplePlaceShowsWeatherSunAndMoonActivityAndTides() throws Exception {
        RadarFragment radar = radar(TestApp.start().get());

        // The part's text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(part(radar, R.id.radar_weather_container), part(radar, R.id.radar_weather_container).contains("°C"));
        assertTrue(part(radar, R.id.radar_sun_moon_container).startsWith("Sunrise"));
        // matches() needs the whole text to be one of the five levels, not just to contain one.
        assertTrue(part(radar, R.id.radar_activity_container).matches("Very low|Low|Medium|High|Very high"));
        assertEquals(View.VISIBLE, radar.getView().findViewById(R.id.radar_activity_container).findViewById(R.id.part_chart).getVisibility());
        assertEquals(View.VISIBLE, radar.getView().findViewById(R.id.radar_tides_container).getVisibility());
        assertTrue(part(radar, R.id.radar_tides_container).contains("High"));
    }

    @Test
    public void theNextDayShowsThatDaysForecast() throws Exception {
        RadarFragment radar = radar(TestApp.start().get());
        TestApp.click(radar, R.id.radar_next_day_button);

        // Tomorrow is computed in the default zone, as the screen date is, and compared in the
        // FULL date format.
        Date tomorrow = CalendarUtils.dateByAddingDaysToDate(new Date(), 1, Calendar.getInstance());
        assertEquals(DateFormat.getDateInstance(DateFormat.FULL).format(tomorrow),
                ((TextView) radar.getView().findViewById(R.id.radar_date_text_view)).getText().toString());
        App app = (App) RuntimeEnvironment.getApplication();
        CatchLocation place = app.getDbHelper().getLocationDao().queryForAll().get(0);
        // Weather days are stored under the start of the day in UTC, so the lookup uses UTC
        // midnight rather than local midnight.
        assertNotNull(app.getDbHelper().getWeatherDay(CalendarUtils.startOfDay(tomorrow, Calendar.getInstance(TimeZone.getTimeZone("UTC"))), place));
        assertTrue(part(radar, R.id.radar_weather_container).contains("°C"));
        // The summary takes four lines and each hour one more; a past day shows no hours.
        assertEquals(4 + 24, part(radar, R.id.radar_weather_container).split("\n").length);
        // Two steps back from tomorrow reach yesterday, a past day, so only the four summary lines
        // remain.
        TestApp.click(radar, R.id.radar_prev_day_button);
        TestApp.click(radar, R.id.radar_prev_day_button);
        assertEquals(4, part(radar, R.id.radar_weather_container).split("\n").length);
    }

    @Test
    public void aChosenPlaceIsShownAndStaysChosenAfterARestart() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Added before launch so it appears in the picker; the test expects it at index 1 of the
        // pick dialog.
        app.getDbHelper().addLocation("Lake Garda", "North shore", 45.69, 10.63, 0);
        MainActivity activity = TestApp.start().get();
        RadarFragment radar = radar(activity);

        TestApp.menu(radar, R.id.action_pick_location);
        TestApp.pickInDialog(1);
        assertEquals("Lake Garda", activity.getSupportActionBar().getTitle().toString());
        // For this place the tides part is hidden while weather still loads.
        assertEquals(View.GONE, radar.getView().findViewById(R.id.radar_tides_container).getVisibility());
        assertTrue(part(radar, R.id.radar_weather_container).contains("°C"));

        // A new activity shows the same title, so the picked place was stored outside the
        // activity.
        MainActivity restarted = TestApp.launch().get();
        assertEquals("Lake Garda", restarted.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void withTheServerStoppedEachPartShowsItsErrorUntilTheAppReturnsWithItBack() throws Exception {
        TestApp.startServer();
        // The server is started and then stopped, so the launch below requests from a server that
        // does not answer and every part shows its error.
        TestApp.stopServer();
        ActivityController<MainActivity> controller = TestApp.launch();
        RadarFragment radar = radar(controller.get());
        assertTrue(allPartsFailed(radar));

        TestApp.startServer();
        App app = (App) RuntimeEnvironment.getApplication();
        // The app is sent the memory signal for a hidden UI, then the same activity is paused,
        // stopped, restarted and resumed. The same radar fragment must show data again, so
        // returning after that signal reloads the failed parts.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        controller.pause().stop().restart().resume();
        TestApp.idle();
        assertTrue(part(radar, R.id.radar_weather_container).contains("°C"));
        assertTrue(part(radar, R.id.radar_tides_container).contains("High"));
    }

    @Test
    public void withoutAConnectionTheUserIsTold() throws Exception {
        MainActivity activity = TestApp.start().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        TestApp.selectTab(activity, R.id.navigation_catches);
        // Leaving the radar tab and coming back makes it load again and find the missing
        // connection.
        TestApp.selectTab(activity, R.id.navigation_radar);
        TextView message = radar(activity).getView().findViewById(R.id.radar_message_text_view);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("No internet connection", message.getText().toString());
    }
}

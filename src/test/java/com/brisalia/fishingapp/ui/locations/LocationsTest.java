/*
 * Drives the locations tab and its add-or-edit form under Robolectric. Each test calls start() to
 * launch MainActivity, opens the form from the add button, a row or a place search, feeds it typed
 * values, the device position or a long press on the map, saves from the menu and checks the
 * stored CatchLocation rows and the list. Settings, permissions and the simulated position are set
 * before start(), so the form reads them when it is created. Deletion tests also look at the radar
 * tab's location picker to see that it follows the stored places.
 */
package com.brisalia.fishingapp.ui.locations;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.TestApp;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.ui.radar.RadarFragment;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationsTest {

    private App app;
    private Settings settings;
    private MainActivity activity;
    private LocationsFragment tab;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // Same preferences file the app reads, so values set here reach the form created by
        // start().
        settings = new Settings(app.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE));
    }

    /**
     * Kept out of setUp so a test can change settings or the device position first; each call
     * launches a new activity and replaces activity and tab.
     */
    private void start() throws Exception {
        activity = TestApp.start().get();
        TestApp.selectTab(activity, R.id.navigation_locations);
        tab = (LocationsFragment) activity.getSupportFragmentManager().findFragmentByTag("Locations");
    }

    private AddLocationFragment form() {
        return (AddLocationFragment) activity.getSupportFragmentManager().findFragmentByTag("LocationFragment");
    }

    private void type(int id, String text) {
        ((EditText) form().getView().findViewById(id)).setText(text);
    }

    private String field(int id) {
        return ((EditText) form().getView().findViewById(id)).getText().toString();
    }

    /**
     * First location whose name column equals name; get(0) throws if nothing was saved under it.
     */
    private CatchLocation stored(String name) throws Exception {
        return app.getDbHelper().getLocationDao().queryForEq(CatchLocation.FIELD_NAME_NAME, name).get(0);
    }

    @Test
    public void aPlaceTypedInEachCoordinateFormatIsStoredInDegrees() throws Exception {
        // One row per coordinate format, ordered latitude degrees, minutes, seconds, then
        // longitude; all three mean 55.7558 and -3.25, since 45.348 minutes is 0.7558 degrees and
        // 45 minutes 20.88 seconds is 45.348 minutes, with the sign repeated on longitude minutes.
        String[][] formats = {
                {"55.7558", "", "", "-3.25", "", ""},
                {"55", "45.348", "", "-3", "-15", ""},
                {"55", "45", "20.88", "-3", "-15", "0"}};
        for (int format = 0; format < formats.length; format++) {
            // The row index is also the units_coordinates value, so row 0 uses only the degree
            // fields.
            settings.setSettingsValue("units_coordinates", format);
            // A fresh activity each round so the new form reads the changed setting.
            start();
            TestApp.click(tab, R.id.list_add_button);
            type(R.id.al_name_edit_text, "Loch " + format);
            type(R.id.al_lat_deg_edit_text, formats[format][0]);
            type(R.id.al_lat_min_edit_text, formats[format][1]);
            type(R.id.al_lat_sec_edit_text, formats[format][2]);
            type(R.id.al_long_deg_edit_text, formats[format][3]);
            type(R.id.al_long_min_edit_text, formats[format][4]);
            type(R.id.al_long_sec_edit_text, formats[format][5]);
            ((MaterialButtonToggleGroup) form().getView().findViewById(R.id.al_toggle)).check(R.id.al_tg_btn_3);
            TestApp.menu(form(), R.id.action_save_location);

            CatchLocation place = stored("Loch " + format);
            assertEquals(55.7558, place.getLatitude(), 1e-6);
            assertEquals(-3.25, place.getLongitude(), 1e-6);
            assertEquals(3, place.getReservoir());
        }
    }

    @Test
    public void editingShowsTheStoredPlaceAndSavesTheChanges() throws Exception {
        start();
        TestApp.tapRow(tab, 0);
        assertEquals("Brighton Pier", field(R.id.al_name_edit_text));
        // In the default format the stored latitude appears as plain decimal degrees.
        assertEquals("50.8169", field(R.id.al_lat_deg_edit_text));

        type(R.id.al_name_edit_text, "Brighton Marina");
        type(R.id.al_lat_deg_edit_text, "50.81");
        ((MaterialButtonToggleGroup) form().getView().findViewById(R.id.al_toggle)).check(R.id.al_tg_btn_1);
        TestApp.menu(form(), R.id.action_save_location);

        List<CatchLocation> places = app.getDbHelper().getLocationDao().queryForAll();
        // Saving the edit replaces the one stored place instead of adding another.
        assertEquals(1, places.size());
        assertEquals("Brighton Marina", places.get(0).getName());
        assertEquals(50.81, places.get(0).getLatitude(), 1e-9);
        assertEquals(1, places.get(0).getReservoir());
        // The row shows the new name, the description and a catch count of 0.
        assertTrue(TestApp.rows(tab).get(0).startsWith("Brighton Marina | Example location · 0 catches"));
    }

    @Test
    public void aStoredPlaceThatComesBeforeTheMapIsMarkedWhenTheMapIsReady() throws Exception {
        start();
        CatchLocation place = stored("Brighton Pier");
        // The form is opened and given the place while the latch is held; the finally releases it
        // even when a step throws.
        CountDownLatch loading = TestApp.holdBackground();
        try {
            activity.openScreen(AddLocationFragment.newInstance(place), "LocationFragment");
            activity.getSupportFragmentManager().executePendingTransactions();
            form().showLocation(place);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            loading.countDown();
        }

        // After release and idling, the map camera is centred on the stored latitude.
        assertEquals(place.getLatitude(), form().map.getCameraPosition().target.latitude, 1e-9);
        assertEquals("50.8169", field(R.id.al_lat_deg_edit_text));
        // Lets the released work finish before the test ends.
        TestApp.idle();
    }

    @Test
    public void theDevicesLocationAndALongPressOnTheMapSetThePlace() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1);
        here.setLongitude(11.5);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The position is set up before start(), so the new form fills in 48.1 and 11.5 at once.
        shadowOf(locationManager).simulateLocation(here);
        start();
        TestApp.click(tab, R.id.list_add_button);
        assertEquals("48.1", field(R.id.al_lat_deg_edit_text));
        assertEquals("11.5", field(R.id.al_long_deg_edit_text));

        // A long press up and left of the map's centre is north-west of the device.
        View map = form().getChildFragmentManager().findFragmentById(R.id.al_map_fragment).getView();
        long now = SystemClock.uptimeMillis();
        // Down at (-40, -30), a one-second idle so the touch lasts long enough for a long press,
        // then up at the same point.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, -40, -30, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        map.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, -40, -30, 0));
        type(R.id.al_name_edit_text, "Isar");
        TestApp.menu(form(), R.id.action_save_location);

        CatchLocation place = stored("Isar");
        // Only bounds are checked: the pressed point lies within 0.1 degree north and west of the
        // device position.
        assertTrue(place.getLatitude() > 48.1 && place.getLatitude() < 48.2);
        assertTrue(place.getLongitude() < 11.5 && place.getLongitude() > 11.4);
    }

    @Test
    public void aPlaceSearchFillsTheNameAndCoordinates() throws Exception {
        start();
        TestApp.click(tab, R.id.list_add_button);
        TestApp.click(form(), R.id.al_search_img_view);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Autocomplete.ACTION_SEARCH, search.getAction());
        // The result extras carry a name and coordinates, which the form copies into its fields.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra(Autocomplete.EXTRA_NAME, "Loch Ness")
                .putExtra(Autocomplete.EXTRA_LATITUDE, 57.3229)
                .putExtra(Autocomplete.EXTRA_LONGITUDE, -4.4244));
        TestApp.idle();

        assertEquals("Loch Ness", field(R.id.al_name_edit_text));
        assertEquals("57.3229", field(R.id.al_lat_deg_edit_text));
        assertEquals("-4.4244", field(R.id.al_long_deg_edit_text));
    }

    @Test
    public void addingAndDeletingAPlaceReloadsTheListAndTheForecast() throws Exception {
        start();
        TestApp.click(tab, R.id.list_add_button);
        type(R.id.al_name_edit_text, "Lake Garda");
        type(R.id.al_lat_deg_edit_text, "45.69");
        type(R.id.al_long_deg_edit_text, "10.63");
        TestApp.menu(form(), R.id.action_save_location);
        // Saving returns to the list, now holding the first stored place and the new one.
        assertEquals(2, TestApp.rows(tab).size());
        // Radar tab fragment; its location picker is counted after adding and again after
        // deleting.
        RadarFragment radar = (RadarFragment) activity.getSupportFragmentManager().findFragmentByTag("Radar");
        TestApp.menu(radar, R.id.action_pick_location);
        assertEquals(2, TestApp.latestDialog().getListView().getAdapter().getCount());
        TestApp.pressDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // Deletes the new place in row 1 once the dialog is confirmed.
        TestApp.longPressRow(tab, 1);
        TestApp.confirmDialog();
        assertEquals(1, TestApp.rows(tab).size());
        assertEquals(1, app.getDbHelper().getLocationDao().countOf());
        TestApp.menu(radar, R.id.action_pick_location);
        assertEquals(1, TestApp.latestDialog().getListView().getAdapter().getCount());
    }

    @Test
    public void theLastPlaceIsKept() throws Exception {
        start();
        // Deleting the only stored place is refused with a message, leaving the count and the list
        // at 1.
        TestApp.longPressRow(tab, 0);
        TestApp.confirmDialog();

        assertEquals(app.getString(R.string.last_location_kept),
                ((TextView) TestApp.latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, app.getDbHelper().getLocationDao().countOf());
        assertEquals(1, TestApp.rows(tab).size());
    }

    @Test
    public void outOfRangeCoordinatesAreRefused() throws Exception {
        start();
        TestApp.click(tab, R.id.list_add_button);
        type(R.id.al_name_edit_text, "Nowhere");
        // 91 is one degree past the latitude limit; the refusal leaves only the first stored
        // place.
        type(R.id.al_lat_deg_edit_text, "91");
        type(R.id.al_long_deg_edit_text, "10");
        TestApp.menu(form(), R.id.action_save_location);

        assertEquals("Latitude must lie between -90 and 90, longitude between -180 and 180.",
                ((TextView) TestApp.latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, app.getDbHelper().getLocationDao().countOf());
    }
}

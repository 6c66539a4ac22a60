/*
 * Exercises the weather, tides and sun-and-moon providers end to end under Robolectric. Each
 * helper builds a provider, starts one request, lets pending work run through TestApp.idle and
 * returns whatever its callback stored through answer. The callbacks and the tests share the
 * result and error fields, so a helper reads them only after idling, and every later call
 * overwrites both. Stopping the server partway through a test separates answers served from the
 * database from those that need the network. The @After hook starts the server again for the next
 * test.
 */
package com.brisalia.fishingapp.data.providers;

import android.content.Context;

import com.brisalia.fishingapp.TestApp;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.data.models.tides.WorldTidesDay;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherDay;
import com.brisalia.fishingapp.data.providers.activity.ActivityDay;
import com.brisalia.fishingapp.data.providers.sunmoon.AerisSunMoonDataProvider;
import com.brisalia.fishingapp.data.providers.tides.WorldTidesDataProvider;
import com.brisalia.fishingapp.data.providers.tides.WorldTidesDataProvider_Factory;
import com.brisalia.fishingapp.data.providers.tides.WorldTidesDataProvider_MembersInjector;
import com.brisalia.fishingapp.data.providers.weather.DarkSkyWeatherDataProvider;
import com.brisalia.fishingapp.data.providers.weather.DarkSkyWeatherDataProvider_Factory;
import com.brisalia.fishingapp.data.providers.weather.DarkSkyWeatherDataProvider_MembersInjector;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.utils.CalendarUtils;
import com.brisalia.fishingapp.utils.Converter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The three providers against the stand-in server, built as Dagger builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /**
     * Database helper handed to every provider, so fetched days land in it and the tests can query
     * the stored rows directly.
     */
    private DatabaseHelper db;
    private Settings settings;
    /**
     * First stored location; every request in this class is for it, so stored days are all keyed
     * by the same place.
     */
    private CatchLocation place;
    /**
     * Payload from the last callback, or null after an error; written only through answer.
     */
    private Object result;
    /**
     * Error from the last callback, or null after a success.
     */
    private ErrorBundle error;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        App app = (App) RuntimeEnvironment.getApplication();
        db = app.getDbHelper();
        settings = new Settings(app.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE));
        // Needs at least one stored location; on an empty table get(0) throws before any test
        // runs.
        place = db.getLocationDao().queryForAll().get(0);
    }

    @After
    public void restartServer() throws Exception {
        TestApp.startServer();
    }

    private DarkSkyWeatherDay weather(Date day) throws InterruptedException {
        // Built in two steps: the factory supplies executor and database, then the members
        // injector sets Settings, whose temperature value changes the request as the units test
        // shows.
        DarkSkyWeatherDataProvider provider = DarkSkyWeatherDataProvider_Factory.newDarkSkyWeatherDataProvider(new AndroidAsyncExecutor(), db);
        DarkSkyWeatherDataProvider_MembersInjector.injectSettings(provider, settings);
        provider.getWeatherData(day, place, new DarkSkyWeatherDataProvider.Callback() {
            @Override
            public void onSuccess(DarkSkyWeatherDay weatherDay) {
                answer(weatherDay, null);
            }

            @Override
            public void onError(ErrorBundle errorBundle) {
                answer(null, errorBundle);
            }
        });
        // Result is read only after this call, so the callback has had its turn; otherwise the
        // cast could return a value left by an earlier call.
        TestApp.idle();
        // Null when the callback reported an error, because answer then stores null.
        return (DarkSkyWeatherDay) result;
    }

    private WorldTidesDay tides(Date day) throws InterruptedException {
        WorldTidesDataProvider provider = WorldTidesDataProvider_Factory.newWorldTidesDataProvider(new AndroidAsyncExecutor(), db);
        WorldTidesDataProvider_MembersInjector.injectSettings(provider, settings);
        provider.getTidesData(day, place, 0, new WorldTidesDataProvider.Callback() {
            @Override
            public void onSuccess(WorldTidesDay payload) {
                answer(payload, null);
            }

            @Override
            public void onError(ErrorBundle errorBundle) {
                answer(null, errorBundle);
            }
        });
        TestApp.idle();
        return (WorldTidesDay) result;
    }

    private AerisSunMoonDay sunMoon(Date day) throws InterruptedException {
        // Built directly with executor and database only; no Settings is injected here, unlike the
        // other two helpers.
        new AerisSunMoonDataProvider(new AndroidAsyncExecutor(), db).getSunMoonData(day, place, new AerisSunMoonDataProvider.Callback() {
            @Override
            public void onSuccess(AerisSunMoonDay payload) {
                answer(payload, null);
            }

            @Override
            public void onError(ErrorBundle errorBundle) {
                answer(null, errorBundle);
            }
        });
        TestApp.idle();
        return (AerisSunMoonDay) result;
    }

    /**
     * Single sink for all three callbacks; it writes both fields every time, so a success clears
     * an earlier error and an error clears an earlier payload.
     */
    private void answer(Object data, ErrorBundle bundle) {
        result = data;
        error = bundle;
    }

    /**
     * Shifts today by whole days with the default calendar; negative counts give past days, so -1
     * is yesterday.
     */
    private static Date daysFromNow(int days) {
        return CalendarUtils.dateByAddingDaysToDate(new Date(), days, Calendar.getInstance());
    }

    @Test
    public void weatherIsFetchedStoredAndAskedAgainFromTheDatabase() throws Exception {
        DarkSkyWeatherDay fetched = weather(new Date());
        assertNotNull(fetched);
        assertEquals(24, fetched.getHours().size());
        // Stored days are keyed by the start of the day in UTC, so this lookup must use the same
        // zone to find the row just written.
        Date key = CalendarUtils.startOfDay(new Date(), Calendar.getInstance(TimeZone.getTimeZone("UTC")));
        assertNotNull(db.getWeatherDay(key, place));

        // With the server down the next call can only succeed from the stored row, so equal day
        // IDs prove the cached day was served.
        TestApp.stopServer();
        DarkSkyWeatherDay cached = weather(new Date());
        assertEquals(fetched.getDayID(), cached.getDayID());
        assertEquals(24, cached.getHours().size());

        // A day never fetched needs the server, and its failure reaches the callback.
        assertNull(weather(daysFromNow(3)));
        assertNotNull(error);
    }

    @Test
    public void weatherAsksForSiUnitsOnlyWhenTheTemperatureSettingIs0() throws Exception {
        // Uses day 1 and then day 2 so the second request is not answered by the row the first one
        // stored; the untouched setting yields siUnits 1.
        assertEquals(1, weather(daysFromNow(1)).getSiUnits());

        settings.setSettingsValue("units_temperature", 1);
        DarkSkyWeatherDay fahrenheit = weather(daysFromNow(2));
        assertEquals(0, fahrenheit.getSiUnits());
        // For the day fetched with setting 1, convertedTemperature(0) must equal Converter.celsius
        // of the stored temperature to within 1e-9.
        assertEquals(Converter.celsius(fahrenheit.getTemp()), fahrenheit.convertedTemperature(0), 1e-9);
    }

    @Test
    public void cachedWeatherOfTodayExpiresAfterAnHourButPastDaysStay() throws Exception {
        weather(new Date());
        DarkSkyWeatherDay yesterday = weather(daysFromNow(-1));
        assertNotNull(yesterday);
        // Taken as today's row because today was fetched before yesterday.
        DarkSkyWeatherDay today = db.getWeatherDayDao().queryForAll().get(0);
        // Moves the fetch time back 2 × 3600 = 7200 seconds, past the one hour the test name
        // allows today's row.
        today.setFetchTime(today.getFetchTime() - 2 * 3600);
        db.getWeatherDayDao().update(today);

        TestApp.stopServer();
        // Today now needs the server, which is down, so null; yesterday's row, whose fetch time
        // was left alone, is still served.
        assertNull(weather(new Date()));
        assertNotNull(weather(daysFromNow(-1)));
    }

    @Test
    public void tidesAreFetchedAgainForAnotherDatumAndFollowIt() throws Exception {
        WorldTidesDay lowestLow = tides(new Date());
        assertEquals(0, lowestLow.getDataType());
        assertEquals(49, lowestLow.getHours().size());
        assertTrue(lowestLow.getExtremes().size() >= 3);

        settings.setSettingsValue("units_tides_data_type", 2);
        // Same date with a different datum setting, so the stored day does not satisfy the request
        // and a new fetch happens.
        WorldTidesDay meanSea = tides(new Date());
        assertEquals(2, meanSea.getDataType());
        // Heights above mean lower low water stand higher than the same tide above mean sea level.
        assertEquals(lowestLow.getHours().get(0).getTime(), meanSea.getHours().get(0).getTime());
        assertTrue(lowestLow.getHours().get(0).getHeight() > meanSea.getHours().get(0).getHeight());
        // Still one stored tide day: the refetch replaced the earlier row instead of adding a
        // second.
        assertEquals(1, db.getTideDayDao().queryForAll().size());
    }

    @Test
    public void aVeryLowDaysMinorTimesGetABonusThatFallsAsTheScoreRises() {
        // A first quarter without light scores 18, and no moon event comes just after a sun event.
        AerisSunMoonDay day = new AerisSunMoonDay(place, 0, 0, 0, 6 * 3600, 18 * 3600, 0, 0, 0, 0, 0, 0,
                8 * 3600, 2 * 3600, 20 * 3600, 14 * 3600, "first quarter", 0, 0, 0, 0);
        assertEquals(18, new ActivityDay(day).activityScore());
        // Moonrise peaks at slot 16 with (int) (18 × 0.63) = 11 and a bonus of 40 - 18 = 22.
        assertEquals(33, new ActivityDay(day).activityChartData().get(16).getY(), 0);
    }

    @Test
    public void sunAndMoonComeForAWindowOfDaysAndTheWindowIsKept() throws Exception {
        AerisSunMoonDay today = sunMoon(new Date());
        assertNotNull(today);
        assertTrue(today.getSunRise() < today.getSunSet());
        assertTrue(Arrays.asList("new moon", "waxing crescent", "first quarter", "waxing gibbous", "full moon",
                "waning gibbous", "last quarter", "waning crescent").contains(today.getMoonPhaseName()));
        // One request stored 15 days of sun and moon data.
        assertEquals(15, db.getSunMoonDao().queryForAll().size());

        TestApp.stopServer();
        // Five days ahead lies inside the stored window, so it is answered with the server
        // stopped.
        assertNotNull(sunMoon(daysFromNow(5)));
    }
}

/*
 * Fetches tide heights and extremes for one day at a location. A stored day is reused only when it
 * has the same datum setting; otherwise the data comes from the WorldTides API. getTidesData does
 * its work on the injected executor: it reads the datum choice from settings and checks dbHelper.
 * On a miss it requests one day of half-hourly heights, parses the response, replaces any stored
 * row for that day and location, and returns the new day. The settings field is filled by member
 * injection after construction, so it must be set before getTidesData runs.
 */
package com.brisalia.fishingapp.data.providers.tides;

import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.common.AppConstants;
import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.data.models.tides.WorldTidesDay;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.exception.RepositoryErrorBundle;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;
import com.brisalia.fishingapp.utils.CalendarUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WorldTidesDataProvider {

    public interface Callback {
        void onSuccess(WorldTidesDay payload);
        void onError(ErrorBundle errorBundle);
    }

    /**
     * Injected after the constructor rather than through it. getTidesData reads it inside the
     * background task, so an instance built without member injection has no settings to read.
     */
    @Inject
    Settings settings;

    /**
     * The system property tides.url overrides the endpoint, and the query string is appended to it
     * directly.
     */
    static private String tidesURL = System.getProperty("tides.url", "https://www.worldtides.info/api");
    static private String tidesSecret = "YOUR_WORLDTIDES_API_KEY";

    private String TAG = "TIDES";
    final AndroidAsyncExecutor executor;
    DatabaseHelper dbHelper;

    @Inject
    public WorldTidesDataProvider(AndroidAsyncExecutor executor, DatabaseHelper dbHelper) {
        this.executor = executor;
        this.dbHelper = dbHelper;
    }

    /**
     * timeOffset is in seconds and is subtracted from UTC midnight to set the start of the
     * requested window.
     */
    public void getTidesData(Date dayDate, CatchLocation location, int timeOffset, Callback callback) {
        executor.submit(
                () -> {

                    TimeZone utc = TimeZone.getTimeZone("UTC");
                    Calendar utcCalendar = Calendar.getInstance(utc);
                    Date midnight = CalendarUtils.startOfDay(dayDate, utcCalendar);

                    WorldTidesDay tidesDay = null;
                    // A cached day is reused only if its stored datum matches this setting; a day
                    // stored under another datum is fetched again.
                    int dataType = settings.getSettingsValue("units_tides_data_type");

                    try {
                        tidesDay = dbHelper.getTidesDay(midnight, location);
                        // The day row alone is not enough. Hours and extremes are read separately
                        // by the day ID and must be attached before returning.
                        if (tidesDay != null && tidesDay.getDataType() == dataType) {
                            tidesDay.setHours(dbHelper.getTidesDayHours(tidesDay.getDayID()));
                            tidesDay.setExtremes(dbHelper.getTidesDayExtremes(tidesDay.getDayID()));
                            return tidesDay;
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    StringBuilder sb = new StringBuilder(tidesURL + "?heights&extremes");
                    // Locale.US keeps a dot as the decimal separator whatever the device locale.
                    // Four decimals round the coordinates, so 12.345678 becomes 12.3457.
                    sb.append("&lat=" + String.format(Locale.US, "%.4f", location.getLatitude()) + "&lon=" + String.format(Locale.US, "%.4f", location.getLongitude()));
                    // For example, UTC midnight at 1,000,000,000 s with timeOffset 3600 gives a
                    // start of 999,996,400, one hour earlier. Step 1800 asks for a reading every
                    // half hour across ONE_DAY_SEC.
                    sb.append("&start=" + (midnight.getTime() / 1000 - timeOffset));
                    sb.append("&length=" + AppConstants.ONE_DAY_SEC);
                    sb.append("&step=1800");
                    sb.append("&datum=" + tidesDataTypeCode(dataType));
                    sb.append("&key=" + tidesSecret);

                    URL url = new URL(sb.toString());
                    HttpURLConnection conn = null;

                    try {
                        conn = (HttpURLConnection) url.openConnection();
                        if (conn.getResponseCode() != 200) {
                            throw new Exception("No Connection");
                        }

                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        sb = new StringBuilder();
                        String line = null;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                            sb.append("\n");
                        }
                        br.close();

                        // Parse the results using json
                        JSONObject json = new JSONObject(sb.toString());

                        // JSON errors inside this block become a generic Parse exception. A body
                        // that is not JSON at all fails earlier, in the JSONObject constructor,
                        // and keeps its own exception.
                        try {
                            // Get data
                            tidesDay = new WorldTidesDay(json, location, midnight);
                            tidesDay.setDataType(dataType);
                            tidesDay.setTimeOffset(timeOffset);

                            //  delete old data by location and day
                            WorldTidesDay storedDay = dbHelper.getTidesDay(midnight, location);
                            // Any stored row for the day, whatever its datum, is removed together
                            // with its hours and extremes. This way the insert below does not
                            // leave two days for the same date and location.
                            if (storedDay != null) {
                                dbHelper.deleteTidesDay(storedDay.getDayID());
                                dbHelper.deleteTidesDayHours(storedDay.getDayID());
                                dbHelper.deleteTidesDayExtremes(storedDay.getDayID());
                            }

                            //  add new data to db
                            dbHelper.addTidesDay(tidesDay);
                            // The new ID must be read back before hours and extremes are added,
                            // because they are added with tidesDay, which now carries that ID.
                            tidesDay.setDayID(dbHelper.getLastAddedTidesDayID());
                            dbHelper.addTidesDayHours(tidesDay.getHours(), tidesDay);
                            dbHelper.addTidesDayExtremes(tidesDay.getExtremes(), tidesDay);

                        } catch (JSONException e) {
                            throw new Exception("Parse exception");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }

                    return tidesDay;
                },
                new AsyncExecutor.ResultCallback<WorldTidesDay>() {
                    @Override
                    public void onComplete(WorldTidesDay worldTidesDay) {
                        callback.onSuccess(worldTidesDay);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(new RepositoryErrorBundle(e));
                    }
                }
        );
    }

    /**
     * Maps the tides data type setting to a WorldTides datum name. The values 1 to 5 select MTL,
     * MSL, MLW, MHW and LAT, and any other value, 0 included, falls back to MLLW.
     */
    private static String tidesDataTypeCode (int dataType) {
        switch (dataType) {
            case 5:
                return "LAT";
            case 4:
                return "MHW";
            case 3:
                return "MLW";
            case 2:
                return "MSL";
            case 1:
                return "MTL";
            default:
                return "MLLW";
        }
    }

}

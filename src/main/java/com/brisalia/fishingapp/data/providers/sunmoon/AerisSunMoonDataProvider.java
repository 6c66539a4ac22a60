/*
 * Fetches sun and moon data for one day at a location. It serves the day from the local database
 * when a row is stored, and otherwise from the Aeris sunmoon web service. getSunMoonData runs all
 * its work on the injected executor: it looks up the UTC day in dbHelper, and on a miss it
 * requests a window of days around that day. It then parses each returned day, replaces the stored
 * rows for the window and hands back the day that matches the request. Results and failures reach
 * the caller only through the Callback, and failures are wrapped in a RepositoryErrorBundle.
 */
package com.brisalia.fishingapp.data.providers.sunmoon;

import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AerisSunMoonDataProvider {

    /**
     * Receives the outcome of getSunMoonData. onSuccess can be given null when the fetched
     * response holds no day matching the requested date.
     */
    public interface Callback {
        void onSuccess(AerisSunMoonDay payload);
        void onError(ErrorBundle errorBundle);
    }

    /**
     * Base address of the sunmoon endpoint, which the system property sunmoon.url replaces.
     * Coordinates are appended to it directly, so the value has to end with a slash, as the
     * default does.
     */
    static private String aerisURL = System.getProperty("sunmoon.url", "https://api.aerisapi.com/sunmoon/");
    static private String aerisID = "YOUR_AERIS_CLIENT_ID";
    static private String aerisSecret = "YOUR_AERIS_CLIENT_SECRET";
    static private String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Days fetched on each side of the requested day, so one request also fills the cache for
     * neighbouring dates.
     */
    static private int daysMargin = 7;

    private String TAG = "SUN MOON";
    final AndroidAsyncExecutor executor;
    DatabaseHelper dbHelper;

    @Inject
    public AerisSunMoonDataProvider(AndroidAsyncExecutor executor, DatabaseHelper dbHelper) {
        this.executor = executor;
        this.dbHelper = dbHelper;
    }

    /**
     * The cache key is the UTC start of localDate, so any time on the same UTC day reads the same
     * stored row.
     */
    public void getSunMoonData(Date localDate, CatchLocation location, Callback callback) {
        executor.submit(
                () -> {
                    AerisSunMoonDay sunMoonDay = null;
                    TimeZone utc = TimeZone.getTimeZone("UTC");
                    Calendar utcCalendar = Calendar.getInstance(utc);

                    Date utcDate = CalendarUtils.startOfDay(localDate, utcCalendar);

                    // A database error is only logged and treated as a miss, so the request still
                    // falls back to the network.
                    try {
                        sunMoonDay = dbHelper.getSunMoonDay(utcDate, location);
                        if (sunMoonDay != null) {
                            return sunMoonDay;
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat fmt = new SimpleDateFormat(DATE_FORMAT);
                    // The window asked for is the UTC days that are deleted and stored below.
                    fmt.setTimeZone(utc);

                    // With daysMargin 7, a request for day D asks for D minus 7 through D plus 7,
                    // and both bounds are formatted as UTC calendar dates.
                    Date fromDate = CalendarUtils.dateByAddingDaysToDate(utcDate, -daysMargin, utcCalendar);
                    final String fromStr = fmt.format(fromDate);
                    Date toDate = CalendarUtils.dateByAddingDaysToDate(utcDate, daysMargin, utcCalendar);
                    final String toStr = fmt.format(toDate);

                    StringBuilder sb = new StringBuilder(aerisURL);
                    // The coordinates form the path segment, so the query parameters follow the
                    // "?" and each one starts with "&".
                    sb.append(location.getLatitude() + "," + location.getLongitude() + "?");
                    sb.append("&from=" + fromStr);
                    sb.append("&to=" + toStr);
                    sb.append("&format=json");
                    sb.append("&client_id=" + aerisID);
                    sb.append("&client_secret=" + aerisSecret);
                    sb.append("&fields=moon,sun,timestamp,dateTimeISO");

                    URL url = new URL(sb.toString());
                    HttpURLConnection conn = null;

                    try {
                        conn = (HttpURLConnection) url.openConnection();
                        // Any status other than 200 becomes an exception, which reaches the catch
                        // below and the onError path.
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
                        JSONArray arr = json.getJSONArray("response");
                        ArrayList<AerisSunMoonDay> sunMoonDays = new ArrayList<>();

                        // Elements that fail to parse are skipped silently, and the rest are still
                        // stored. getTime is compared in seconds, hence the multiply by 1000
                        // before matching UTC days. If several elements fall on the requested day,
                        // the last one wins.
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.getJSONObject(i);
                            try {
                                AerisSunMoonDay sunMoonDayLoop = new AerisSunMoonDay(o, location);
                                sunMoonDays.add(sunMoonDayLoop);
                                if (CalendarUtils.isSameDay(localDate, new Date(sunMoonDayLoop.getTime() * 1000L), utc)) {
                                    sunMoonDay = sunMoonDayLoop;
                                }
                            } catch (JSONException e) {
                            }
                        }

                        // An empty result aborts before the delete below, so the days already
                        // stored for the window stay untouched.
                        if (sunMoonDays.size() <= 0) {
                            throw new Exception("No data");
                        }

                        // Clearing the whole requested window first keeps a refetch from leaving
                        // duplicate rows for the same day and location.
                        dbHelper.deleteSunMoonDays(CalendarUtils.startOfDay(fromDate, utcCalendar), CalendarUtils.startOfDay(toDate, utcCalendar), location);
                        dbHelper.addSunMoonDay(sunMoonDays);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The error is logged, then rethrown so the task ends with it instead of a
                        // result; the finally block still disconnects.
                        throw e;
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }

                    // Null here means the fetch succeeded but no returned day matched localDate.
                    return sunMoonDay;
                },
                new AsyncExecutor.ResultCallback<AerisSunMoonDay>() {
                    @Override
                    public void onComplete(AerisSunMoonDay result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Wraps the raw exception so callers only ever see the domain ErrorBundle
                        // type.
                        callback.onError(new RepositoryErrorBundle(e));
                    }
                }
        );
    }

}

/*
 * Fetches one day of hourly weather for a catch location, using a copy stored in the database when
 * it is fresh enough and otherwise downloading it over HTTP and storing it. getWeatherData does
 * all its work in a task submitted to the injected executor. The task reads the cached day and its
 * hours through DatabaseHelper and returns them if they pass the rule for today, a past day or a
 * future day. Otherwise it builds a request URL, parses the JSON reply into a DarkSkyWeatherDay,
 * replaces the stored day and hours, and hands the result or failure to the caller's Callback.
 */
package com.brisalia.fishingapp.data.providers.weather;

import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.common.AppConstants;
import com.brisalia.fishingapp.data.database.DatabaseHelper;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherDay;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherHour;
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
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DarkSkyWeatherDataProvider {

    final AndroidAsyncExecutor executor;
    private static String DATE_FORMAT = "MM/dd/yyyy";

    private String TAG = "WEATHER";

    /**
     * Base request URL, which the weather.url system property can override; the coordinates, an
     * optional time and the query are appended to it.
     */
    private static String darkSkyURL = System.getProperty("weather.url", "https://api.darksky.net/forecast/YOUR_API_KEY/");

    /**
     * Freshness windows in multiples of AppConstants.ONE_HOUR_SEC. Today's cache is reused only
     * within hoursToNextDayDataUpdate of its fetch time, and a future day's cache only within
     * hoursToNextFutureDayDataUpdate.
     */
    private static int hoursToNextDayDataUpdate = 1;
    private static int hoursToNextFutureDayDataUpdate = 2;

    /**
     * Field-injected rather than passed to the constructor, so it stays null until member
     * injection runs; getWeatherData reads it to choose the units.
     */
    @Inject
    Settings settings;

    DatabaseHelper dbHelper;

    @Inject
    public DarkSkyWeatherDataProvider(AndroidAsyncExecutor executor, DatabaseHelper dbHelper) {
        this.executor = executor;
        this.dbHelper = dbHelper;
    }

    /**
     * Receives the outcome of getWeatherData; onError gets each failure wrapped in a
     * RepositoryErrorBundle.
     */
    public interface Callback{
        void onSuccess(DarkSkyWeatherDay weatherDay);
        void onError(ErrorBundle errorBundle);
    }

    public void getWeatherData(Date dayDate, CatchLocation catchLocation, Callback callback) {
        executor.submit(() -> {

            //checking weather day data in db if day is in past or current day and return if there is recent data
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            // Cache rows are keyed by the start of the day in UTC, so the same key serves the
            // lookup here and the delete before a fresh insert.
            Date startOfDayDate = CalendarUtils.startOfDay(dayDate, Calendar.getInstance(timeZone));

            try {
                DarkSkyWeatherDay weatherDay = dbHelper.getWeatherDay(startOfDayDate, catchLocation);
                if (weatherDay != null) {
                    // For today, the cache is reused only if it has hours and its fetch time lies
                    // within hoursToNextDayDataUpdate of dayDate in either direction; otherwise
                    // the code falls through to the download. With the field at 1, a fetch half a
                    // ONE_HOUR_SEC away is reused and one two units away is fetched again.
                    if (CalendarUtils.isSameDay(startOfDayDate, new Date(), timeZone)) {
                        List<DarkSkyWeatherHour> hours = dbHelper.getWeatherDayHours(weatherDay.getDayID());
                        if (hours != null && hours.size() > 0) {
                            weatherDay.setHours(hours);
                            if (Math.abs(dayDate.getTime() / 1000 - weatherDay.getFetchTime()) < AppConstants.ONE_HOUR_SEC *
                                    hoursToNextDayDataUpdate) {
                                return weatherDay;
                            }
                        }
                    } else if (startOfDayDate.before(new Date())) {      //day is in past
                        // A past day is returned whatever its fetch age, even when no hours are
                        // stored for it.
                        List<DarkSkyWeatherHour> hours = dbHelper.getWeatherDayHours(weatherDay.getDayID());
                        if (hours != null && hours.size() > 0)
                            weatherDay.setHours(hours);
                        return weatherDay;
                    } else {    //day is in future
                        // There is no Math.abs here, so a fetchTime later than dayDate gives a
                        // negative difference and always passes. A future day fetched longer ago
                        // than the window is downloaded again.
                        if (dayDate.getTime() / 1000 - weatherDay.getFetchTime() < AppConstants.ONE_HOUR_SEC *
                                hoursToNextFutureDayDataUpdate) {
                            List<DarkSkyWeatherHour> hours = dbHelper.getWeatherDayHours(weatherDay.getDayID());
                            if (hours != null && hours.size() > 0)
                                weatherDay.setHours(hours);
                            return weatherDay;
                        }
                    }
                }
            } catch (SQLException e) {
                // A database error is only logged, and the method then goes on to the download as
                // if nothing were cached.
                e.printStackTrace();
            }

            String unitsParam = "";

            // A stored value of 0 for units_temperature requests SI units; any other value sends
            // no units parameter.
            if(settings.getSettingsValue("units_temperature") == 0){
                unitsParam = "&units=si";
            }

            //if there is no latest data we need to read it from cloud
            String requestParams = CalendarUtils.isSameDay(dayDate, new Date(), Calendar.getInstance().getTimeZone()) ?
                    "" : "," + (dayDate.getTime() / 1000);

            StringBuilder result = new StringBuilder();

            // For today the path is just latitude,longitude; for any other day it becomes
            // latitude,longitude,<unix seconds of dayDate>, for example
            // 52.1,4.3,1600000000?exclude=daily&units=si. The today check used for this URL relies
            // on the device time zone, while the cache check above uses UTC.
            URL url = new URL(darkSkyURL + (catchLocation.getLatitude() + "," + catchLocation.getLongitude()) + requestParams + "" +
                    "?exclude=daily"+unitsParam);
            //connect
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) url.openConnection();
                // Any status other than 200 becomes an exception, so the caller gets onError
                // rather than an empty result.
                if (urlConnection.getResponseCode() == 200) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String chunk;
                    while ((chunk = reader.readLine()) != null) {
                        result.append(chunk);
                        // Newlines are put back between the lines that were read; JSON parsing
                        // ignores them.
                        result.append("\n");
                    }
                    reader.close();
                } else {
                    throw new Exception("No Connection");
                }

                // Malformed text fails here with a JSONException outside the inner try. It reaches
                // the outer catch unchanged rather than as "Parse exception".
                JSONObject jsonResponse = new JSONObject(result.toString());
                try {
                    DarkSkyWeatherDay weatherDay = new DarkSkyWeatherDay(jsonResponse, catchLocation);
                    // The order matters. The old day for this UTC start-of-day and location is
                    // removed first, then the new day is inserted. Its database ID is read back
                    // and set before the hours are stored, so that the hours link to that row.
                    dbHelper.deleteWeatherDay(startOfDayDate, catchLocation);
                    dbHelper.addWeatherDay(weatherDay);
                    int dayID = dbHelper.getLastAddedWeatherDayID();
                    weatherDay.setDayID(dayID);
                    dbHelper.deleteWeatherDayHours(dayID);
                    dbHelper.addWeatherDayHours(weatherDay.getHours(), weatherDay);

                    return weatherDay;
                } catch (JSONException e) {
                    throw new Exception("Parse exception");
                }

            } catch (Exception e) {
                // The exception is logged and rethrown so that the executor's error path can
                // report it; finally still disconnects.
                e.printStackTrace();
                throw e;
            }
            finally {
                if(urlConnection != null)
                    urlConnection.disconnect();
            }
        }, new AsyncExecutor.ResultCallback<DarkSkyWeatherDay>() {
            @Override
            public void onComplete(DarkSkyWeatherDay result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                // The executor's exception is wrapped in a RepositoryErrorBundle before it reaches
                // the caller's Callback.
                callback.onError(new RepositoryErrorBundle(e));
            }
        });
    }

}

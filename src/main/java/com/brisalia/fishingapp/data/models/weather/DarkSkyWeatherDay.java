/*
 * Holds one day of weather for a CatchLocation as an ORMLite row, parsed from a JSON response with
 * "offset", "flags", "currently" and "hourly" sections. The hourly entries are kept as
 * DarkSkyWeatherHour objects and are not columns of this table. siUnits records which unit system
 * the stored values use, and each converted* method combines it with a preferred-unit code to
 * return either the raw value or a Converter result. getConvertedCalculatedMinimalTemperature and
 * shouldShowHourlyData both compare the stored day, timeOffset and the device clock to decide
 * which hourly entries matter.
 */
package com.brisalia.fishingapp.data.models.weather;

import com.brisalia.fishingapp.data.common.AppConstants;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.utils.CalendarUtils;
import com.brisalia.fishingapp.utils.Converter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class DarkSkyWeatherDay {

    // Mapping table fields names
    public static final String FIELD_NAME_WEATHER_LOCATION = "location";
    public static final String FIELD_NAME_WEATHER_TIME = "time";
    public static final String FIELD_NAME_WEATHER_FETCH_TIME = "fetchTime";
    public static final String FIELD_NAME_WEATHER_TIME_OFFSET = "timeOffset";
    public static final String FIELD_NAME_WEATHER_SI_UNITS = "siUnits";
    public static final String FIELD_NAME_WEATHER_TEMP = "temp";
    public static final String FIELD_NAME_WEATHER_APPARENT_TEMP = "apparentTemp";
    public static final String FIELD_NAME_WEATHER_MIN_TEMP = "minTemp";
    public static final String FIELD_NAME_WEATHER_PRESSURE = "pressure";
    public static final String FIELD_NAME_WEATHER_HUMIDITY = "humidity";
    public static final String FIELD_NAME_WEATHER_PRECIP_PROB = "precipProb";
    public static final String FIELD_NAME_WEATHER_PRECIP_INT = "precipInt";
    public static final String FIELD_NAME_WEATHER_UV_INDEX = "uvIndex";
    public static final String FIELD_NAME_WEATHER_ICON = "icon";
    public static final String FIELD_NAME_WEATHER_WIND_SPEED = "windSpeed";
    public static final String FIELD_NAME_WEATHER_WIND_BEARING = "windBearing";
    public static final String FIELD_NAME_WEATHER_WIND_GUST = "windGust";

    // Db
    @DatabaseField(generatedId = true, unique = true)
    private int dayID;

    /**
     * ORMLite loads the full CatchLocation when this row is read, because of foreignAutoRefresh.
     */
    @DatabaseField(columnName = FIELD_NAME_WEATHER_LOCATION, foreign = true, foreignAutoRefresh = true)
    private CatchLocation location;

    /**
     * In seconds; the JSON constructor sets it from the day that holds fetchTime.
     */
    @DatabaseField(columnName = FIELD_NAME_WEATHER_TIME)
    private long time;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_FETCH_TIME)
    private long fetchTime;

    /**
     * Read from "offset"; getConvertedCalculatedMinimalTemperature and shouldShowHourlyData
     * multiply it by AppConstants.ONE_HOUR_SEC, so it is treated as a count of hours.
     */
    @DatabaseField(columnName = FIELD_NAME_WEATHER_TIME_OFFSET)
    private long timeOffset;

    /**
     * 1 when the response flags gave units "si", otherwise 0; every temperature and wind
     * conversion branches on the value 1.
     */
    @DatabaseField(columnName = FIELD_NAME_WEATHER_SI_UNITS)
    private int siUnits;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_TEMP)
    private double temp;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_APPARENT_TEMP)
    private double apparentTemp;

    /**
     * Lowest hourly temperature seen while parsing the "hourly" data.
     */
    @DatabaseField(columnName = FIELD_NAME_WEATHER_MIN_TEMP)
    private double minTemp;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_PRESSURE)
    private double pressure;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_HUMIDITY)
    private double humidity;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_PRECIP_PROB)
    private double precipProb;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_PRECIP_INT)
    private double precipInt;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_UV_INDEX)
    private int uvIndex;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_ICON)
    private String icon;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_WIND_SPEED)
    private double windSpeed;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_WIND_BEARING)
    private int windBearing;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_WIND_GUST)
    private double windGust;

    /**
     * Not a column, so it is null after a load until setHours is called; the methods that use it
     * fall back when it is null or empty.
     */
    private List<DarkSkyWeatherHour> hours;


    public DarkSkyWeatherDay() {
    }

    public DarkSkyWeatherDay(CatchLocation location, long time, long fetchTime, long timeOffset,
                             int siUnits, double temp, double apparentTemp, double minTemp,
                             double pressure, double humidity, double precipProb, double precipInt,
                             int uvIndex, String icon, double windSpeed, int windBearing, double windGust) {
        super();
        this.location = location;
        this.time = time;
        this.fetchTime = fetchTime;
        this.timeOffset = timeOffset;
        this.siUnits = siUnits;
        this.temp = temp;
        this.apparentTemp = apparentTemp;
        this.minTemp = minTemp;
        this.pressure = pressure;
        this.humidity = humidity;
        this.precipProb = precipProb;
        this.precipInt = precipInt;
        this.uvIndex = uvIndex;
        this.icon = icon;
        this.windSpeed = windSpeed;
        this.windBearing = windBearing;
        this.windGust = windGust;
    }

    /**
     * Flags are read before the hourly data so that each DarkSkyWeatherHour is built with the
     * final siUnits. Missing or null keys in "currently" leave their numeric fields at 0.
     */
    public DarkSkyWeatherDay(JSONObject jsonObject, CatchLocation location) throws JSONException {
        super();
        this.location = location;
        if (!jsonObject.isNull("offset")) {
            this.timeOffset = jsonObject.getInt("offset");
        }
        JSONObject flags = jsonObject.getJSONObject("flags");
        if (flags != null) {
            // compareTo is 0 only for exactly "si"; any other units string leaves siUnits at 0.
            if (!flags.isNull("units") && flags.getString("units").compareTo("si") == 0) {
                this.siUnits = 1;
            }
        }

        JSONObject currently = jsonObject.getJSONObject("currently");
        if (currently != null) {
            if (!currently.isNull("time")) {
                this.fetchTime = currently.getInt("time");
                // The instant is placed in a UTC calendar, and that same calendar is passed to
                // CalendarUtils.startOfDay to find the day stored in time.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // fetchTime is in seconds, so it is scaled to milliseconds for the Calendar.
                cal.setTimeInMillis(this.fetchTime * 1000);
                Date firstDay = CalendarUtils.startOfDay(cal.getTime(), cal);
                this.time = firstDay.getTime() / 1000;
            }

            if (!currently.isNull("temperature")) {
                this.temp = currently.getDouble("temperature");
            }

            if (!currently.isNull("apparentTemperature")) {
                this.apparentTemp = currently.getDouble("apparentTemperature");
            }

            if (!currently.isNull("pressure")) {
                this.pressure = currently.getDouble("pressure");
            }

            if (!currently.isNull("humidity")) {
                this.humidity = currently.getDouble("humidity");
            }

            if (!currently.isNull("precipProbability")) {
                this.precipProb = currently.getDouble("precipProbability");
            }

            if (!currently.isNull("uvIndex")) {
                this.uvIndex = currently.getInt("uvIndex");
            }

            if (!currently.isNull("icon")) {
                this.icon = currently.getString("icon");
            } else {
                // A missing icon is stored as "unknown" rather than null.
                this.icon = "unknown";
            }

            if (!currently.isNull("windSpeed")) {
                this.windSpeed = currently.getDouble("windSpeed");
            }

            if (!currently.isNull("windBearing")) {
                this.windBearing = currently.getInt("windBearing");
            }

            if (!currently.isNull("windGust")) {
                this.windGust = currently.getDouble("windGust");
            }

        }


        hours = new ArrayList<>();
        // Starting value for the running minimum; any hourly temperature below it replaces it, and
        // an empty data array leaves minTemp at this value.
        double minHour = 9000;
        JSONObject hourlyWeather = jsonObject.getJSONObject("hourly");
        if (hourlyWeather != null) {
            JSONArray weatherHours = hourlyWeather.getJSONArray("data");
            if (weatherHours != null) {
                for (int i = 0; i < weatherHours.length(); i++) {
                    JSONObject hourObject = (JSONObject)weatherHours.get(i);
                    // Each hour is given the siUnits parsed above.
                    DarkSkyWeatherHour hour = new DarkSkyWeatherHour(hourObject, siUnits);
                    hours.add(hour);

                    if (minHour > hour.getTemp()) {
                        minHour = hour.getTemp();
                    }
                }
            }

            // minTemp is set only when an "hourly" object exists; otherwise it keeps its default
            // of 0.
            this.minTemp = minHour;
        }
    }


    //
    // Accessories
    //


    public int getDayID() {
        return dayID;
    }

    public void setDayID(int dayID) {
        this.dayID = dayID;
    }

    public CatchLocation getLocation() {
        return location;
    }

    public void setLocation(CatchLocation location) {
        this.location = location;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public int getSiUnits() {
        return siUnits;
    }

    public void setSiUnits(int siUnits) {
        this.siUnits = siUnits;
    }

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public double getApparentTemp() {
        return apparentTemp;
    }

    public void setApparentTemp(double apparentTemp) {
        this.apparentTemp = apparentTemp;
    }

    public double getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public double getPrecipProb() {
        return precipProb;
    }

    public void setPrecipProb(double precipProb) {
        this.precipProb = precipProb;
    }

    public double getPrecipInt() {
        return precipInt;
    }

    public void setPrecipInt(double precipInt) {
        this.precipInt = precipInt;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public int getWindBearing() {
        return windBearing;
    }

    public void setWindBearing(int windBearing) {
        this.windBearing = windBearing;
    }

    public double getWindGust() {
        return windGust;
    }

    public void setWindGust(double windGust) {
        this.windGust = windGust;
    }

    public List<DarkSkyWeatherHour> getHours() {
        return hours;
    }

    public void setHours(List<DarkSkyWeatherHour> hours) {
        this.hours = hours;
    }

    /**
     * Returns the lowest hourly temperature that still matters for the stored day, converted by
     * the same rules as convertedTemperature, and falls back to convertedMinimalTemperature when
     * there are no hours. If the stored day is today in UTC, hours earlier than now minus the
     * device's raw zone offset are skipped. After that, an hour counts only if it is on the same
     * UTC day as the previous kept hour. For any other day every hour counts. If nothing counts,
     * minTemp is used.
     */
    public double getConvertedCalculatedMinimalTemperature(int preferredTempUnit) {

        if (hours == null || hours.size() == 0) {
            return convertedMinimalTemperature(preferredTempUnit);
        }

        Double minCalculatedTemp = null;
        Date savedDate = new Date(time * 1000);
        TimeZone utcTZ = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(utcTZ);
        // Raw offset of the device's default zone in milliseconds, subtracted from now before
        // comparing with hour times.
        int offset = Calendar.getInstance().getTimeZone().getRawOffset();

        Date currentDate = new Date();
        Date todayNormalized = CalendarUtils.startOfDay(currentDate, cal);

        Date prevDate = savedDate;
        for (DarkSkyWeatherHour h : hours) {
            // Hour time shifted by timeOffset hours and scaled to milliseconds; it is used only
            // for the same-day checks.
            Date hourDate = new Date(h.getTime() * 1000 + getTimeOffset() * AppConstants.ONE_HOUR_SEC * 1000);
            if (CalendarUtils.isSameDay(savedDate, todayNormalized, utcTZ)) {
                // Past hours still move prevDate forward, so the first future hour is compared
                // with the last past one.
                if (((currentDate.getTime() - offset) > (h.getTime() * 1000))) {
                    prevDate = hourDate;
                    continue;
                }

                // Skipped hours do not update prevDate, so once an hour crosses into the next UTC
                // day, every later hour is skipped too. Example: past hours at 10, 11 and 12 set
                // prevDate to 12's day, 13 on that day is counted, and the first hour on the next
                // day ends counting for the rest of the list.
                if (!CalendarUtils.isSameDay(prevDate, hourDate, utcTZ)) {
                    continue;
                }

                prevDate = hourDate;



            }

            if (minCalculatedTemp == null) {
                minCalculatedTemp = h.getTemp();
            } else {
                if (h.getTemp() < minCalculatedTemp) {
                    minCalculatedTemp = h.getTemp();
                }
            }
        }

        // Reached when today's hours are all in the past or on another day.
        if (minCalculatedTemp == null) {
            minCalculatedTemp = minTemp;
        }

        // Code 0 asks for Celsius and siUnits 1 means the value is already Celsius, so only a
        // mismatch goes through Converter.
        boolean isCelsiusTemp = preferredTempUnit == 0;
        if (isCelsiusTemp) {
            if (siUnits == 1) {
                return minCalculatedTemp;
            } else {
                return Converter.celsius(minCalculatedTemp);
            }
        } else {
            if (siUnits == 1) {
                return Converter.fahrenheit(minCalculatedTemp);
            } else {
                return minCalculatedTemp;
            }
        }
    }

    /**
     * Code 0 picks Celsius and any other code picks Fahrenheit; the raw value comes back when it
     * already matches siUnits, otherwise Converter.celsius or Converter.fahrenheit is applied.
     * convertedApparentTemperature and convertedMinimalTemperature follow the same table.
     */
    public double convertedTemperature(int preferredTempUnit) {
        boolean isCelsiusTemp = preferredTempUnit == 0;
        if (isCelsiusTemp) {
            if (siUnits == 1) {
                return temp;
            } else {
                return Converter.celsius(temp);
            }
        } else {
            if (siUnits == 1) {
                return Converter.fahrenheit(temp);
            } else {
                return temp;
            }
        }
    }

    public double convertedApparentTemperature(int preferredTempUnit) {
        boolean isCelsiusTemp = preferredTempUnit == 0;
        if (isCelsiusTemp) {
            if (siUnits == 1) {
                return apparentTemp;
            } else {
                return Converter.celsius(apparentTemp);
            }
        } else {
            if (siUnits == 1) {
                return Converter.fahrenheit(apparentTemp);
            } else {
                return apparentTemp;
            }
        }
    }

    public double convertedMinimalTemperature(int preferredTempUnit) {
        boolean isCelsiusTemp = preferredTempUnit == 0;
        if (isCelsiusTemp) {
            if (siUnits == 1) {
                return minTemp;
            } else {
                return Converter.celsius(minTemp);
            }
        } else {
            if (siUnits == 1) {
                return Converter.fahrenheit(minTemp);
            } else {
                return minTemp;
            }
        }
    }

    /**
     * Codes 0 and 1 are the metric outputs, and any other code takes the imperial branch. For
     * non-SI data the km/h result is built from Converter.metersPerSecond and then
     * Converter.kilometersPerHour, so both metric codes start from the same converted value.
     */
    public double convertedWindSpeed(int preferredUnit) {

        boolean isMetricUnit =  preferredUnit == 0 ||  // Meters/sec
                                preferredUnit == 1;    // Kilometers/hour
        if (isMetricUnit) {
            if (siUnits == 1) {
                return preferredUnit == 0 ? windSpeed : Converter.kilometersPerHour(windSpeed);
            } else {
                return preferredUnit == 0 ? Converter.metersPerSecond(windSpeed) : Converter.kilometersPerHour(Converter.metersPerSecond(windSpeed));
            }
        } else {
            if (siUnits == 1) {
                return Converter.milesPerHour(windSpeed);
            } else {
                return windSpeed;
            }
        }
    }

    /**
     * Same unit table as convertedWindSpeed, applied to windGust.
     */
    public double convertedWindGustSpeed(int preferredUnit) {

        boolean isMetricUnit = preferredUnit == 0 ||  // Meters/sec
                preferredUnit == 1;    // Kilometers/hour
        if (isMetricUnit) {
            if (siUnits == 1) {
                return preferredUnit == 0 ? windGust : Converter.kilometersPerHour(windGust);
            } else {
                return preferredUnit == 0 ? Converter.metersPerSecond(windGust) : Converter.kilometersPerHour(Converter.metersPerSecond(windGust));
            }
        } else {
            if (siUnits == 1) {
                return Converter.milesPerHour(windGust);
            } else {
                return windGust;
            }
        }
    }

    /**
     * Code 0 returns the stored pressure unchanged, and 1 and 2 go through Converter.mmHg and
     * Converter.inHg. Any other code, negative included, falls through to Converter.torr.
     */
    public double convertedPressure(int preferredPressureUnit) {
        if (preferredPressureUnit == 0) {
            return pressure;
        } else if (preferredPressureUnit == 1) {
            return Converter.mmHg(pressure);
        } else if (preferredPressureUnit == 2) {
            return Converter.inHg(pressure);
        } else {
            return Converter.torr(pressure);
        }
    }

    /**
     * Returns true when the stored day is today after the device clock is shifted by timeOffset
     * hours, or when the stored day starts after now; missing hours and any other day give false.
     */
    public boolean shouldShowHourlyData() {

        // No data, nothing to show
        if (hours == null || hours.size() == 0) {
            return false;
        }

        // Check if today date is the same as in data
        Date currentDate = new Date(Calendar.getInstance().getTimeInMillis()
                + timeOffset * AppConstants.ONE_HOUR_SEC * 1000);
        boolean isToday = CalendarUtils.isSameDay(currentDate, new Date(time * 1000), TimeZone.getTimeZone("UTC"));
        if (isToday) {
            return true;
        }

        // IF the requested day is in the future, we show all hourly data in the day
        long today = new Date().getTime()/1000;
        return time > today; // Show data for future days

    }
}

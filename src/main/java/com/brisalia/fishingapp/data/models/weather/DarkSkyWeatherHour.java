/*
 * Holds one forecast hour as an ORMLite row linked to a parent day, filled either field by field
 * or from a parsed JSON object, with values kept in the units they arrived in. The siUnits flag
 * records those units. The converted* methods read it to turn stored temperature and wind speed
 * into the unit a caller asks for. Pressure conversion depends only on the requested unit.
 */
package com.brisalia.fishingapp.data.models.weather;

import com.brisalia.fishingapp.utils.Converter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * With no tableName given, ORMLite derives the table name from the class.
 */
@DatabaseTable
public class DarkSkyWeatherHour {

    public static final String FIELD_NAME_WEATHER_DAY_DAY = "day";
    public static final String FIELD_NAME_WEATHER_DAY_TIME = "time";
    public static final String FIELD_NAME_WEATHER_DAY_SI_UNITS = "siUnits";
    public static final String FIELD_NAME_WEATHER_DAY_TEMP = "temp";
    public static final String FIELD_NAME_WEATHER_DAY_APPARENT_TEMP = "apparentTemp";
    public static final String FIELD_NAME_WEATHER_DAY_PRESSURE = "pressure";
    public static final String FIELD_NAME_WEATHER_DAY_HUMIDITY = "humidity";
    public static final String FIELD_NAME_WEATHER_DAY_PRECIP_PROB = "precipProb";
    public static final String FIELD_NAME_WEATHER_DAY_PRECIP_INT = "precipInt";
    public static final String FIELD_NAME_WEATHER_DAY_ICON = "icon";
    public static final String FIELD_NAME_WEATHER_DAY_WIND_SPEED = "windSpeed";
    public static final String FIELD_NAME_WEATHER_DAY_WIND_BEARING = "windBearing";
    public static final String FIELD_NAME_WEATHER_DAY_WIND_GUST = "windGust";

    /**
     * foreign = true stores only the parent day's id in this column; foreignAutoRefresh makes
     * ORMLite load the full day object whenever an hour is read.
     */
    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_DAY, foreign = true, foreignAutoRefresh = true)
    private DarkSkyWeatherDay day;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_TIME)
    private long time;

    /**
     * The converted* methods test only for 1, which marks temp and windSpeed as SI values; every
     * other value is treated as the non-SI form.
     */
    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_SI_UNITS)
    private int siUnits;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_TEMP)
    private double temp;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_APPARENT_TEMP)
    private double apparentTemp;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_PRESSURE)
    private double pressure;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_HUMIDITY)
    private double humidity;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_PRECIP_PROB)
    private double precipProb;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_PRECIP_INT)
    private double precipInt;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_ICON)
    private String icon;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_WIND_SPEED)
    private double windSpeed;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_WIND_BEARING)
    private int windBearing;

    @DatabaseField(columnName = FIELD_NAME_WEATHER_DAY_WIND_GUST)
    private double windGust;

    /**
     * ORMLite needs this no-argument constructor to create instances when it reads rows.
     */
    public DarkSkyWeatherHour() {
        super();
    }

    /**
     * Values are stored as given, with no conversion or validation, and are taken to be in the
     * units siUnits names.
     */
    public DarkSkyWeatherHour(DarkSkyWeatherDay day, long time, int siUnits, double temp, double apparentTemp,
                              double pressure, double humidity, double precipProb, double precipInt, String icon,
                              double windSpeed, int windBearing, double windGust) {
        this.day = day;
        this.time = time;
        this.siUnits = siUnits;
        this.temp = temp;
        this.apparentTemp = apparentTemp;
        this.pressure = pressure;
        this.humidity = humidity;
        this.precipProb = precipProb;
        this.precipInt = precipInt;
        this.icon = icon;
        this.windSpeed = windSpeed;
        this.windBearing = windBearing;
        this.windGust = windGust;
    }

    /**
     * siUnits is not read from the JSON and must come from the caller. day stays null here, so the
     * hour is linked to a day only after setDay.
     */
    public DarkSkyWeatherHour(JSONObject json, int siUnits) throws JSONException {
        this.siUnits = siUnits;

        // isNull is true both for an absent key and for an explicit JSON null, so each such field
        // keeps its default of 0; a value of the wrong type still makes the getter throw
        // JSONException.
        if(!json.isNull("time")) {
            // The timestamp is read as an int and widened to the long field.
            this.time = json.getInt("time");
        }

        if(!json.isNull("temperature")) {
            this.temp = json.getDouble("temperature");
        }

        if(!json.isNull("apparentTemperature")) {
            this.apparentTemp = json.getDouble("apparentTemperature");
        }

        if(!json.isNull("icon")) {
            this.icon = json.getString("icon");
        } else {
            this.icon = "unknown";
        }

        if(!json.isNull("precipProbability")) {
            this.precipProb = json.getDouble("precipProbability");
        }

        if(!json.isNull("precipIntensity")) {
            this.precipInt = json.getDouble("precipIntensity");
        }

        if(!json.isNull("windSpeed")) {
            this.windSpeed = json.getDouble("windSpeed");
        }

        if(!json.isNull("windBearing")) {
            this.windBearing = json.getInt("windBearing");
        }

        if(!json.isNull("windGust")) {
            this.windGust = json.getDouble("windGust");
        }

        if(!json.isNull("pressure")) {
            this.pressure = json.getDouble("pressure");
        }

        if(!json.isNull("humidity")) {
            this.humidity = json.getDouble("humidity");
        }
    }

    public DarkSkyWeatherDay getDay() {
        return day;
    }

    /**
     * The only way to attach a parent to an hour built from JSON.
     */
    public void setDay(DarkSkyWeatherDay day) {
        this.day = day;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    /**
     * unit 0 asks for Celsius and any other unit for Fahrenheit; a converter runs only when the
     * stored units differ from the requested ones. For example, siUnits 1 with unit 0 returns temp
     * unchanged, and siUnits 0 with unit 0 returns Converter.celsius(temp).
     */
    public double convertedTemperature(int unit) {
        boolean isCelsius = (unit == 0);
        if(isCelsius) {
            if(siUnits == 1) {
                return temp;
            } else {
                return Converter.celsius(temp);
            }
        } else {
            if(siUnits == 1) {
                return Converter.fahrenheit(temp);
            } else {
                return temp;
            }
        }
    }

    /**
     * Units 0 and 1 are the metric outputs and every other unit goes through milesPerHour. Stored
     * SI values are returned as-is for unit 0, and stored non-SI values are returned as-is for
     * units 2 and up.
     */
    public double convertedWindSpeed(int unit) {
        boolean isMetricUnit = (unit == 0) || (unit == 1);
        if(isMetricUnit) {
            if(siUnits == 1) {
                if(unit == 0) {
                    return windSpeed;
                } else {
                    return Converter.kilometersPerHour(windSpeed);
                }
            } else {
                // Non-SI input is first put through metersPerSecond, and for unit 1 that result is
                // then fed to kilometersPerHour.
                return unit == 0 ? Converter.metersPerSecond(windSpeed) : Converter.kilometersPerHour(Converter.metersPerSecond(windSpeed));
            }
        } else {
            if(siUnits == 1) {
                return Converter.milesPerHour(windSpeed);
            } else {
                return windSpeed;
            }
        }
    }

    /**
     * Ignores siUnits. unit 0 returns the stored pressure, 1 and 2 apply mmHg and inHg, and any
     * other value, including negatives, falls to torr.
     */
    public double convertedPressure(int unit) {
        if(unit == 0) {
            return pressure;
        } else if(unit == 1) {
            return Converter.mmHg(pressure);
        } else if(unit == 2) {
            return Converter.inHg(pressure);
        } else {
            return Converter.torr(pressure);
        }
    }
}

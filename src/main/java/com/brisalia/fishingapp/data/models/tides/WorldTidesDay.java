/*
 * Holds one day of tide data for a CatchLocation as an ORMLite row, with hourly heights and
 * high/low extremes parsed from a JSON response into WorldTidesHour and WorldTidesExtreme lists.
 * Only annotated fields are columns, so the hours and extremes lists are not written with this
 * row. After a load they stay null until setHours or setExtremes is called. nextTide searches the
 * extremes list, so it returns null until that list has been filled.
 */
package com.brisalia.fishingapp.data.models.tides;

import com.brisalia.fishingapp.data.models.CatchLocation;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class WorldTidesDay {

    // Mapping table fields names
    public static final String FIELD_NAME_TIDES_LOCATION = "location";
    public static final String FIELD_NAME_TIDES_TIME = "time";
    public static final String FIELD_NAME_TIDES_FETCH_TIME = "fetchTime";
    public static final String FIELD_NAME_TIDES_TIME_OFFSET = "timeOffset";
    public static final String FIELD_NAME_TIDES_DATA = "data";

    // Db
    @DatabaseField(generatedId = true, unique = true)
    private int dayID;

    /**
     * Foreign reference to the location; foreignAutoRefresh makes ORMLite load the full
     * CatchLocation when the day is read.
     */
    @DatabaseField(columnName = FIELD_NAME_TIDES_LOCATION, foreign = true, foreignAutoRefresh = true)
    private CatchLocation location;

    /**
     * Day timestamp in seconds, set by the JSON constructor from its day argument.
     */
    @DatabaseField(columnName = FIELD_NAME_TIDES_TIME)
    private long time;

    @DatabaseField(columnName = FIELD_NAME_TIDES_FETCH_TIME)
    private long fetchTime;

    @DatabaseField(columnName = FIELD_NAME_TIDES_TIME_OFFSET)
    private long timeOffset;

    @DatabaseField(columnName = FIELD_NAME_TIDES_DATA)
    private int dataType;

    /**
     * Not a database column; filled only by the JSON constructor or setHours.
     */
    private List<WorldTidesHour> hours;
    private List<WorldTidesExtreme> extremes;

    public WorldTidesDay() {
    }

    public WorldTidesDay(CatchLocation location, long time, long fetchTime, long timeOffset, int dataType) {
        super();
        this.location = location;
        this.time = time;
        this.fetchTime = fetchTime;
        this.timeOffset = timeOffset;
        this.dataType = dataType;
    }

    /**
     * Builds a day from a response holding "heights" and "extremes" arrays; timeOffset and
     * dataType stay at 0, and dayID stays 0 until ORMLite assigns one.
     */
    public WorldTidesDay(JSONObject json, CatchLocation location, Date day) throws JSONException {
        super();
        this.location = location;
        // Fetch time is the device clock in whole seconds, the same unit as time.
        fetchTime = System.currentTimeMillis() / 1000;
        time = day.getTime() / 1000;

        hours = new ArrayList<>();
        extremes = new ArrayList<>();

        JSONArray hoursArray = json.getJSONArray("heights");
        if (hoursArray != null) {
            for (int i = 0; i < hoursArray.length(); i++) {
                // Each array entry is cast to JSONObject, so a non-object element throws; list
                // order follows the array order.
                JSONObject hourObject = (JSONObject) hoursArray.get(i);
                WorldTidesHour hour = new WorldTidesHour(hourObject);
                hours.add(hour);
            }
        }

        JSONArray extremesArray = json.getJSONArray("extremes");
        if (extremesArray != null) {
            for (int i = 0; i < extremesArray.length(); i++) {
                JSONObject extremeObject = (JSONObject) extremesArray.get(i);
                WorldTidesExtreme extreme = new WorldTidesExtreme(extremeObject);
                extremes.add(extreme);
            }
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

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public CatchLocation getLocation() {
        return location;
    }

    public void setLocation(CatchLocation location) {
        this.location = location;
    }

    public List<WorldTidesExtreme> getExtremes() {
        return extremes;
    }

    public void setExtremes(List<WorldTidesExtreme> extremes) {
        this.extremes = extremes;
    }

    public List<WorldTidesHour> getHours() {
        return hours;
    }

    public void setHours(List<WorldTidesHour> hours) {
        this.hours = hours;
    }

    /**
     * Returns the extreme with the smallest positive gap after selectedDate, comparing whole
     * seconds, so an extreme at exactly that second does not count. Example: with selected 1000 s
     * and extremes at 900, 1300 and 1100, 900 is skipped, 1300 is picked with gap 300, then 1100
     * with gap 100 replaces it. On a tie the earlier list entry stays, and null comes back when no
     * extreme lies after the date.
     */
    public WorldTidesExtreme nextTide(Date selectedDate) {
        // Find the closest tide extreme after the selected date
        WorldTidesExtreme nextExtreme = null;


        if (extremes == null || extremes.size() == 0) {
            return null;
        }

        // -1 marks that no candidate has been found yet, since a real gap is at least 1.
        long smallestDifference = -1;
        for (WorldTidesExtreme extreme : extremes) {
            if (selectedDate.getTime() / 1000 < extreme.getTime()) {
                long diff = extreme.getTime() - selectedDate.getTime() / 1000;
                if (smallestDifference < 0 || smallestDifference > diff) {
                    nextExtreme = extreme;
                    smallestDifference = diff;
                }
            }
        }

        return nextExtreme;
    }
}

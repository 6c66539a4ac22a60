/*
 * Represents a single tide high or low with its time, height and type, stored as an ORMLite row
 * linked to a WorldTidesDay. It can be read from one element of the "extremes" JSON array.
 * convertedHeight returns the height in the caller's preferred unit.
 */
package com.brisalia.fishingapp.data.models.tides;

import com.brisalia.fishingapp.utils.Converter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class WorldTidesExtreme {

    // Mapping table fields names
    public static final String FIELD_NAME_TE_DAY = "day";
    public static final String FIELD_NAME_TE_TYPE = "type";
    public static final String FIELD_NAME_TE_TIME = "time";
    public static final String FIELD_NAME_TE_HEIGHT = "height";

    // Db
    @DatabaseField(columnName = FIELD_NAME_TE_DAY, foreign = true, foreignAutoRefresh = true)
    private WorldTidesDay day;

    /**
     * Seconds value read from "dt"; nextTide in WorldTidesDay compares it with a date in seconds.
     */
    @DatabaseField(columnName = FIELD_NAME_TE_TIME)
    private long time; // Time in UTC

    @DatabaseField(columnName = FIELD_NAME_TE_HEIGHT)
    private double height;

    @DatabaseField(columnName = FIELD_NAME_TE_TYPE)
    private String type;

    public WorldTidesExtreme() {
    }

    public WorldTidesExtreme(WorldTidesDay day, long time, double height, String type) {
        super();
        this.day = day;
        this.time = time;
        this.height = height;
        this.type = type;
    }

    /**
     * Any of "dt", "height" or "type" that is missing or JSON null leaves its field at the default
     * of 0, 0.0 or null.
     */
    public WorldTidesExtreme(JSONObject json) throws JSONException {
        super();

        if (!json.isNull("dt")) {
            // getInt reads the value as an int, which is then widened to the long field.
            this.time = json.getInt("dt");
        }

        if (!json.isNull("height")) {
            this.height = json.getDouble("height");
        }

        if (!json.isNull("type")) {
            this.type = json.getString("type");
        }
    }


    public WorldTidesDay getDay() {
        return day;
    }

    public void setDay(WorldTidesDay day) {
        this.day = day;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 0 returns the stored height; any other code goes through Converter.feet.
     */
    public double convertedHeight(int preferredHeightUnit) {
        boolean isMeters = preferredHeightUnit == 0;
        if (isMeters) {
            return height;
        } else {
            return Converter.feet(height);
        }
    }
}

/*
 * Represents one hourly tide height, stored as an ORMLite row linked to a WorldTidesDay and built
 * from one element of the "heights" JSON array.
 */
package com.brisalia.fishingapp.data.models.tides;

import com.brisalia.fishingapp.utils.Converter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class WorldTidesHour {

    // Mapping table fields names
    public static final String FIELD_NAME_TH_DAY = "day";
    public static final String FIELD_NAME_TH_TIME = "time";
    public static final String FIELD_NAME_TH_HEIGHT = "height";

    // Db
    @DatabaseField(columnName = FIELD_NAME_TH_DAY, foreign = true, foreignAutoRefresh = true)
    private WorldTidesDay day;

    @DatabaseField(columnName = FIELD_NAME_TH_TIME)
    private long time; // Time in UTC

    @DatabaseField(columnName = FIELD_NAME_TH_HEIGHT)
    private double height;

    public WorldTidesHour() {
    }

    public WorldTidesHour(WorldTidesDay day, long time, double height) {
        super();
        this.day = day;
        this.time = time;
        this.height = height;
    }

    /**
     * A missing or JSON null "dt" or "height" leaves time at 0 or height at 0.0, and the values
     * read are not range-checked.
     */
    public WorldTidesHour(JSONObject json) throws JSONException {
        super();

        if (!json.isNull("dt")) {
            // Read as an int and widened to long; it is a seconds value, the same unit
            // WorldTidesDay uses for its day time.
            this.time = json.getInt("dt");
        }

        if (!json.isNull("height")) {
            this.height = json.getDouble("height");
        }
    }

    //
    // Accessories
    //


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

/*
 * Persisted location stored as an ORMLite table with a generated id, a name, a description,
 * coordinates and two integer columns, reservoir and order. Catch and AerisSunMoonDay rows point
 * to a location by its id, and the reservoir value alone decides eligibleForTides.
 */
package com.brisalia.fishingapp.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CatchLocation {

    public static final String FIELD_NAME_NAME = "name";
    public static final String FIELD_NAME_DESCRIPTION = "description'";
    public static final String FIELD_NAME_LATITUDE = "latitude'";
    public static final String FIELD_NAME_LONGITUDE = "longitude'";
    public static final String FIELD_NAME_RESERVOIR = "icon'";
    public static final String FIELD_NAME_ORDER = "orderr'";

    /**
     * Assigned by ORMLite on insert; the foreign location columns of the other tables hold this
     * value.
     */
    @DatabaseField(generatedId = true, unique = true)
    int locationID;

    @DatabaseField(columnName = FIELD_NAME_NAME)
    private String name;

    @DatabaseField(columnName = FIELD_NAME_DESCRIPTION)
    private String description;

    @DatabaseField(columnName = FIELD_NAME_LATITUDE)
    private double latitude;

    @DatabaseField(columnName = FIELD_NAME_LONGITUDE)
    private double longitude;

    /**
     * Both columns default to 0 in the database when a row is inserted without them.
     */
    @DatabaseField(columnName = FIELD_NAME_RESERVOIR, defaultValue = "0")
    private int reservoir;

    @DatabaseField(columnName = FIELD_NAME_ORDER, defaultValue = "0")
    private int order;

    /**
     * ORMLite builds rows through this no-argument constructor and then sets each field.
     */
    public CatchLocation() {
    }

    /**
     * locationID is left at 0 here until the row is created.
     */
    public CatchLocation(String name, String description, double latitude, double longitude, int reservoir, int order) {
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reservoir = reservoir;
        this.order = order;
    }

    public int getLocationID() {
        return locationID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getReservoir() {
        return reservoir;
    }

    public void setReservoir(int reservoir) {
        this.reservoir = reservoir;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    // Reservoir types 3 and 4 have tide data
    public boolean eligibleForTides() {
        // Any other value, including the column default 0, returns false.
        if (reservoir == 3 || reservoir == 4){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Returns the stored name unchanged, which is null if none was set.
        return this.name;
    }
}

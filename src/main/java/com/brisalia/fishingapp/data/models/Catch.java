/*
 * Represents one recorded catch as an ORMLite table row and formats its size for display. Name,
 * note, length, weight and timestamp are plain columns. The location column links to a
 * CatchLocation row by id, and the whole location is loaded when a catch is read. getDimensions
 * turns the stored weight and length into one label, using the unit codes it is passed to choose
 * pounds and ounces or grams and kilograms, and inches with eighths or centimetres and metres.
 */
package com.brisalia.fishingapp.data.models;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.common.AppConstants;
import com.brisalia.fishingapp.utils.AppUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Catch {

    public static final String FIELD_NAME_CATCH_NAME = "name";
    public static final String FIELD_NAME_CATCH_NOTE = "note";
    public static final String FIELD_NAME_CATCH_LENGTH = "length";
    public static final String FIELD_NAME_CATCH_WEIGHT = "weight";
    public static final String FIELD_NAME_CATCH_TIMESTAMP = "timestamp";
    public static final String FIELD_NAME_CATCH_LOCATION = "location";

    /**
     * ORMLite fills this on insert; it stays 0 on a catch that has not been created yet.
     */
    @DatabaseField(generatedId = true, unique = true)
    private int catchID;

    /**
     * Declared not null, so creating a row with a null name fails in the database.
     */
    @DatabaseField(columnName = FIELD_NAME_CATCH_NAME, canBeNull = false)
    private String name;

    @DatabaseField(columnName = FIELD_NAME_CATCH_NOTE)
    private String note;

    @DatabaseField(columnName = FIELD_NAME_CATCH_LENGTH)
    private double length;

    @DatabaseField(columnName = FIELD_NAME_CATCH_WEIGHT)
    private double weight;

    @DatabaseField(columnName = FIELD_NAME_CATCH_TIMESTAMP)
    private long timestamp;

    /**
     * The column holds the location's id; foreignAutoRefresh loads the full CatchLocation whenever
     * a catch is read.
     */
    @DatabaseField(foreign = true, columnName = FIELD_NAME_CATCH_LOCATION, foreignAutoRefresh = true)
    private CatchLocation location;

    public Catch() {
    }

    public Catch(String name, String note, double length, double weight, long timestamp, CatchLocation location) {
        this.name = name;
        this.note = note;
        this.length = length;
        this.weight = weight;
        this.timestamp = timestamp;
        this.location = location;
    }

    public int getCatchID() {
        return catchID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public CatchLocation getLocation() {
        return location;
    }

    /**
     * Only the location's id is written to this row's location column when the catch is saved.
     */
    public void setLocation(CatchLocation location) {
        this.location = location;
    }

    /**
     * Weight is handled first, then length, each into its own string that stays empty when the
     * value is 0; any unit code other than 1 picks the metric form. Unit labels are fetched by
     * resource id through AppUtils.getString.
     */
    public String getDimensions(int weightUnit, int lengthUnit) {

        String weightString = "";
        String lbString;
        String ozString;
        String gString;
        String kgString;
        String weightFormat;

        String lengthString = "";
        String inString;
        String cmString;
        String mString;

        //Weight
        if (this.weight != 0) {
            // 1 = pounds and ounces
            if (weightUnit == 1) {
                // Whole pounds are the weight divided by LBS_TO_KG, truncated; the rest of the
                // weight divided by OZ_TO_KG gives the ounces. A remainder of 15.99995 oz reaches
                // 16 once the offset is added, so it carries into a whole pound.
                int lbs = (int) (this.weight / AppConstants.LBS_TO_KG);
                double oz = (this.weight - lbs * AppConstants.LBS_TO_KG) / AppConstants.OZ_TO_KG;
                // Ounces that reach 16 carry into the next pound, so 3 lb with 16.0 oz prints as
                // "4 lb". The small offset here and below keeps a picked 14 oz, which comes back
                // as 13.999999999999998, at 14.
                if (!(oz + 0.0001 < 16)) {
                    lbs++;
                    oz = 0;
                }
                if (oz == 0) {
                    lbString = lbs + " " + AppUtils.getString(R.string.lb);
                    weightString = lbString;
                } else {
                    lbString = lbs + " " + AppUtils.getString(R.string.lb);
                    // Ounces are truncated after the offset, so 7.6 oz prints as 7 oz.
                    ozString = (int) (oz + 0.0001) + " " + AppUtils.getString(R.string.oz);
                    weightString = lbString + " " + ozString;
                }
            } else {
                // Whole kilograms print without decimals and others with one, so 2.0 gives "2 kg"
                // and 2.36 gives "2.4 kg"; String.format uses the default locale, so the separator
                // may be a comma.
                weightFormat = Math.floor(this.weight) == this.weight ? "%.0f" : "%.1f";
                if (this.weight < 1) {
                    // Below 1 kg the weight is shown as truncated grams: 0.75 gives "750 g".
                    gString = (int) (this.weight * 1000) + " " + AppUtils.getString(R.string.g);
                    weightString = gString;
                } else {
                    kgString = String.format(weightFormat, this.weight) + " " + AppUtils.getString(R.string.kg);
                    weightString = kgString;
                }
            }
        }

        //Length
        if (this.length != 0) {
            // 1 = inches
            if (lengthUnit == 1) {
                // The stored length times IN_TO_CM gives inches; in keeps the whole part and f the
                // remainder. For 12.3 inches f is 0.3, which falls below 0.375 after the nudge and
                // prints "12⅜ in".
                int in = (int) (this.length * AppConstants.IN_TO_CM);
                double f = this.length * AppConstants.IN_TO_CM - in;
                String frac = "";
                // Each band rounds the remainder up to the next eighth, and above ⅞ to the next
                // inch. The small nudge keeps exact eighths in their own band: 0.25 gives ¼ rather
                // than ⅜, and a remainder of 0 adds no fraction.
                f = f - 0.0001;
                if (f > 0 && f < 0.125) {
                    frac = "\u215B";
                } else if (f > 0 && f < 0.25) {
                    frac = "\u00BC";
                } else if (f > 0 && f < 0.375) {
                    frac = "\u215C";
                } else if (f > 0 && f < 0.5) {
                    frac = "\u00BD";
                } else if (f > 0 && f < 0.625) {
                    frac = "\u215D";
                } else if (f > 0 && f < 0.75) {
                    frac = "\u00BE";
                } else if (f > 0 && f < 0.875) {
                    frac = "\u215E";
                } else if (f > 0) {
                    in++;
                }
                inString = in + frac + " " + AppUtils.getString(R.string.in);
                lengthString = inString;
            } else {
                if (this.length < 100) {
                    // Under 100 the length is shown as truncated centimetres: 45.8 gives "45 cm".
                    cmString = (int) this.length + " " + AppUtils.getString(R.string.cm);
                    lengthString = cmString;
                } else {
                    String lengthFormat = (this.length < 100) ? "%.0f" : "%.2f";
                    // From 100 up the length is divided by 100 and shown as metres with two
                    // decimals: 123.4 gives "1.23 m".
                    mString = String.format(lengthFormat, this.length / 100) + " " + AppUtils.getString(R.string.m);
                    lengthString = mString;
                }
            }
        }

        // Joins whichever parts exist with ", ", as in "2.4 kg, 45 cm"; with both values 0 the
        // result is the empty string.
        if (weightString.length() > 0 && lengthString.length() > 0) {
            return weightString + ", " + lengthString;
        } else if (weightString.length() > 0) {
            return weightString;
        } else if (lengthString.length() > 0) {
            return lengthString;
        } else {
            return "";
        }
    }
}

/*
 * Holds one day of sun and moon data for a CatchLocation as an ORMLite row, with a generated id
 * and a foreign link to the location. A day can be built from all of its values at once or parsed
 * from one JSON day object. Parsing reads the trailing UTC offset of dateTimeISO, adds it to the
 * epoch timestamp to give time, keeps the offset in timeOffset and stamps fetchTime with the
 * current second. Sun, twilight, moon and phase values are then copied wherever they are present
 * and not JSON null. The others stay 0, or null for the phase name.
 */
package com.brisalia.fishingapp.data.models.sunmoon;

import com.brisalia.fishingapp.data.common.AppConstants;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class AerisSunMoonDay {

    public static final String FIELD_NAME_SM_LOCATION = "location";
    public static final String FIELD_NAME_SM_TIME = "time";
    public static final String FIELD_NAME_SM_FETCH_TIME = "fetchTime";
    public static final String FIELD_NAME_SM_TIME_OFFSET = "timeOffset";
    public static final String FIELD_NAME_SM_SUN_RISE = "sunRise";
    public static final String FIELD_NAME_SM_SUN_SET = "sunSet";
    public static final String FIELD_NAME_SM_SUN_TRANSIT = "sunTransit";
    public static final String FIELD_NAME_SM_SUN_MIDNIGHT = "sunMidnight";
    public static final String FIELD_NAME_SM_SUN_TWILIGHT_BEGIN_CIVIL = "sunTwilightBeginCivil";
    public static final String FIELD_NAME_SM_SUN_TWILIGHT_END_CIVIL = "sunTwilightEndCivil";
    public static final String FIELD_NAME_SM_SUN_TWILIGHT_BEGIN_NAUTICAL = "sunTwilightBeginNautical";
    public static final String FIELD_NAME_SM_SUN_TWILIGHT_END_NAUTICAL = "sunTwilightEndNautical";
    public static final String FIELD_NAME_SM_MOON_RISE = "moonRise";
    public static final String FIELD_NAME_SM_MOON_SET = "moonSet";
    public static final String FIELD_NAME_SM_MOON_TRANSIT = "moonTransit";
    public static final String FIELD_NAME_SM_MOON_UNDERFOOT = "moonUnderfoot";
    public static final String FIELD_NAME_SM_MOON_PHASE_NAME = "moonPhaseName";
    public static final String FIELD_NAME_SM_MOON_PHASE = "moonPhase";
    public static final String FIELD_NAME_SM_MOON_PHASE_ILLUM = "moonPhaseIllum";
    public static final String FIELD_NAME_SM_MOON_PHASE_AGE = "moonPhaseAge";
    public static final String FIELD_NAME_SM_MOON_PHASE_ANGLE = "moonPhaseAngle";

    //Primary key
    @DatabaseField(generatedId = true, unique = true)
    private int dayID;

    /**
     * Stores the location's id; foreignAutoRefresh loads the whole CatchLocation each time a day
     * is read.
     */
    @DatabaseField(foreign = true, columnName = FIELD_NAME_SM_LOCATION, foreignAutoRefresh = true)
    private CatchLocation location;

    /**
     * The day's timestamp with timeOffset already added by the JSON constructor, so the UTC offset
     * is folded into this value.
     */
    @DatabaseField(columnName = FIELD_NAME_SM_TIME)
    private long time;

    /**
     * Whole seconds since the epoch at the moment the JSON was parsed.
     */
    @DatabaseField(columnName = FIELD_NAME_SM_FETCH_TIME)
    private long fetchTime;

    /**
     * UTC offset parsed from dateTimeISO, in the same units that are added to time.
     */
    @DatabaseField(columnName = FIELD_NAME_SM_TIME_OFFSET)
    private long timeOffset;

    /**
     * Sun and moon event times are copied from the JSON as given, without timeOffset added; 0
     * means the value was null or absent.
     */
    @DatabaseField(columnName = FIELD_NAME_SM_SUN_RISE)
    private long sunRise;

    @DatabaseField(columnName = FIELD_NAME_SM_SUN_SET)
    private long sunSet;

    @DatabaseField(columnName = FIELD_NAME_SM_SUN_TRANSIT)
    private long sunTransit;

    @DatabaseField(columnName = FIELD_NAME_SM_SUN_MIDNIGHT)
    private long sunMidnight;

    @DatabaseField(columnName = FIELD_NAME_SM_SUN_TWILIGHT_BEGIN_CIVIL)
    private long sunTwilightBeginCivil;

    @DatabaseField(columnName = FIELD_NAME_SM_SUN_TWILIGHT_END_CIVIL)
    private long sunTwilightEndCivil;

    @DatabaseField(columnName = FIELD_NAME_SM_SUN_TWILIGHT_BEGIN_NAUTICAL)
    private long sunTwilightBeginNautical;

    @DatabaseField(columnName = FIELD_NAME_SM_SUN_TWILIGHT_END_NAUTICAL)
    private long sunTwilightEndNautical;

    @DatabaseField(columnName = FIELD_NAME_SM_MOON_RISE)
    private long moonRise;

    @DatabaseField(columnName = FIELD_NAME_SM_MOON_SET)
    private long moonSet;

    @DatabaseField(columnName = FIELD_NAME_SM_MOON_TRANSIT)
    private long moonTransit;

    @DatabaseField(columnName = FIELD_NAME_SM_MOON_UNDERFOOT)
    private long moonUnderfoot;

    /**
     * Stays null when the JSON phase name is null or absent.
     */
    @DatabaseField(columnName = FIELD_NAME_SM_MOON_PHASE_NAME)
    private String moonPhaseName;

    @DatabaseField(columnName = FIELD_NAME_SM_MOON_PHASE)
    private double moonPhase;

    /**
     * Read as a whole number, while phase, age and angle keep their decimals.
     */
    @DatabaseField(columnName = FIELD_NAME_SM_MOON_PHASE_ILLUM)
    private int moonPhaseIllum;

    @DatabaseField(columnName = FIELD_NAME_SM_MOON_PHASE_AGE)
    private double moonPhaseAge;

    @DatabaseField(columnName = FIELD_NAME_SM_MOON_PHASE_ANGLE)
    private double moonPhaseAngle;


    /**
     * ORMLite builds rows through this no-argument constructor and then sets each field.
     */
    public AerisSunMoonDay() {
    }

    /**
     * Copies every value unchanged; dayID stays 0 until ORMLite creates the row, and time is taken
     * as given with no offset added.
     */
    public AerisSunMoonDay(CatchLocation location, long time, long fetchTime, long timeOffset, long sunRise, long sunSet, long sunTransit, long sunMidnight, long sunTwilightBeginCivil, long sunTwilightEndCivil, long sunTwilightBeginNautical, long sunTwilightEndNautical, long moonRise, long moonSet, long moonTransit, long moonUnderfoot, String moonPhaseName, double moonPhase, int moonPhaseIllum, double moonPhaseAge, double moonPhaseAngle) {
        this.location = location;
        this.time = time;
        this.fetchTime = fetchTime;
        this.timeOffset = timeOffset;
        this.sunRise = sunRise;
        this.sunSet = sunSet;
        this.sunTransit = sunTransit;
        this.sunMidnight = sunMidnight;
        this.sunTwilightBeginCivil = sunTwilightBeginCivil;
        this.sunTwilightEndCivil = sunTwilightEndCivil;
        this.sunTwilightBeginNautical = sunTwilightBeginNautical;
        this.sunTwilightEndNautical = sunTwilightEndNautical;
        this.moonRise = moonRise;
        this.moonSet = moonSet;
        this.moonTransit = moonTransit;
        this.moonUnderfoot = moonUnderfoot;
        this.moonPhaseName = moonPhaseName;
        this.moonPhase = moonPhase;
        this.moonPhaseIllum = moonPhaseIllum;
        this.moonPhaseAge = moonPhaseAge;
        this.moonPhaseAngle = moonPhaseAngle;
    }

    /**
     * Throws JSONException when dateTimeISO, timestamp, sun, sun.twilight, moon or moon.phase is
     * missing, because getString, getInt and getJSONObject require their key; only the values
     * inside those objects are optional.
     */
    public AerisSunMoonDay(JSONObject j, CatchLocation location) throws JSONException {

        this.location = location;

        String time = j.getString("dateTimeISO");
        int timestamp = j.getInt("timestamp");
        // For an empty date string the offset is skipped and both time and timeOffset stay 0.
        if (time != null && time.length() > 0) {
            // Trailing UTC offset in the form "+HH:MM"
            String sTimeOffset = time.substring(time.length() - 6);
            // The string must end in six offset characters, or substring or parseInt throws.
            // parseInt accepts the leading sign, so "+10:00" gives 10 hours and "-03:30" gives -3;
            // the minutes are the last two characters.
            int timeOffsetH = Integer.parseInt(sTimeOffset.substring(0, 3));
            int timeOffsetM = Integer.parseInt(sTimeOffset.substring(sTimeOffset.length() - 2));
            // Minutes take their sign from the first character, not from the hours, so "-00:30"
            // still gives hours 0 and minutes -30 even though parseInt of "-00" is 0.
            if (sTimeOffset.charAt(0) == '-') {
                timeOffsetM = -timeOffsetM;
            }
            // The same offset is added to the timestamp and also kept alone, so time minus
            // timeOffset gives back the JSON timestamp; for "+10:00" both carry 10 * ONE_HOUR_SEC.
            this.time = timestamp + (timeOffsetH * AppConstants.ONE_HOUR_SEC) + (timeOffsetM * AppConstants.ONE_HOUR_MIN);
            this.timeOffset = (timeOffsetH * AppConstants.ONE_HOUR_SEC) + (timeOffsetM * AppConstants.ONE_HOUR_MIN);
        }

        // Integer division drops the milliseconds.
        this.fetchTime = System.currentTimeMillis() / 1000;
        
        JSONObject sun = j.getJSONObject("sun");
        if (sun != null){
            // Each value is copied only when isNull is false; isNull is true for a missing key as
            // well as for JSON null, so either case leaves the field at 0.
            if (!sun.isNull("rise")){
                sunRise = sun.getInt("rise");
            }
            if (!sun.isNull("set")){
                sunSet = sun.getInt("set");
            }
            if (!sun.isNull("transit")){
                sunTransit = sun.getInt("transit");
            }
            if (!sun.isNull("midnightSun")){
                sunMidnight = 0;
            }
            // Twilight times sit one level deeper, inside sun, and getJSONObject throws if that
            // object is missing.
            JSONObject twilight = sun.getJSONObject("twilight");
            if (twilight != null){
                if (!twilight.isNull("civilBegin")){
                    sunTwilightBeginCivil = twilight.getInt("civilBegin");
                }
                if (!twilight.isNull("civilEnd")){
                    sunTwilightEndCivil = twilight.getInt("civilEnd");
                }
                if (!twilight.isNull("nauticalBegin")){
                    sunTwilightBeginNautical = twilight.getInt("nauticalBegin");
                }
                if (!twilight.isNull("nauticalEnd")){
                    sunTwilightEndNautical = twilight.getInt("nauticalEnd");
                }
            }
        }

        JSONObject moon = j.getJSONObject("moon");
        if (moon != null){
            // Moon times follow the same rule as the sun's: raw integers, copied only when not
            // null.
            if (!moon.isNull("rise")){
                moonRise = moon.getInt("rise");
            }
            if (!moon.isNull("set")){
                moonSet = moon.getInt("set");
            }
            if (!moon.isNull("transit")){
                moonTransit = moon.getInt("transit");
            }
            if (!moon.isNull("underfoot")){
                moonUnderfoot = moon.getInt("underfoot");
            }
            // The phase object holds name, phase, illum, age and angle, each optional in the same
            // way as the times above.
            JSONObject phase = moon.getJSONObject("phase");
            if (phase != null){
                if (!phase.isNull("name")){
                    moonPhaseName = phase.getString("name");
                }
                if (!phase.isNull("phase")){
                    moonPhase = phase.getDouble("phase");
                }
                if (!phase.isNull("illum")){
                    moonPhaseIllum = phase.getInt("illum");
                }
                if (!phase.isNull("age")){
                    moonPhaseAge = phase.getDouble("age");
                }
                if (!phase.isNull("angle")){
                    moonPhaseAngle = phase.getDouble("angle");
                }
            }
        }
    }

    public int getDayID() {
        return dayID;
    }

    public long getTime() {
        return time;
    }

    /**
     * Setters change only this object; the stored row keeps its old values until it is written
     * back.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public long getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public long getSunRise() {
        return sunRise;
    }

    public void setSunRise(long sunRise) {
        this.sunRise = sunRise;
    }

    public long getSunSet() {
        return sunSet;
    }

    public void setSunSet(long sunSet) {
        this.sunSet = sunSet;
    }

    public long getSunTransit() {
        return sunTransit;
    }

    public void setSunTransit(long sunTransit) {
        this.sunTransit = sunTransit;
    }

    public long getSunMidnight() {
        return sunMidnight;
    }

    public void setSunMidnight(long sunMidnight) {
        this.sunMidnight = sunMidnight;
    }

    public long getSunTwilightBeginCivil() {
        return sunTwilightBeginCivil;
    }

    public void setSunTwilightBeginCivil(long sunTwilightBeginCivil) {
        this.sunTwilightBeginCivil = sunTwilightBeginCivil;
    }

    public long getSunTwilightEndCivil() {
        return sunTwilightEndCivil;
    }

    public void setSunTwilightEndCivil(long sunTwilightEndCivil) {
        this.sunTwilightEndCivil = sunTwilightEndCivil;
    }

    public long getSunTwilightBeginNautical() {
        return sunTwilightBeginNautical;
    }

    public void setSunTwilightBeginNautical(long sunTwilightBeginNautical) {
        this.sunTwilightBeginNautical = sunTwilightBeginNautical;
    }

    public long getSunTwilightEndNautical() {
        return sunTwilightEndNautical;
    }

    public void setSunTwilightEndNautical(long sunTwilightEndNautical) {
        this.sunTwilightEndNautical = sunTwilightEndNautical;
    }

    public long getMoonRise() {
        return moonRise;
    }

    public void setMoonRise(long moonRise) {
        this.moonRise = moonRise;
    }

    public long getMoonSet() {
        return moonSet;
    }

    public void setMoonSet(long moonSet) {
        this.moonSet = moonSet;
    }

    public long getMoonTransit() {
        return moonTransit;
    }

    public void setMoonTransit(long moonTransit) {
        this.moonTransit = moonTransit;
    }

    public long getMoonUnderfoot() {
        return moonUnderfoot;
    }

    public void setMoonUnderfoot(long moonUnderfoot) {
        this.moonUnderfoot = moonUnderfoot;
    }

    public String getMoonPhaseName() {
        return moonPhaseName;
    }

    public void setMoonPhaseName(String moonPhaseName) {
        this.moonPhaseName = moonPhaseName;
    }

    public double getMoonPhase() {
        return moonPhase;
    }

    public void setMoonPhase(double moonPhase) {
        this.moonPhase = moonPhase;
    }

    public int getMoonPhaseIllum() {
        return moonPhaseIllum;
    }

    public void setMoonPhaseIllum(int moonPhaseIllum) {
        this.moonPhaseIllum = moonPhaseIllum;
    }

    public double getMoonPhaseAge() {
        return moonPhaseAge;
    }

    public void setMoonPhaseAge(double moonPhaseAge) {
        this.moonPhaseAge = moonPhaseAge;
    }

    public double getMoonPhaseAngle() {
        return moonPhaseAngle;
    }

    public void setMoonPhaseAngle(double moonPhaseAngle) {
        this.moonPhaseAngle = moonPhaseAngle;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    /**
     * time already includes the offset, so changing timeOffset here leaves time as it was.
     */
    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public CatchLocation getLocation() {
        return location;
    }

    /**
     * ORMLite writes only this location's id into the row's location column.
     */
    public void setLocation(CatchLocation location) {
        this.location = location;
    }
}

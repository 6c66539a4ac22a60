/*
 * Fixed conversion factors for weights and lengths, and second counts for time spans.
 */
package com.brisalia.fishingapp.data.common;

public class AppConstants {
    /**
     * Pounds times this give kilograms, so 2 lb gives about 0.907 kg.
     */
    public static final double LBS_TO_KG = 0.45359237;
    public static final double OZ_TO_KG = 0.028349523125;
    /**
     * Centimetres times this give inches.
     */
    public static final double IN_TO_CM = 1 / 2.54;
    public static final int ONE_HOUR_SEC = 3600;
    /**
     * Seconds in one minute.
     */
    public static final int ONE_HOUR_MIN = 60;
    /**
     * Twenty-four times ONE_HOUR_SEC.
     */
    public static final int ONE_DAY_SEC = 86400;
    public static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
}

package com.brisalia.fishingapp.utils;

/**
 * Unit conversions for the forecast values.
 */
public class Converter {

    /** Fahrenheit to Celsius. */
    public static double celsius(double fahrenheit) {
        return (fahrenheit - 32) * 5 / 9;
    }

    /** Celsius to Fahrenheit. */
    public static double fahrenheit(double celsius) {
        return celsius * 9 / 5 + 32;
    }

    /** Metres to feet. */
    public static double feet(double meters) {
        return meters / 0.3048;
    }

    /** Hectopascals to millimetres of mercury. */
    public static double mmHg(double hPa) {
        return hPa * 0.750061683;
    }

    /** Hectopascals to inches of mercury. */
    public static double inHg(double hPa) {
        return hPa * 0.0295299831;
    }

    /** Hectopascals to torr. */
    public static double torr(double hPa) {
        return hPa * 76000 / 101325;
    }

    /** Metres per second to kilometres per hour. */
    public static double kilometersPerHour(double metersPerSecond) {
        return metersPerSecond * 3.6;
    }

    /** Miles per hour to metres per second. */
    public static double metersPerSecond(double milesPerHour) {
        return milesPerHour * 0.44704;
    }

    /** Metres per second to miles per hour. */
    public static double milesPerHour(double metersPerSecond) {
        return metersPerSecond / 0.44704;
    }
}

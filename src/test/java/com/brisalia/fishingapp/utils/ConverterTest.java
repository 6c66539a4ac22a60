/*
 * Checks Converter's unit formulas against known reference points and round trips. It also checks
 * that weather day and hour models convert wind speed stored in miles per hour into the unit
 * chosen by index.
 */
package com.brisalia.fishingapp.utils;

import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherDay;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherHour;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConverterTest {

    @Test
    public void temperatures() {
        // 212 °F is the boiling point, 100 °C, and −40 is the same in both scales.
        assertEquals(100, Converter.celsius(212), 1e-9);
        assertEquals(-40, Converter.fahrenheit(-40), 1e-9);
        assertEquals(20, Converter.celsius(Converter.fahrenheit(20)), 1e-9);
    }

    @Test
    public void speeds() {
        // 10 m/s times 3.6 is 36 km/h, and 10 divided by 0.44704 is about 22.369 mph.
        assertEquals(36, Converter.kilometersPerHour(10), 1e-9);
        assertEquals(22.369, Converter.milesPerHour(10), 1e-3);
        assertEquals(10, Converter.metersPerSecond(Converter.milesPerHour(10)), 1e-9);

        // A day fetched in US units (siUnits 0) holds miles per hour.
        DarkSkyWeatherDay day = new DarkSkyWeatherDay(null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 10, 0, 20);
        DarkSkyWeatherHour hour = new DarkSkyWeatherHour(day, 0, 0, 0, 0, 0, 0, 0, 0, null, 10, 0, 20);
        // A stored 10 mph becomes 4.4704 m/s with choice 0 and 16.09344 km/h with choice 1. The
        // gust of 20 mph becomes 32.18688 km/h.
        assertEquals(4.4704, day.convertedWindSpeed(0), 1e-9);
        assertEquals(16.09344, day.convertedWindSpeed(1), 1e-9);
        assertEquals(32.18688, day.convertedWindGustSpeed(1), 1e-9);
        assertEquals(16.09344, hour.convertedWindSpeed(1), 1e-9);
    }

    @Test
    public void pressuresAndHeights() {
        // 1013.25 hPa is one standard atmosphere, which is exactly 760 torr, about 760 mmHg and
        // about 29.92 inHg.
        assertEquals(760, Converter.mmHg(1013.25), 1e-2);
        assertEquals(760, Converter.torr(1013.25), 1e-9);
        assertEquals(29.92, Converter.inHg(1013.25), 1e-2);
        // One metre is about 3.2808 feet.
        assertEquals(3.2808, Converter.feet(1), 1e-4);
    }
}

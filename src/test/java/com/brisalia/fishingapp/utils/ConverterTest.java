package com.brisalia.fishingapp.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConverterTest {

    @Test
    public void temperatures() {
        assertEquals(100, Converter.celcius(212), 1e-9);
        assertEquals(-40, Converter.farenhait(-40), 1e-9);
        assertEquals(20, Converter.celcius(Converter.farenhait(20)), 1e-9);
    }

    @Test
    public void speeds() {
        assertEquals(36, Converter.kilometersPerHour(10), 1e-9);
        assertEquals(22.369, Converter.milesPerHour(10), 1e-3);
        assertEquals(10, Converter.metersPerSecond(Converter.milesPerHour(10)), 1e-9);
    }

    @Test
    public void pressuresAndHeights() {
        assertEquals(760, Converter.mmHg(1013.25), 1e-2);
        assertEquals(760, Converter.torr(1013.25), 1e-9);
        assertEquals(29.92, Converter.inHg(1013.25), 1e-2);
        assertEquals(3.2808, Converter.feets(1), 1e-4);
    }
}

/*
 * Plain JVM tests of CalendarUtils: start of day, same-day checks and adding days. Fixed instants
 * and named time zones are used so the results do not depend on the zone of the machine running
 * them.
 */
package com.brisalia.fishingapp.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CalendarUtilsTest {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final TimeZone SYDNEY = TimeZone.getTimeZone("Australia/Sydney");
    /** 2026-03-10 22:30 UTC, already 2026-03-11 in Sydney. */
    private static final Date LATE_EVENING_UTC = new Date(1773181800000L);

    @Test
    public void startOfDayIsMidnightInTheCalendarsZone() {
        // 1773181800000 minus 1773100800000 is 81,000,000 ms, which is 22.5 hours, back to 10
        // March 00:00 UTC.
        assertEquals(1773100800000L, CalendarUtils.startOfDay(LATE_EVENING_UTC, Calendar.getInstance(UTC)).getTime());
        // Midnight of 11 March in Sydney (UTC+11) is 13:00 UTC on 10 March.
        assertEquals(1773147600000L, CalendarUtils.startOfDay(LATE_EVENING_UTC, Calendar.getInstance(SYDNEY)).getTime());
    }

    @Test
    public void sameDayDependsOnTheZone() {
        // Two hours later is 00:30 UTC on 11 March, the next UTC day. In Sydney both instants fall
        // on 11 March, at 09:30 and 11:30.
        Date nextMorningUtc = new Date(LATE_EVENING_UTC.getTime() + 2 * 3600 * 1000L);
        assertFalse(CalendarUtils.isSameDay(LATE_EVENING_UTC, nextMorningUtc, UTC));
        assertTrue(CalendarUtils.isSameDay(LATE_EVENING_UTC, nextMorningUtc, SYDNEY));
        // The same day of another year is another day.
        assertFalse(CalendarUtils.isSameDay(LATE_EVENING_UTC, new Date(LATE_EVENING_UTC.getTime() + 365L * 86400000L), UTC));
    }

    @Test
    public void addingDaysKeepsTheWallClockAcrossDaylightSaving() {
        TimeZone berlin = TimeZone.getTimeZone("Europe/Berlin");
        Calendar calendar = Calendar.getInstance(berlin);
        // set() does not clear the milliseconds, but both instants carry the same value, so the
        // difference below stays exact.
        calendar.set(2026, Calendar.MARCH, 28, 12, 0, 0);
        Date later = CalendarUtils.dateByAddingDaysToDate(calendar.getTime(), 2, Calendar.getInstance(berlin));
        Calendar check = Calendar.getInstance(berlin);
        check.setTime(later);
        assertEquals(30, check.get(Calendar.DAY_OF_MONTH));
        assertEquals(12, check.get(Calendar.HOUR_OF_DAY));
        // Berlin moves to summer time on 29 March 2026, so two calendar days at the same
        // wall-clock time are 48 hours minus the skipped hour.
        assertEquals(47 * 3600 * 1000L, later.getTime() - calendar.getTimeInMillis());
    }
}

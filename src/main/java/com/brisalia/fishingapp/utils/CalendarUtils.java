/*
 * The methods take a Calendar or TimeZone so that day limits fall in that zone and not the
 * device's.
 */
package com.brisalia.fishingapp.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Day arithmetic in the time zone of the Calendar or TimeZone passed in.
 */
public class CalendarUtils {

    public static Date startOfDay(Date date, Calendar calendar) {
        // Changes the Calendar passed in, which keeps this time afterwards.
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date first, Date second, TimeZone timeZone) {
        Calendar a = Calendar.getInstance(timeZone);
        a.setTime(first);
        Calendar b = Calendar.getInstance(timeZone);
        b.setTime(second);
        // Year and day of year are read in the given zone, so two instants one hour apart can fall
        // on different days in one zone and the same day in another.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static Date dateByAddingDaysToDate(Date date, int days, Calendar calendar) {
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls over month and year ends, so adding 1 to 31 December gives
        // 1 January; the passed Calendar is changed too.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}

package com.brisalia.fishingapp.data.providers.activity;

/**
 * The four periods of a day's activity chart.
 */
public class ActivityTime {
    public static final int MajorTime1 = 0;
    public static final int MajorTime2 = 1;
    public static final int MinorTime1 = 2;
    public static final int MinorTime2 = 3;
}

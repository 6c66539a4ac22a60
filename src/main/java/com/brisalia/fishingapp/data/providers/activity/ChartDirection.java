/*
 * Four int codes, 0 to 3, that name a chart's direction.
 */
package com.brisalia.fishingapp.data.providers.activity;

public class ChartDirection {
    public static final int NoDirection = 0;
    public static final int Left = 1;
    public static final int Right = 2;
    public static final int Falling = 3;
}

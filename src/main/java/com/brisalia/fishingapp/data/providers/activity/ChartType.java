/*
 * Eight int chart codes: four regular ones, 0 to 3, and four sharp ones, 4 to 7. Each sharp code
 * is its regular counterpart plus 4.
 */
package com.brisalia.fishingapp.data.providers.activity;

public class ChartType {
    public static final int Regular1 = 0;
    public static final int Regular2 = 1;
    public static final int Regular3 = 2;
    public static final int Regular4 = 3;
    public static final int Sharp1 = 4;
    public static final int Sharp2 = 5;
    public static final int Sharp3 = 6;
    public static final int Sharp4 = 7;
}

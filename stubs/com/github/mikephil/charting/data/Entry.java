// Stand-in for MPAndroidChart's Entry (the charting library is not served): one point.
package com.github.mikephil.charting.data;

public class Entry {

    private float y;

    /** x is the entry's place on the chart, which draws entries in list order. */
    public Entry(float x, float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}

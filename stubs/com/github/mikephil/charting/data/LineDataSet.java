// Stand-in for MPAndroidChart's LineDataSet (the charting library is not served): the entries of
// one line. The label names the line in a legend, which this stand-in does not draw.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> values;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }
}

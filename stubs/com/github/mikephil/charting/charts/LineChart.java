// Stand-in for MPAndroidChart's LineChart (the charting library is not served): draws the entries
// of its data's first set as one filled line scaled to the view, y from 0 to 100.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * Draws a single line on a fixed 0 to 100 scale, and values outside that range are clamped. The
 * library's LineChart scales its axes to the data and also draws axes, grid, legend and
 * description.
 */
public class LineChart extends View {

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(4);
        line.setColor(Color.rgb(25, 118, 210));
        fill.setColor(Color.argb(80, 25, 118, 210));
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Entry> entries = data != null ? data.getDataSetByIndex(0).getValues() : null;
        // With no data or a single entry this stub draws nothing, while the library shows its
        // no-data text when no data is set.
        if (entries == null || entries.size() < 2) {
            return;
        }
        // For example, a 300-pixel width with 4 entries gives x steps of 100. A value of 75 on a
        // 200-pixel height is drawn at y = 200 × 0.25 = 50.
        float stepX = getWidth() / (float) (entries.size() - 1);
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float y = getHeight() * (1 - Math.max(0, Math.min(100, entries.get(i).getY())) / 100f);
            if (i == 0) {
                path.moveTo(0, y);
            } else {
                path.lineTo(i * stepX, y);
            }
        }
        canvas.drawPath(path, line);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, fill);
    }
}

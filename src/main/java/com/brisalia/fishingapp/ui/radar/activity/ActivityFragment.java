/*
 * Shows the day's fish activity as a level name in the shared text view and a line chart below it.
 * Both are worked out by ActivityDay from the sun and moon data that RadarFragment passes in.
 */
package com.brisalia.fishingapp.ui.radar.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.data.providers.activity.ActivityDay;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.ui.radar.ForecastPartFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * The fish activity of the day, worked out from its sun and moon data: the level's name and the
 * chart over the day's half hours.
 */
public class ActivityFragment extends ForecastPartFragment implements Injectable {

    private LineChart chart;

    @Override
    protected int titleRes() {
        return R.string.activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the shared layout and sets the title; the chart is then looked
        // up in that same layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        chart = view.findViewById(R.id.part_chart);
        return view;
    }

    public void showActivity(AerisSunMoonDay day, ErrorBundle error) {
        // On an error, or before the view exists, the chart is hidden; the null check covers calls
        // that arrive before onCreateView.
        if (!canShow(day, error)) {
            if (chart != null) {
                chart.setVisibility(View.GONE);
            }
            return;
        }
        ActivityDay activityDay = new ActivityDay(day);
        textView.setText(ActivityDay.activityName(activityDay.activityScore()));
        chart.setData(new LineData(new LineDataSet(activityDay.activityChartData(), getString(R.string.activity))));
        // invalidate makes the chart redraw with the new data set.
        chart.invalidate();
        chart.setVisibility(View.VISIBLE);
    }
}

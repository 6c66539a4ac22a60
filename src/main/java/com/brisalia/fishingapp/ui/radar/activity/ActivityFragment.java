package com.brisalia.fishingapp.ui.radar.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.data.providers.activity.ActivityDay;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.github.mikephil.charting.charts.LineChart;

/**
 * The fish activity of the day, worked out from its sun and moon data: the level's name and the
 * chart over the day's half hours.
 */
public class ActivityFragment extends Fragment implements Injectable {

    private TextView textView;
    private LineChart chart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forecast_part, container, false);
        ((TextView) view.findViewById(R.id.part_title_text_view)).setText(R.string.activity);
        textView = view.findViewById(R.id.part_text_view);
        chart = view.findViewById(R.id.part_chart);
        return view;
    }

    public void showActivity(AerisSunMoonDay day, ErrorBundle error) {
        if (textView == null) {
            return;
        }
        if (day == null) {
            textView.setText(getString(R.string.load_error, error != null ? error.getErrorMessage() : ""));
            chart.setVisibility(View.GONE);
            return;
        }
        ActivityDay activityDay = new ActivityDay(day);
        textView.setText(ActivityDay.activityName(activityDay.activityScore()));
        chart.setData(activityDay.activityChartData());
        chart.setVisibility(View.VISIBLE);
    }
}

package com.brisalia.fishingapp.ui.radar.sunmoon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

import javax.inject.Inject;

/**
 * Sun and moon times of the day, in the place's own time; a time of 0 (no such event) shows as a
 * dash.
 */
public class SunMoonFragment extends Fragment implements Injectable {

    @Inject
    Settings settings;

    private TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forecast_part, container, false);
        ((TextView) view.findViewById(R.id.part_title_text_view)).setText(R.string.sun_and_moon);
        textView = view.findViewById(R.id.part_text_view);
        return view;
    }

    public void showSunMoon(AerisSunMoonDay day, ErrorBundle error) {
        if (textView == null) {
            return;
        }
        if (day == null) {
            textView.setText(getString(R.string.load_error, error != null ? error.getErrorMessage() : ""));
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(new SimpleTimeZone((int) day.getTimeOffset() * 1000, "local"));
        textView.setText(getString(R.string.sun_moon_summary,
                time(format, day.getSunRise()), time(format, day.getSunSet()),
                time(format, day.getMoonRise()), time(format, day.getMoonSet()),
                day.getMoonPhaseName(), day.getMoonPhaseIllum()));
    }

    private static String time(SimpleDateFormat format, long seconds) {
        return seconds == 0 ? "-" : format.format(new Date(seconds * 1000L));
    }
}

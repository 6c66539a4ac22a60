/*
 * Writes sunrise, sunset, moonrise, moonset, moon phase name and illumination into one summary
 * line, after the base class has checked that data arrived.
 */
package com.brisalia.fishingapp.ui.radar.sunmoon;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.ui.radar.ForecastPartFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

import javax.inject.Inject;

/**
 * Sun and moon times of the day, in the place's own time; a time of 0 (no such event) shows as a
 * dash.
 */
public class SunMoonFragment extends ForecastPartFragment implements Injectable {

    @Inject
    Settings settings;

    @Override
    protected int titleRes() {
        return R.string.sun_and_moon;
    }

    public void showSunMoon(AerisSunMoonDay day, ErrorBundle error) {
        if (!canShow(day, error)) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The offset is in seconds and the zone takes milliseconds, so 36000 becomes 36,000,000
        // ms, and times print as the place's wall clock rather than the device's.
        format.setTimeZone(new SimpleTimeZone((int) day.getTimeOffset() * 1000, "local"));
        textView.setText(getString(R.string.sun_moon_summary,
                time(format, day.getSunRise()), time(format, day.getSunSet()),
                time(format, day.getMoonRise()), time(format, day.getMoonSet()),
                day.getMoonPhaseName(), day.getMoonPhaseIllum()));
    }

    private static String time(SimpleDateFormat format, long seconds) {
        // Times are epoch seconds, multiplied by 1000 for Date and then formatted as 24-hour
        // HH:mm.
        return seconds == 0 ? "-" : format.format(new Date(seconds * 1000L));
    }
}

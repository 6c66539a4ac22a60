/*
 * Builds the weather text: a summary from weather_summary, then one line per hour when the day
 * allows it. Temperature, wind and pressure each use a unit index from settings, and that one
 * index both converts the value and picks its label, so the number and its label always agree.
 * Hour times are formatted in a fixed zone built from the day's offset.
 */
package com.brisalia.fishingapp.ui.radar.weather;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.common.AppConstants;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherDay;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherHour;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.ui.radar.ForecastPartFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

import javax.inject.Inject;

/**
 * The weather part of the forecast, in the temperature, wind and pressure units of Settings.
 */
public class WeatherFragment extends ForecastPartFragment implements Injectable {

    /**
     * Set by WeatherFragment_MembersInjector before showWeather runs.
     */
    @Inject
    Settings settings;

    @Override
    protected int titleRes() {
        return R.string.weather;
    }

    public void showWeather(DarkSkyWeatherDay day, ErrorBundle error) {
        if (!canShow(day, error)) {
            return;
        }
        // Each index selects an entry in the matching label array, so it has to fall within that
        // array or the lookups below throw.
        int tempUnit = settings.getSettingsValue("units_temperature");
        int windUnit = settings.getSettingsValue("units_wind_speed");
        int pressureUnit = settings.getSettingsValue("units_pressure");
        String temp = getResources().getStringArray(R.array.units_temperature_labels)[tempUnit];
        String wind = getResources().getStringArray(R.array.units_wind_speed_labels)[windUnit];
        String pressure = getResources().getStringArray(R.array.units_pressure_labels)[pressureUnit];

        // The arguments are ordered value then label, pair by pair, so they must stay in step with
        // the placeholders of weather_summary. Humidity and precipitation come as fractions, so
        // 0.65 is shown as 65.
        StringBuilder text = new StringBuilder(getString(R.string.weather_summary,
                day.convertedTemperature(tempUnit), temp,
                day.convertedApparentTemperature(tempUnit), temp,
                day.getConvertedCalculatedMinimalTemperature(tempUnit), temp,
                day.convertedWindSpeed(windUnit), wind, day.getWindBearing(),
                day.convertedWindGustSpeed(windUnit), wind,
                day.convertedPressure(pressureUnit), pressure,
                day.getHumidity() * 100, day.getPrecipProb() * 100));
        // Without hourly data the text is only the summary.
        if (day.shouldShowHourlyData()) {
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // Unlike the tides offset, this offset is counted in hours and scaled through
            // ONE_HOUR_SEC to milliseconds.
            hourFormat.setTimeZone(new SimpleTimeZone((int) day.getTimeOffset() * AppConstants.ONE_HOUR_SEC * 1000, "local"));
            // Each hour goes on its own line after a newline, so the text ends without a trailing
            // newline.
            for (DarkSkyWeatherHour hour : day.getHours()) {
                text.append('\n').append(getString(R.string.weather_hour,
                        hourFormat.format(new Date(hour.getTime() * 1000L)),
                        hour.convertedTemperature(tempUnit), temp,
                        hour.convertedWindSpeed(windUnit), wind, hour.getIcon()));
            }
        }
        // The builder is handed over as a CharSequence without trimming.
        textView.setText(text);
    }
}

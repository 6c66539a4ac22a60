/*
 * Fills the tides text view with one line per tide extreme of the day, giving its type, clock
 * time, height and unit label, and then adds the next tide after the current moment. Nothing is
 * written unless canShow from ForecastPartFragment accepts the day and error. The one unit index
 * read from settings both picks the label and is passed to convertedHeight, so the number and its
 * label always agree.
 */
package com.brisalia.fishingapp.ui.radar.tides;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.models.tides.WorldTidesDay;
import com.brisalia.fishingapp.data.models.tides.WorldTidesExtreme;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.ui.radar.ForecastPartFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

import javax.inject.Inject;

/**
 * The day's high and low tides in the height unit of Settings, and the next one from now, in the
 * place's own time.
 */
public class TidesFragment extends ForecastPartFragment implements Injectable {

    /**
     * Set by TidesFragment_MembersInjector before showTides runs; showTides reads it on every
     * call.
     */
    @Inject
    Settings settings;

    @Override
    protected int titleRes() {
        return R.string.tides;
    }

    public void showTides(WorldTidesDay day, ErrorBundle error) {
        // Returns before touching the view, so an earlier text stays on screen when canShow says
        // no.
        if (!canShow(day, error)) {
            return;
        }
        int heightUnit = settings.getSettingsValue("units_tides_height");
        // The settings value is used as an index into the label array, so it has to fall within
        // that array or this line throws.
        String unit = getResources().getStringArray(R.array.units_tides_height_labels)[heightUnit];
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Here the day's offset is counted in seconds and turned into milliseconds, so an offset
        // of 3600 formats times as UTC+1 whatever the device zone is.
        format.setTimeZone(new SimpleTimeZone((int) day.getTimeOffset() * 1000, "local"));
        StringBuilder text = new StringBuilder();
        for (WorldTidesExtreme extreme : day.getExtremes()) {
            // Extreme times are epoch seconds, and the long literal keeps the millisecond product
            // in long arithmetic.
            text.append(getString(R.string.tide_extreme, extreme.getType(),
                    format.format(new Date(extreme.getTime() * 1000L)), extreme.convertedHeight(heightUnit), unit)).append('\n');
        }
        WorldTidesExtreme next = day.nextTide(new Date());
        if (next != null) {
            text.append(getString(R.string.next_tide, next.getType(), format.format(new Date(next.getTime() * 1000L))));
        }
        // trim removes the trailing newline that is left when no next tide is found.
        textView.setText(text.toString().trim());
    }
}

package com.brisalia.fishingapp.ui.radar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;

/**
 * One titled part of the forecast, showing its data as text or the error that stopped it.
 */
public abstract class ForecastPartFragment extends Fragment {

    protected TextView textView;

    protected abstract int titleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forecast_part, container, false);
        ((TextView) view.findViewById(R.id.part_title_text_view)).setText(titleRes());
        textView = view.findViewById(R.id.part_text_view);
        return view;
    }

    /**
     * True when there is something to show: a view, and data rather than an error, which is shown
     * instead.
     */
    protected boolean canShow(Object data, ErrorBundle error) {
        if (textView == null) {
            return false;
        }
        if (data == null) {
            textView.setText(getString(R.string.load_error, error != null ? error.getErrorMessage() : ""));
            return false;
        }
        return true;
    }
}

/*
 * Shows each unit setting as a row with its title and current label, and lets the user change it.
 * Three arrays hold, at the same index, the settings key, the row title and the label array whose
 * position is the stored value. showUnits builds the rows in that order, so a row's position is
 * its index. pickUnit opens a single-choice dialog for a row and saves the picked index on tap.
 * While the screen is open the action bar shows its title and an up button; both are undone when
 * the view is destroyed.
 */
package com.brisalia.fishingapp.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.di.Injectable;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import javax.inject.Inject;

/**
 * Lets the user pick each unit the app reads from Settings; a choice is stored at once.
 */
public class UnitsFragment extends Fragment implements Injectable {

    /**
     * Each settings key with the title of its row and the array of its choices, whose index is
     * the stored value.
     */
    static final String[] KEYS = {"units_temperature", "units_wind_speed", "units_pressure", "units_tides_height",
            "units_tides_data_type", "units_weight", "units_length", "units_coordinates"};
    /**
     * Must match KEYS in length and order, as must CHOICES; each array holds eight entries.
     */
    private static final int[] TITLES = {R.string.temperature, R.string.wind_speed, R.string.pressure, R.string.tide_height,
            R.string.tide_datum, R.string.weight, R.string.length, R.string.coordinates};
    private static final int[] CHOICES = {R.array.units_temperature_labels, R.array.units_wind_speed_labels,
            R.array.units_pressure_labels, R.array.units_tides_height_labels, R.array.units_tides_data_type_labels,
            R.array.units_weight_labels, R.array.units_length_labels, R.array.units_coordinates_labels};

    @Inject
    Settings settings;

    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options, container, false);
        adapter = new ArrayAdapter<>(getContext(), R.layout.dialog_list_item_location);
        ListView listView = view.findViewById(R.id.options_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> pickUnit(position));
        showUnits();

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // These calls need the host to be an AppCompatActivity with a support action bar.
        activity.getSupportActionBar().setTitle(R.string.units);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This lets onCreateOptionsMenu clear the menu and lets onOptionsItemSelected receive the
        // up button.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setHomeButtonEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Restores what the more tab shows: no up button and its own title.
        activity.getSupportActionBar().setTitle(R.string.more);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing removes any items already in the menu, so none show on this screen.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button acts as back; the item is still passed to the base class.
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showUnits() {
        adapter.clear();
        for (int i = 0; i < KEYS.length; i++) {
            String[] choices = getResources().getStringArray(CHOICES[i]);
            // The stored value indexes the label array. For example, if units_weight is 1, the
            // weight row shows its title, a colon and the second weight label.
            adapter.add(getString(TITLES[i]) + ": " + choices[settings.getSettingsValue(KEYS[i])]);
        }
    }

    private void pickUnit(final int row) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(TITLES[row])
                .setSingleChoiceItems(CHOICES[row], settings.getSettingsValue(KEYS[row]), (dialog, which) -> {
                    settings.setSettingsValue(KEYS[row], which);
                    showUnits();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}

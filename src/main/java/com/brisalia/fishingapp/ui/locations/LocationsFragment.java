/*
 * Shows stored locations, each with its description and a count of its catches. The presenter
 * loads the list on start and on every location or catch change event. showLocations shows the
 * rows at once, then runs one catch query per location; each answer stores a count under the
 * location ID and triggers a redraw. bind reads the count from that map, so a row without a stored
 * count shows zero. Deleting is refused while one location or none is listed.
 */
package com.brisalia.fishingapp.ui.locations;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.interactor.GetLocationCatches;
import com.brisalia.fishingapp.events.CatchesChangedEvent;
import com.brisalia.fishingapp.events.LocationsChangedEvent;
import com.brisalia.fishingapp.ui.common.ListTabFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * The locations tab: every stored place with its description and how many catches it holds.
 */
public class LocationsFragment extends ListTabFragment<CatchLocation> implements Injectable {

    @Inject
    UserSession userSession;
    @Inject
    GetLocationCatches locationCatches;
    @Inject
    LocationsPresenter presenter;

    /**
     * Catch counts keyed by location ID. It is filled by the query callbacks and read by bind. It
     * lives as long as the fragment, so a count from an earlier load stays until a new answer
     * replaces it.
     */
    private final SparseIntArray catchCounts = new SparseIntArray();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        App.getEventBus().register(this);
        presenter.attach(this);
        presenter.loadLocations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        App.getEventBus().unregister(this);
        presenter.detach();
    }

    @Subscribe
    public void onLocationsChanged(LocationsChangedEvent event) {
        presenter.loadLocations();
    }

    @Subscribe
    public void onCatchesChanged(CatchesChangedEvent event) {
        // Adding or removing a catch changes the counts, so the list and every count are fetched
        // again.
        presenter.loadLocations();
    }

    void showLocations(List<CatchLocation> locations) {
        // Rows appear before their counts. Each answer redraws the whole list, so three locations
        // cause three queries and three redraws.
        showItems(locations);
        for (final CatchLocation location : locations) {
            locationCatches.execute(new GetLocationCatches.Callback() {
                @Override
                public void onResponse(List<Catch> res) {
                    catchCounts.put(location.getLocationID(), res.size());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(ErrorBundle bundle) {
                    showError(bundle.getErrorMessage());
                }
            }, location.getLocationID());
        }
    }

    @Override
    protected void bind(CatchLocation item, TextView title, TextView subtitle, ImageView image) {
        title.setText(item.getName());
        // SparseIntArray.get returns 0 for a location whose count has not arrived.
        int count = catchCounts.get(item.getLocationID());
        // The count selects the plural form and is also passed as a format argument after the
        // description; for English text, 1 selects the singular form and 4 the other form.
        subtitle.setText(getResources().getQuantityString(R.plurals.location_subtitle, count, item.getDescription(), count));
    }

    /**
     * A null location, passed by the add button, opens an empty form.
     */
    @Override
    protected void open(CatchLocation location) {
        ((MainActivity) getActivity()).openScreen(AddLocationFragment.newInstance(location), "LocationFragment");
    }

    @Override
    protected String nameOf(CatchLocation item) {
        return item.getName();
    }

    @Override
    protected void delete(CatchLocation item) {
        // The forecast requires at least one location.
        if (adapter.getCount() < 2) {
            // The adapter count is the number of listed locations. With one row or none, the
            // dialog is shown instead and nothing is deleted.
            new MaterialAlertDialogBuilder(getContext())
                    .setMessage(R.string.last_location_kept)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } else {
            // On success the presenter posts LocationsChangedEvent, which reloads this list.
            presenter.deleteLocation(item);
        }
    }
}

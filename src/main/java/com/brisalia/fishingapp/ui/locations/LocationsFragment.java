package com.brisalia.fishingapp.ui.locations;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.brisalia.fishingapp.ui.common.ItemsAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * The locations tab: every stored place with its description and how many catches it holds.
 * Tapping one edits it, a long press deletes it.
 */
public class LocationsFragment extends Fragment implements Injectable {

    @Inject
    UserSession userSession;
    @Inject
    GetLocationCatches locationCatches;
    @Inject
    LocationsPresenter presenter;

    private ItemsAdapter<CatchLocation> adapter;
    private final SparseIntArray catchCounts = new SparseIntArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        adapter = new ItemsAdapter<CatchLocation>(getContext()) {
            @Override
            protected void bind(CatchLocation item, TextView title, TextView subtitle, ImageView image) {
                title.setText(item.getName());
                subtitle.setText(getString(R.string.location_subtitle, item.getDescription(), catchCounts.get(item.getLocationID())));
            }
        };
        ListView listView = view.findViewById(R.id.list_view);
        listView.setEmptyView(view.findViewById(R.id.list_empty_text_view));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> openLocation(adapter.getItem(position)));
        listView.setOnItemLongClickListener((parent, v, position, id) -> {
            confirmDelete(adapter.getItem(position));
            return true;
        });
        view.findViewById(R.id.list_add_button).setOnClickListener(v -> openLocation(null));
        return view;
    }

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
        presenter.loadLocations();
    }

    void showLocations(List<CatchLocation> locations) {
        adapter.clear();
        adapter.addAll(locations);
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

    void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void openLocation(CatchLocation location) {
        ((MainActivity) getActivity()).openScreen(AddLocationFragment.newInstance(location), "LocationFragment");
    }

    private void confirmDelete(CatchLocation location) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.delete)
                .setMessage(getString(R.string.confirm_delete, location.getName()))
                .setPositiveButton(R.string.delete, (dialog, which) -> presenter.deleteLocation(location))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}

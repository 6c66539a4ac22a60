/*
 * Loads the location list into the locations tab and deletes locations from the store. The
 * fragment is set by attach and cleared by detach, and every result path checks it first, so
 * results after detach are dropped. A delete does not update the list itself. Its success posts
 * LocationsChangedEvent, and the fragment's subscription reloads the list.
 */
package com.brisalia.fishingapp.ui.locations;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.interactor.DeleteLocation;
import com.brisalia.fishingapp.domain.interactor.GetLocations;
import com.brisalia.fishingapp.events.LocationsChangedEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the location list and deletes locations.
 */
public class LocationsPresenter {

    private final GetLocations getLocations;
    private final DeleteLocation deleteLocation;

    LocationsFragment view;

    @Inject
    public LocationsPresenter(GetLocations getLocations, DeleteLocation deleteLocation) {
        this.getLocations = getLocations;
        this.deleteLocation = deleteLocation;
    }

    public void attach(LocationsFragment view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void loadLocations() {
        getLocations.execute(new GetLocations.Callback() {
            @Override
            public void onResponse(List<CatchLocation> res) {
                if (view != null) {
                    view.showLocations(res);
                }
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        });
    }

    /**
     * Only the location's ID is sent to the store. The check that one location remains is made by
     * the fragment before this call, not here.
     */
    public void deleteLocation(CatchLocation location) {
        deleteLocation.execute(new DeleteLocation.Callback() {
            @Override
            public void onResponse() {
                // This event also reloads the catches tab, whose rows show location names.
                App.getEventBus().post(new LocationsChangedEvent());
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, location.getLocationID());
    }

    private void showError(ErrorBundle bundle) {
        if (view != null) {
            view.showError(bundle.getErrorMessage());
        }
    }
}

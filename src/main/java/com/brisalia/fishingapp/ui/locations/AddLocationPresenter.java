/*
 * Drives the add-and-edit location form through three store operations: fetching one location,
 * inserting a new one and updating one by ID. The form is set with attach and cleared with detach.
 * A fetched location and any error reach the form only while it is attached, and a fetched null is
 * ignored. Successful add and edit calls do not touch the form; they only post
 * LocationsChangedEvent, so the locations and catches tabs reload from the store.
 */
package com.brisalia.fishingapp.ui.locations;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.interactor.AddLocation;
import com.brisalia.fishingapp.domain.interactor.EditLocation;
import com.brisalia.fishingapp.domain.interactor.GetLocation;
import com.brisalia.fishingapp.events.LocationsChangedEvent;

import javax.inject.Inject;

/**
 * Loads and saves one location. A save is announced as LocationsChangedEvent once it is stored,
 * so the list and the forecast reload their places.
 */
public class AddLocationPresenter implements AddLocationContract.ActionsListener {

    private final AddLocation addLocation;
    private final EditLocation editLocation;
    private final GetLocation getLocation;

    /**
     * Package-private, and null whenever no form is attached; every use checks it first.
     */
    AddLocationContract.View view;

    @Inject
    public AddLocationPresenter(AddLocation addLocation, EditLocation editLocation, GetLocation getLocation) {
        this.addLocation = addLocation;
        this.editLocation = editLocation;
        this.getLocation = getLocation;
    }

    public void attach(AddLocationContract.View view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    @Override
    public void loadLocation(int locationID) {
        getLocation.execute(new GetLocation.Callback() {
            @Override
            public void onResponse(CatchLocation res) {
                // A null result leaves the form untouched instead of being shown.
                if (view != null && res != null) {
                    view.showLocation(res);
                }
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, locationID);
    }

    @Override
    public void addLocation(String name, String description, double latitude, double longitude, int reservoir) {
        addLocation.execute(new AddLocation.Callback() {
            @Override
            public void onResponse() {
                // The event is posted only after the insert succeeds, so subscribers that reload
                // see the new place.
                App.getEventBus().post(new LocationsChangedEvent());
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, name, description, latitude, longitude, reservoir);
    }

    @Override
    public void editLocation(int locationID, String name, String description, double latitude, double longitude, int reservoir) {
        // The ID is passed separately from the new values; the update targets the stored location
        // with that ID and posts the same event as an add.
        editLocation.execute(new EditLocation.Callback() {
            @Override
            public void onResponse() {
                App.getEventBus().post(new LocationsChangedEvent());
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, locationID, name, description, latitude, longitude, reservoir);
    }

    /**
     * Errors from all three operations share this path and are dropped when no form is attached.
     */
    private void showError(ErrorBundle bundle) {
        if (view != null) {
            view.showError(bundle.getErrorMessage());
        }
    }
}

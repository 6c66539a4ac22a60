/*
 * Drives the form for adding or editing one catch. The form's requests go to four injected
 * interactors, and each Callback either forwards the result to the attached view or, after a save,
 * moves on to savePhoto. A save always writes the catch row first and only then stores or deletes
 * its photo under that catch's id. The view is set by attach and cleared by detach, and every
 * callback checks it before use because replies can arrive at any time.
 */
package com.brisalia.fishingapp.ui.catches;

import android.graphics.Bitmap;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.interactor.AddCatch;
import com.brisalia.fishingapp.domain.interactor.EditCatch;
import com.brisalia.fishingapp.domain.interactor.GetCatch;
import com.brisalia.fishingapp.domain.interactor.GetLocations;
import com.brisalia.fishingapp.events.CatchesChangedEvent;
import com.brisalia.fishingapp.utils.ImageManager;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads and saves one catch with its photo. A save finishes after the form has closed, so its
 * outcome goes to the bus as CatchesChangedEvent; errors reach the view only while it is attached.
 */
public class AddCatchPresenter implements AddCatchContract.ActionsListener {

    private final AddCatch addCatch;
    private final EditCatch editCatch;
    private final GetCatch getCatch;
    private final GetLocations getLocations;

    /**
     * Null whenever no view is attached, and every callback tests for that before calling it.
     */
    AddCatchContract.View view;

    @Inject
    public AddCatchPresenter(AddCatch addCatch, EditCatch editCatch, GetCatch getCatch, GetLocations getLocations) {
        this.addCatch = addCatch;
        this.editCatch = editCatch;
        this.getCatch = getCatch;
        this.getLocations = getLocations;
    }

    /**
     * Nothing is replayed on attach, so a reply that arrived while no view was attached is lost.
     */
    public void attach(AddCatchContract.View view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    @Override
    public void loadCatch(int catchID) {
        getCatch.execute(new GetCatch.Callback() {
            @Override
            public void onResponse(Catch res) {
                // A null catch is ignored, which leaves the form as it was.
                if (view != null && res != null) {
                    view.showCatch(res);
                }
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, catchID);
    }

    @Override
    public void loadCatchLocations() {
        getLocations.execute(new GetLocations.Callback() {
            @Override
            public void onResponse(List<CatchLocation> res) {
                if (view != null) {
                    view.loadLocations(res);
                }
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        });
    }

    @Override
    public void addCatch(String name, String note, double length, double weight, long timestamp, CatchLocation location, Bitmap photo) {
        // The photo can only be saved once AddCatch has created the row, because the photo is
        // filed under the new catch's id.
        addCatch.execute(new AddCatch.Callback() {
            @Override
            public void onResponse(Integer catchID) {
                // The Integer id from AddCatch is unboxed into savePhoto's int parameter.
                savePhoto(catchID, photo);
            }

            @Override
            public void onError(ErrorBundle bundle) {
                // When the insert fails, savePhoto never runs, so no photo is touched and no
                // CatchesChangedEvent is posted.
                showError(bundle);
            }
        }, name, note, length, weight, timestamp, location);
    }

    @Override
    public void editCatch(int catchID, String name, String note, double length, double weight, long timestamp, CatchLocation location, Bitmap photo) {
        editCatch.execute(new EditCatch.Callback() {
            @Override
            public void onResponse() {
                // Editing keeps the same id, so the photo stored for that catch is replaced, or
                // deleted when photo is null.
                savePhoto(catchID, photo);
            }

            @Override
            public void onError(ErrorBundle bundle) {
                // A failed update skips savePhoto, so the old photo stays and no event is posted.
                showError(bundle);
            }
        }, catchID, name, note, length, weight, timestamp, location);
    }

    /**
     * Keeps the photo where ImageManager looks for it; no photo removes the one kept before.
     */
    private void savePhoto(int catchID, Bitmap photo) {
        // Only IOException is caught here, and the event below is posted either way.
        try {
            if (photo != null) {
                ImageManager.saveCatchPhoto(catchID, photo);
            } else {
                ImageManager.deleteCatchPhoto(catchID);
            }
        } catch (IOException e) {
            // A photo failure is shown only while a view is attached; the catch row has already
            // been written regardless.
            if (view != null) {
                view.showError(e.getMessage());
            }
        }
        // Posted after every savePhoto, including one whose photo step failed, because the catch
        // data has changed in both cases.
        App.getEventBus().post(new CatchesChangedEvent());
    }

    /**
     * Shared by the load and save callbacks so that an error with no view attached is dropped
     * instead of reaching a null view.
     */
    private void showError(ErrorBundle bundle) {
        if (view != null) {
            view.showError(bundle.getErrorMessage());
        }
    }
}

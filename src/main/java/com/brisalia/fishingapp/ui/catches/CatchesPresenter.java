/*
 * Runs the catch list load and catch deletion for the catches tab. attach stores the fragment that
 * receives results and detach clears it. Each result path checks for a view before touching it, so
 * results after detach are dropped. A successful delete removes the photo and posts
 * CatchesChangedEvent, and that event, not a direct call, is what reloads the list.
 */
package com.brisalia.fishingapp.ui.catches;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.interactor.DeleteCatch;
import com.brisalia.fishingapp.domain.interactor.GetCatches;
import com.brisalia.fishingapp.events.CatchesChangedEvent;
import com.brisalia.fishingapp.utils.ImageManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the catch list and deletes catches together with their photos.
 */
public class CatchesPresenter {

    private final GetCatches getCatches;
    private final DeleteCatch deleteCatch;

    CatchesFragment view;

    @Inject
    public CatchesPresenter(GetCatches getCatches, DeleteCatch deleteCatch) {
        this.getCatches = getCatches;
        this.deleteCatch = deleteCatch;
    }

    public void attach(CatchesFragment view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void loadCatches() {
        getCatches.execute(new GetCatches.Callback() {
            @Override
            public void onResponse(List<Catch> res) {
                // A null view means the fragment was detached before the load finished.
                if (view != null) {
                    view.showCatches(res);
                }
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        });
    }

    public void deleteCatch(final Catch catchToDelete) {
        deleteCatch.execute(new DeleteCatch.Callback() {
            @Override
            public void onResponse() {
                // The photo is removed only after the stored catch is deleted, so a failed delete
                // keeps both. The event then reloads every subscriber, including the locations
                // tab, whose catch counts change.
                ImageManager.deleteCatchPhoto(catchToDelete.getCatchID());
                App.getEventBus().post(new CatchesChangedEvent());
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, catchToDelete.getCatchID());
    }

    private void showError(ErrorBundle bundle) {
        if (view != null) {
            view.showError(bundle.getErrorMessage());
        }
    }
}

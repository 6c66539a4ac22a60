/*
 * Shows the stored catches as list rows and keeps them current. The presenter loads the list once
 * the activity exists, and loads it again on each catch or location change event from the app bus.
 * It hands the result back through showCatches. Each row is then filled by bind, which reads the
 * weight and length units from Settings each time a row is drawn. Opening, the delete confirmation
 * and the add button come from the shared list tab, which calls open, nameOf and delete here.
 */
package com.brisalia.fishingapp.ui.catches;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.events.CatchesChangedEvent;
import com.brisalia.fishingapp.events.LocationsChangedEvent;
import com.brisalia.fishingapp.ui.common.ListTabFragment;
import com.brisalia.fishingapp.utils.ImageManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The catches tab: every stored catch in the weight and length units of Settings, with its place,
 * date and photo.
 */
public class CatchesFragment extends ListTabFragment<Catch> implements Injectable {

    @Inject
    UserSession userSession;
    @Inject
    Settings settings;
    @Inject
    CatchesPresenter presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bus registration and presenter attachment are undone in onDestroyView. After detach, the
        // presenter's null checks drop any result that arrives late.
        App.getEventBus().register(this);
        presenter.attach(this);
        presenter.loadCatches();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        App.getEventBus().unregister(this);
        presenter.detach();
    }

    /**
     * The units may have changed while another tab was shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Redrawing every row makes bind read the unit settings again, so new units appear
            // without a reload.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onCatchesChanged(CatchesChangedEvent event) {
        presenter.loadCatches();
    }

    /**
     * A catch row shows its place's name.
     */
    @Subscribe
    public void onLocationsChanged(LocationsChangedEvent event) {
        presenter.loadCatches();
    }

    void showCatches(List<Catch> catches) {
        showItems(catches);
    }

    @Override
    protected void bind(Catch item, TextView title, TextView subtitle, ImageView image) {
        title.setText(item.getName());
        // The timestamp is in seconds. Multiplying by the long 1000L gives milliseconds in long
        // arithmetic, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms, which is beyond the int
        // range. A catch with no location shows an empty place.
        subtitle.setText(getString(R.string.catch_subtitle,
                item.getDimensions(settings.getSettingsValue("units_weight"), settings.getSettingsValue("units_length")),
                item.getLocation() != null ? item.getLocation().getName() : "",
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(item.getTimestamp() * 1000L))));
        if (ImageManager.hasCatchPhoto(item.getCatchID())) {
            image.setVisibility(View.VISIBLE);
            // Both caches are skipped, so each draw reads the file at the catch's photo URI anew
            // and a photo replaced under the same catch ID is not shown stale. Without a photo,
            // the picture stays hidden as the base row left it.
            Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .load(ImageManager.catchPhotoUri(item.getCatchID())).into(image);
        }
    }

    /**
     * A null catch, passed by the add button, opens an empty form. The cast requires the host
     * activity to be MainActivity.
     */
    @Override
    protected void open(Catch catchToEdit) {
        ((MainActivity) getActivity()).openScreen(AddCatchFragment.newInstance(catchToEdit), "CatchFragment");
    }

    @Override
    protected String nameOf(Catch item) {
        return item.getName();
    }

    @Override
    protected void delete(Catch item) {
        // This runs only after the user confirms in the base class dialog. The list refreshes
        // through the CatchesChangedEvent the presenter posts on success.
        presenter.deleteCatch(item);
    }
}

package com.brisalia.fishingapp.ui.catches;

import android.os.Bundle;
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
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.events.CatchesChangedEvent;
import com.brisalia.fishingapp.ui.common.ItemsAdapter;
import com.brisalia.fishingapp.utils.ImageManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The catches tab: every stored catch in the weight and length units of Settings. Tapping one
 * edits it, a long press deletes it.
 */
public class CatchesFragment extends Fragment implements Injectable {

    @Inject
    UserSession userSession;
    @Inject
    Settings settings;
    @Inject
    CatchesPresenter presenter;

    private ItemsAdapter<Catch> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        adapter = new ItemsAdapter<Catch>(getContext()) {
            @Override
            protected void bind(Catch item, TextView title, TextView subtitle, ImageView image) {
                title.setText(item.getName());
                subtitle.setText(getString(R.string.catch_subtitle,
                        item.getDimensions(settings.getSettingsValue("units_weight"), settings.getSettingsValue("units_length")),
                        item.getLocation() != null ? item.getLocation().getName() : "",
                        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(item.getTimestamp() * 1000L))));
                if (ImageManager.hasCatchPhoto(item.getCatchID())) {
                    image.setVisibility(View.VISIBLE);
                    Glide.with(CatchesFragment.this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .load(ImageManager.catchPhotoUri(item.getCatchID())).into(image);
                }
            }
        };
        ListView listView = view.findViewById(R.id.list_view);
        listView.setEmptyView(view.findViewById(R.id.list_empty_text_view));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> openCatch(adapter.getItem(position)));
        listView.setOnItemLongClickListener((parent, v, position, id) -> {
            confirmDelete(adapter.getItem(position));
            return true;
        });
        view.findViewById(R.id.list_add_button).setOnClickListener(v -> openCatch(null));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onCatchesChanged(CatchesChangedEvent event) {
        presenter.loadCatches();
    }

    void showCatches(List<Catch> catches) {
        adapter.clear();
        adapter.addAll(catches);
    }

    void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void openCatch(Catch catchToEdit) {
        ((MainActivity) getActivity()).openScreen(AddCatchFragment.newInstance(catchToEdit), "CatchFragment");
    }

    private void confirmDelete(Catch catchToDelete) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.delete)
                .setMessage(getString(R.string.confirm_delete, catchToDelete.getName()))
                .setPositiveButton(R.string.delete, (dialog, which) -> presenter.deleteCatch(catchToDelete))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}

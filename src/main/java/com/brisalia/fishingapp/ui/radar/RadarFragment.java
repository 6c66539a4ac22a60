/*
 * Hosts four child forecast parts and routes the presenter's callbacks to them: weather to the
 * weather part, sun and moon data to both the sun-and-moon part and the activity part, and tides
 * to the tides part. The flow starts in onActivityCreated: loading places leads to
 * onLocationsLoaded, which sets the current place, title, tide visibility and date. Day arrows and
 * the place dialog hand changes to the presenter. Bus events refresh data when the app returns
 * from the background and reload places when they change. A message line shows presenter messages
 * and the no-connection notice.
 */
package com.brisalia.fishingapp.ui.radar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.data.models.tides.WorldTidesDay;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherDay;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.events.LocationsChangedEvent;
import com.brisalia.fishingapp.events.OpenedFromBackgroundEvent;
import com.brisalia.fishingapp.ui.radar.activity.ActivityFragment;
import com.brisalia.fishingapp.ui.radar.sunmoon.SunMoonFragment;
import com.brisalia.fishingapp.ui.radar.tides.TidesFragment;
import com.brisalia.fishingapp.ui.radar.weather.WeatherFragment;
import com.brisalia.fishingapp.ui.upgrade.UpgradePresenter;
import com.brisalia.fishingapp.utils.AppUtils;
import com.brisalia.fishingapp.utils.CalendarUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * The forecast tab: weather, sun and moon, activity and (for tidal places) tides of one place and
 * day. The place is picked from the menu and the day with the arrows.
 */
public class RadarFragment extends Fragment implements Injectable, RadarContract.View {

    @Inject
    RadarPresenter presenter;
    @Inject
    UpgradePresenter upgradePresenter;
    @Inject
    UserSession userSession;

    private TextView dateTextView;
    private TextView messageTextView;
    private View tidesContainer;
    /**
     * Kept so data callbacks reach each part directly instead of looking it up in the child
     * fragment manager.
     */
    private WeatherFragment weatherFragment;
    private SunMoonFragment sunMoonFragment;
    private TidesFragment tidesFragment;
    private ActivityFragment activityFragment;

    /**
     * The place whose data is shown; null until the presenter reports the first place, and both
     * the day arrows and refreshData check for that.
     */
    private CatchLocation location;
    /**
     * While set, the no-connection message stays even when stored data is shown.
     */
    private boolean offline;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radar, container, false);
        dateTextView = view.findViewById(R.id.radar_date_text_view);
        messageTextView = view.findViewById(R.id.radar_message_text_view);
        tidesContainer = view.findViewById(R.id.radar_tides_container);
        // The arrows step one day back or forward from the presenter's current date.
        view.findViewById(R.id.radar_prev_day_button).setOnClickListener(v -> changeDay(-1));
        view.findViewById(R.id.radar_next_day_button).setOnClickListener(v -> changeDay(1));

        weatherFragment = new WeatherFragment();
        sunMoonFragment = new SunMoonFragment();
        tidesFragment = new TidesFragment();
        activityFragment = new ActivityFragment();
        // replace removes any part already held in a container, so recreating the view does not
        // stack a second one.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.radar_weather_container, weatherFragment)
                .replace(R.id.radar_sun_moon_container, sunMoonFragment)
                .replace(R.id.radar_activity_container, activityFragment)
                .replace(R.id.radar_tides_container, tidesFragment)
                .commit();

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering and attaching before loadLocations means the first onLocationsLoaded, and
        // any bus event, find the fragment ready.
        App.getEventBus().register(this);
        presenter.attach(this);
        presenter.loadLocations();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A bought upgrade is restored from the store's owned purchases.
        upgradePresenter.restorePurchases();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops bus events from reaching a fragment whose text views
        // are gone.
        App.getEventBus().unregister(this);
        presenter.detach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.radar_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_pick_location) {
            pickLocation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public String getCurrentLocationName() {
        // Falls back to the generic forecast title before any place is loaded.
        return location != null ? location.getName() : AppUtils.getString(R.string.forecast);
    }

    /**
     * Does nothing until the locations are loaded, since the presenter needs a place.
     */
    public void refreshData() {
        if (location != null) {
            presenter.refreshData();
        }
    }

    private void changeDay(int days) {
        if (location != null) {
            // The presenter owns the date; this fragment only shifts it by whole days and shows
            // the result.
            presenter.setNewDate(CalendarUtils.dateByAddingDaysToDate(presenter.getDate(), days, Calendar.getInstance()));
            showDate();
        }
    }

    private void pickLocation() {
        // The dialog lists the presenter's places, each labelled by the place's toString through
        // ArrayAdapter.
        final ArrayAdapter<CatchLocation> adapter = new ArrayAdapter<>(getContext(), R.layout.dialog_list_item_location);
        adapter.addAll(presenter.getLocations());
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.choose_location)
                .setAdapter(adapter, (dialog, which) -> {
                    // showLocation sets the location field first, and that same field is then
                    // handed to the presenter.
                    showLocation(adapter.getItem(which));
                    presenter.setNewLocation(location);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showLocation(CatchLocation newLocation) {
        location = newLocation;
        // Tides show only for places that qualify; otherwise their container is taken out of the
        // layout.
        tidesContainer.setVisibility(location.eligibleForTides() ? View.VISIBLE : View.GONE);
        // While this tab is hidden, the action bar title is left as it is, so another tab's title
        // is not overwritten.
        if (!isHidden()) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(location.getName());
        }
        showDate();
    }

    private void showDate() {
        dateTextView.setText(DateFormat.getDateInstance(DateFormat.FULL).format(presenter.getDate()));
    }

    @Subscribe
    public void onOpenedFromBackground(OpenedFromBackgroundEvent event) {
        // Goes through refreshData, so returning from the background before a place is loaded does
        // nothing.
        refreshData();
    }

    @Subscribe
    public void onLocationsChanged(LocationsChangedEvent event) {
        // Edits to the places made elsewhere make the presenter reload its list.
        presenter.reloadLocations();
    }

    @Override
    public void onLocationsLoaded(CatchLocation location) {
        showLocation(location);
    }

    @Override
    public void showMessage(String message) {
        messageTextView.setText(message);
        messageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWeatherDataLoaded(DarkSkyWeatherDay weatherDay, ErrorBundle error) {
        // Each weather result hides the message line, including any presenter message, unless the
        // connection is down, in which case the no-connection notice stays.
        if (!offline) {
            messageTextView.setVisibility(View.GONE);
        }
        weatherFragment.showWeather(weatherDay, error);
    }

    @Override
    public void onSunMoonDataLoaded(AerisSunMoonDay sunMoonDay, ErrorBundle error) {
        // One sun and moon result feeds two parts, so a single error shows in both.
        sunMoonFragment.showSunMoon(sunMoonDay, error);
        activityFragment.showActivity(sunMoonDay, error);
    }

    @Override
    public void onTidesDataLoaded(WorldTidesDay tidesDay, ErrorBundle error) {
        tidesFragment.showTides(tidesDay, error);
    }

    /**
     * The network callback arrives on a system thread, so the view is updated on the main one.
     */
    @Override
    public void onNetworkStateChanged(boolean connected) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The flag changes inside the posted task, on the main thread where it is read.
            offline = !connected;
            // The view may be gone by the time the task runs, hence the null check; a restored
            // connection leaves the message until the next weather result hides it.
            if (offline && messageTextView != null) {
                showMessage(AppUtils.getString(R.string.no_connection));
            }
        });
    }
}

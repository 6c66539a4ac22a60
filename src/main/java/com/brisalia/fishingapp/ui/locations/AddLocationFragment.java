/*
 * Creates a new catch location or edits an existing one, using a name and description form, a
 * reservoir toggle, coordinate fields and a map marker. The arguments decide the mode: a stored
 * location ID means edit, and the presenter is asked to load that location, answering through
 * showLocation. The marker and the coordinate fields are kept in step, because every map event
 * calls moveMarker and loadCoordinates together, but saving reads the position back from the
 * fields and not from the marker. The units_coordinates setting chooses decimal degrees (0),
 * degrees and minutes (1), or degrees, minutes and seconds (2), and the same value decides which
 * fields are shown, filled and parsed.
 */
package com.brisalia.fishingapp.ui.locations;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.common.AppConstants;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.utils.AppUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AddLocationFragment extends Fragment implements Injectable, AddLocationContract.View, OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Argument key whose presence alone switches the screen into edit mode.
     */
    private static final String TAG_LOCATION_ID = "locationID";
    /**
     * Request code that onRequestPermissionsResult matches to recognise the fine-location request
     * started from the onMapReady dialog.
     */
    public static final int PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Request code that onActivityResult matches to pick out the place-search result.
     */
    public static final int PLACES_SEARCH_REQUEST_LOCATION = 1101;

    /**
     * Camera zoom used for big moves, such as a loaded or last known location. Small moves keep
     * the user's current zoom.
     */
    public static final int DEFAULT_ZOOM_SCALE = 14;

    /**
     * Null until onMapReady runs. moveMarker and configureMapView dereference it, so both rely on
     * the map having arrived.
     */
    GoogleMap map;

    @BindView(R.id.al_name_edit_text)
    EditText nameEditText;
    @BindView(R.id.al_desc_edit_text)
    EditText descEditText;
    @BindView(R.id.al_lat_deg_edit_text)
    EditText latDegEditText;
    @BindView(R.id.al_lat_deg_text_view)
    TextView latDegTextView;
    @BindView(R.id.al_lat_min_edit_text)
    EditText latMinEditText;
    @BindView(R.id.al_lat_min_text_view)
    TextView latMinTextView;
    @BindView(R.id.al_lat_sec_edit_text)
    EditText latSecEditText;
    @BindView(R.id.al_lat_sec_text_view)
    TextView latSecTextView;
    @BindView(R.id.al_long_deg_edit_text)
    EditText lonDegEditText;
    @BindView(R.id.al_lon_deg_text_view)
    TextView lonDegTextView;
    @BindView(R.id.al_long_min_edit_text)
    EditText lonMinEditText;
    @BindView(R.id.al_lon_min_text_view)
    TextView lonMinTextView;
    @BindView(R.id.al_long_sec_edit_text)
    EditText lonSecEditText;
    @BindView(R.id.al_lon_sec_text_view)
    TextView lonSecTextView;
    /**
     * Its five buttons map to reservoir codes 0 to 4 through checkReservoir and
     * getCheckedReservoir.
     */
    @BindView(R.id.al_toggle)
    MaterialButtonToggleGroup reservoirToggleGroup;
    @BindView(R.id.al_search_img_view)
    ImageView searchImgView;

    @Inject
    AddLocationPresenter presenter;

    @Inject
    Settings settings;

    /**
     * Released in onDestroyView. The bound views must not be touched after that.
     */
    Unbinder unbinder;

    /**
     * The single marker on the map. moveMarker removes it before adding a new one, so the map
     * shows at most one.
     */
    private Marker marker;
    private LatLng storedLatLng;
    private LocationCallback locationCallback;
    /**
     * Created in configureMapView once a location permission is held, and null before that, which
     * removeLocationUpdateCallback checks.
     */
    private FusedLocationProviderClient fusedLocationClient;

    public AddLocationFragment() {
    }

    /**
     * A null location leaves the bundle empty, which gives add mode. Otherwise only the ID is
     * passed, and the full record is loaded later through the presenter. A bundle is always set,
     * so getArguments is non-null for fragments made here.
     */
    public static AddLocationFragment newInstance(CatchLocation loc) {
        Bundle args = new Bundle();
        if (loc != null) {
            args.putInt(TAG_LOCATION_ID, loc.getLocationID());
        }
        AddLocationFragment fragment = new AddLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_location, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The map loads asynchronously, so onMapReady may run before or after the presenter
        // delivers a stored location. showLocation and onMapReady each handle the other arriving
        // first.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.al_map_fragment);
        mapFragment.getMapAsync(this);

        // Must run after ButterKnife.bind, because it hides bound views.
        setupLatLonForUserConfig();

        searchImgView.setOnClickListener(view -> searchLocations());

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (isInEditMode()) {
            activity.getSupportActionBar().setTitle(R.string.edit_location_title);
        } else {
            activity.getSupportActionBar().setTitle(R.string.new_location_title);
        }
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Needed so that onCreateOptionsMenu is called and the save action appears.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        App.getEventBus().register(this);
        // The view is attached before loadLocation is requested, so the presenter already holds it
        // when the request arrives. Both this and the event bus registration are undone in
        // onDestroyView.
        presenter.attach(this);

        if (isInEditMode())
            presenter.loadLocation(getLocationToEditID());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Reverses the setup done in onCreateView and onActivityCreated. The action bar goes back
        // to the locations title and loses its up arrow.
        App.getEventBus().unregister(this);
        unbinder.unbind();
        presenter.detach();

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setHomeButtonEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setTitle(R.string.locations);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing drops items that the host activity or other fragments added, so only this
        // screen's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.add_location_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like back, after the keyboard is hidden.
            case android.R.id.home:
                AppUtils.hideKeyboard(getActivity());
                removeLocationUpdateCallback();
                getActivity().onBackPressed();
                break;
            case R.id.action_save_location:
                saveLocation();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The presence of the key decides the mode, not its value, so an ID of 0 still means edit.
     */
    private boolean isInEditMode() {
        return getArguments().containsKey(TAG_LOCATION_ID);
    }

    /**
     * Returns -1 only when the key is absent, which edit mode rules out.
     */
    private int getLocationToEditID() {
        return getArguments().getInt(TAG_LOCATION_ID, -1);
    }


    /**
     * Setting 0 leaves only the degree fields (decimal degrees), and 1 hides the seconds fields
     * (degrees plus decimal minutes). Setting 2, or any other value, leaves all three parts
     * visible.
     */
    private void setupLatLonForUserConfig() {
        int coords = settings.getSettingsValue("units_coordinates");
        if (coords == 0) {
            latMinEditText.setVisibility(View.GONE);
            latMinTextView.setVisibility(View.GONE);
            latSecEditText.setVisibility(View.GONE);
            latSecTextView.setVisibility(View.GONE);
            lonMinEditText.setVisibility(View.GONE);
            lonMinTextView.setVisibility(View.GONE);
            lonSecEditText.setVisibility(View.GONE);
            lonSecTextView.setVisibility(View.GONE);

        } else if (coords == 1) {
            latSecEditText.setVisibility(View.GONE);
            latSecTextView.setVisibility(View.GONE);
            lonSecEditText.setVisibility(View.GONE);
            lonSecTextView.setVisibility(View.GONE);
        }
    }

    private void searchLocations() {
        // Places is initialised once per process, and the isInitialized check avoids repeating it.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity().getApplicationContext(), AppConstants.GOOGLE_API_KEY);
        }

        Places.createClient(getContext());

        // Only ID, name and position are requested, and onActivityResult uses the name and
        // position.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);


        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, placeFields)
                .build(getContext());
        // The chosen place comes back through onActivityResult under
        // PLACES_SEARCH_REQUEST_LOCATION.
        startActivityForResult(intent, PLACES_SEARCH_REQUEST_LOCATION);
    }

    private void saveLocation() {
        String name = nameEditText.getText().toString();
        String description = descEditText.getText().toString();
        double latitude = getLatitude();
        double longitude = getLongitude();
        int reservoir = getCheckedReservoir();

        // Coordinates are checked before the name, so a form with both problems reports the
        // coordinates first. Parse failures from getLatitude and getLongitude arrive here as
        // out-of-range values and take the coordinate warning branch.
        if (AppUtils.isValidLatitude(latitude)
                && AppUtils.isValidLongitude(longitude)) {

            if (name != null && !name.isEmpty()) {
                AppUtils.hideKeyboard(getActivity());

                // The stored ID chooses edit over add. The screen is left straight after the
                // presenter call, without waiting for any answer.
                if (isInEditMode())
                    presenter.editLocation(getLocationToEditID(), name, description, latitude, longitude, reservoir);
                else
                    presenter.addLocation(name, description, latitude, longitude, reservoir);

                removeLocationUpdateCallback();
                getActivity().onBackPressed();
            } else {
                new MaterialAlertDialogBuilder(getContext())
                        .setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.alert_enter_loc_name))
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        } else {
            new MaterialAlertDialogBuilder(getContext())
                    .setTitle(getString(R.string.warning))
                    .setMessage(getString(R.string.alert_wrong_coords_msg))
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    @Override
    public void showLocation(CatchLocation location) {
        nameEditText.setText(location.getName());
        descEditText.setText(location.getDescription());

        // The fields are filled at once, while the marker waits for the map if it is not ready
        // yet.
        checkReservoir(location.getReservoir());
        loadCoordinates(new LatLng(location.getLatitude(), location.getLongitude()));
        // Kept for onMapReady when the map comes after the stored place.
        storedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (map != null)
            moveMarker(storedLatLng, true);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // If showLocation ran first, its saved position is drawn now at the default zoom.
        if (storedLatLng != null)
            moveMarker(storedLatLng, true);

        // Without fine-location permission, a dialog explains the request. Choosing not now skips
        // configureMapView, so the my-location layer, centring on the last known position and
        // long-press placement stay off until permission is granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            new MaterialAlertDialogBuilder(getContext())
                    .setTitle(getString(R.string.location_services_alert_title))
                    .setMessage(getString(R.string.location_services_alert_msg))
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);
                    }).setNegativeButton(R.string.not_now, null)
                    .show();

        } else {
            configureMapView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is examined, since onMapReady requests just ACCESS_FINE_LOCATION.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_LOCATION: {
                // Arrays are empty when the request was interrupted
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    configureMapView();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PLACES_SEARCH_REQUEST_LOCATION:
                try {
                    // Any exception while reading the result or moving the marker is caught and
                    // ignored, which leaves the form and map as they were. On success the name
                    // field is overwritten with the place name, and the marker moves without
                    // changing the zoom.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    nameEditText.setText(place.getName());
                    moveMarker(place.getLatLng(), false);
                    loadCoordinates(place.getLatLng());

                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    private void configureMapView() {
        // Either fine or coarse location is enough here, even though the dialog in onMapReady asks
        // for fine location.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        map.setMyLocationEnabled(true);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // In add mode the form starts at the device's last known position, zoomed to
        // DEFAULT_ZOOM_SCALE. Edit mode skips this step so that the loaded location is not
        // overwritten. A null last location leaves the fields empty.
        if (!isInEditMode()) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    moveMarker(new LatLng(location.getLatitude(), location.getLongitude()), true);
                    loadCoordinates(new LatLng(location.getLatitude(), location.getLongitude()));
                }

            });
        }
        // A long press places the marker at the touched point, keeps the current zoom and fills
        // the fields.
        map.setOnMapLongClickListener(latLng -> {
            moveMarker(latLng, false);
            loadCoordinates(latLng);
        });

        // Returning true consumes the click, so the map's own camera move to the user is replaced
        // by moving the marker and filling the fields. Returning false when permission has gone
        // hands the click back to the map.
        map.setOnMyLocationButtonClickListener(() -> {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    moveMarker(new LatLng(location.getLatitude(), location.getLongitude()), false);
                    loadCoordinates(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            });

            return true;
        });
    }

    /**
     * Does nothing unless both the client and a callback exist.
     */
    private void removeLocationUpdateCallback() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Requires map to be set. When bigMove is true the camera animates to zoom 14. When it is
     * false the current zoom is kept, so only the centre changes.
     */
    private void moveMarker(LatLng latLng, boolean bigMove) {
        if (marker != null)
            marker.remove();
        marker = map.addMarker(new MarkerOptions().position(latLng));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, (bigMove) ? DEFAULT_ZOOM_SCALE : map.getCameraPosition().zoom));
    }

    /**
     * Writes latLng into the fields for the current unit setting, mirroring what getLatitude and
     * getLongitude parse. Example in mode 1: latitude 45.7625 gives degrees 45 and minutes 0.7625
     * × 60 = 45.75. The int cast truncates toward zero, so −33.5 gives degrees −33 and minutes
     * −30. Any setting other than 0, 1 or 2 writes nothing.
     */
    private void loadCoordinates(LatLng latLng) {
        int coords = settings.getSettingsValue("units_coordinates");
        if (coords == 0) {
            latDegEditText.setText(String.valueOf(latLng.latitude));
            lonDegEditText.setText(String.valueOf(latLng.longitude));

        } else if (coords == 1) {
            int latDegRemapped = (int) latLng.latitude;
            int lonDegRemapped = (int) latLng.longitude;

            latDegEditText.setText(String.valueOf(latDegRemapped));
            lonDegEditText.setText(String.valueOf(lonDegRemapped));

            // String.format follows the default locale and may write a comma as the decimal
            // separator. The parsers turn commas back into dots.
            double latMinRemapped = (latLng.latitude - latDegRemapped) * 60;
            double lonMinRemapped = (latLng.longitude - lonDegRemapped) * 60;

            latMinEditText.setText(String.format(AppUtils.COORDINATES_MINUTES_FORMAT, latMinRemapped));
            lonMinEditText.setText(String.format(AppUtils.COORDINATES_MINUTES_FORMAT, lonMinRemapped));

        } else if (coords == 2) {
            int latDegRemapped = (int) latLng.latitude;
            int lonDegRemapped = (int) latLng.longitude;

            latDegEditText.setText(String.valueOf(latDegRemapped));
            lonDegEditText.setText(String.valueOf(lonDegRemapped));

            double latMinRemapped = (latLng.latitude - latDegRemapped) * 60;
            double lonMinRemapped = (latLng.longitude - lonDegRemapped) * 60;

            latMinEditText.setText(String.valueOf((int) latMinRemapped));
            lonMinEditText.setText(String.valueOf((int) lonMinRemapped));

            // Seconds come from the fractional minutes. Example: 45.7625 gives minutes 45.75,
            // shown as 45, and seconds (45.75 − 45) × 60 = 45.0.
            double latSecRemapped = ((latLng.latitude - latDegRemapped) * 60 - (int) ((latLng.latitude - latDegRemapped) * 60)) * 60;
            double lonSecRemapped = ((latLng.longitude - lonDegRemapped) * 60 - (int) ((latLng.longitude - lonDegRemapped) * 60)) * 60;

            latSecEditText.setText(String.format(AppUtils.COORDINATES_MINUTES_FORMAT, latSecRemapped));
            lonSecEditText.setText(String.format(AppUtils.COORDINATES_MINUTES_FORMAT, lonSecRemapped));
        }
    }

    /**
     * Codes 0 to 3 select their own button. Every other value, 4 included, selects the fifth
     * button.
     */
    private void checkReservoir(int reservoir) {
        if (reservoir == 0) {
            reservoirToggleGroup.check(R.id.al_tg_btn_0);
        } else if (reservoir == 1) {
            reservoirToggleGroup.check(R.id.al_tg_btn_1);
        } else if (reservoir == 2) {
            reservoirToggleGroup.check(R.id.al_tg_btn_2);
        } else if (reservoir == 3) {
            reservoirToggleGroup.check(R.id.al_tg_btn_3);
        } else {
            reservoirToggleGroup.check(R.id.al_tg_btn_4);
        }
    }

    /**
     * Inverse of checkReservoir. If no button is checked, the id matches none of the five and 0 is
     * returned.
     */
    private int getCheckedReservoir() {
        if (reservoirToggleGroup.getCheckedButtonId() == R.id.al_tg_btn_0) {
            return 0;

        } else if (reservoirToggleGroup.getCheckedButtonId() == R.id.al_tg_btn_1) {
            return 1;

        } else if (reservoirToggleGroup.getCheckedButtonId() == R.id.al_tg_btn_2) {
            return 2;

        } else if (reservoirToggleGroup.getCheckedButtonId() == R.id.al_tg_btn_3) {
            return 3;

        } else if (reservoirToggleGroup.getCheckedButtonId() == R.id.al_tg_btn_4) {
            return 4;
        }
        return 0;
    }

    // Out-of-range result marks input that could not be parsed
    private double getLatitude() {
        // Each mode parses the fields that loadCoordinates fills for it. Minutes and seconds
        // accept a comma, so "30,5" is read as 30.5. Example in mode 2: 45, 45 and 45 give 45 +
        // 0.75 + 0.0125 = 45.7625.
        int coordinates = settings.getSettingsValue("units_coordinates");

        if (coordinates == 0) {
            try {
                return Double.parseDouble(latDegEditText.getText().toString().replace(",", "."));
            } catch (Exception e) {
                // -100.0 lies outside the ±90° latitude range. It is also returned for an unknown
                // setting.
                return -100.0;
            }//END catch
        } else if (coordinates == 1) {
            try {
                double latDeg = Double.parseDouble(latDegEditText.getText().toString());
                double latMin = Double.parseDouble(latMinEditText.getText().toString().replace(",", "."));
                return latDeg + latMin / 60.0;
            } catch (Exception e) {
                return -100.0;
            }//END catch
        } else if (coordinates == 2) {
            try {
                double latDeg = Double.parseDouble(latDegEditText.getText().toString());
                double latMin = Double.parseDouble(latMinEditText.getText().toString().replace(",", "."));
                double latSec = Double.parseDouble(latSecEditText.getText().toString().replace(",", "."));
                return latDeg + latMin / 60.0 + latSec / 3600.0;
            } catch (Exception e) {
                return -100.0;
            }//END catch
        }
        return -100.0;
    }

    // Out-of-range result marks input that could not be parsed
    private double getLongitude() {
        // Mirrors getLatitude using the longitude fields, and -200.0 lies outside the ±180° range.
        // Example in mode 1: 12 and "30,6" give 12 + 30.6 / 60 = 12.51.
        int coordinates = settings.getSettingsValue("units_coordinates");

        if (coordinates == 0) {
            try {
                return Double.parseDouble(lonDegEditText.getText().toString().replace(",", "."));
            } catch (Exception e) {
                return -200.0;
            }//END catch
        } else if (coordinates == 1) {
            try {
                double lonDeg = Double.parseDouble(lonDegEditText.getText().toString());
                double lonMin = Double.parseDouble(lonMinEditText.getText().toString().replace(",", "."));
                return lonDeg + lonMin / 60.0;
            } catch (Exception e) {
                return -200.0;
            }//END catch
        } else if (coordinates == 2) {
            try {
                double lonDeg = Double.parseDouble(lonDegEditText.getText().toString());
                double lonMin = Double.parseDouble(lonMinEditText.getText().toString().replace(",", "."));
                double lonSec = Double.parseDouble(lonSecEditText.getText().toString().replace(",", "."));
                return lonDeg + lonMin / 60.0 + lonSec / 3600.0;
            } catch (Exception e) {
                return -200.0;
            }//END catch
        }
        return -200.0;
    }

}

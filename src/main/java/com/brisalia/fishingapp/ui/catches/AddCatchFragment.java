/*
 * Lets the user record a new catch or edit an existing one, with name, note, date and time,
 * location, length, weight and photo. Length and weight are held in metric fields, lengthCm and
 * weightKg. They are converted to kg and grams, lb and oz, m and cm, or inches and eighths only
 * for the picker dialogs and the text fields, following the "units_weight" and "units_length"
 * settings. A catch ID in the arguments marks edit mode, and the presenter is attached in
 * onActivityCreated and detached in onDestroyView. The five date and time int fields are filled by
 * pickDate and then pickTime, and saveCatch turns them into a timestamp in seconds before handing
 * every value to the presenter's add or edit call and going back.
 */
package com.brisalia.fishingapp.ui.catches;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.common.AppConstants;
import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.utils.AppUtils;
import com.brisalia.fishingapp.utils.BitmapUtils;
import com.brisalia.fishingapp.utils.ImageManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the AddCatchContract.View for the injected presenter, which is attached in
 * onActivityCreated and detached in onDestroyView.
 */
public class AddCatchFragment extends Fragment implements Injectable, AddCatchContract.View {

    /**
     * Argument key for the ID of the catch being edited; its presence alone switches the fragment
     * into edit mode.
     */
    private static final String TAG_CATCH_ID = "catchID";

    /**
     * Public request codes for the photo intents, matched again in onActivityResult.
     */
    public static final int PICK_CATCH_IMAGE_GALLERY = 12;
    public static final int PICK_CATCH_IMAGE_CAMERA = 13;

    /**
     * Request codes for the runtime permission dialogs, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_GALLERY_REQ_CODE = 233;
    private static final int PERMISSIONS_CAMERA_REQ_CODE = 234;

    /**
     * Picker layouts chosen by showNumberPicker: kilograms and grams, metres and centimetres,
     * pounds and ounces, or inches and eighths.
     */
    private static final int PICKER_CONFIG_KG = 0;
    private static final int PICKER_CONFIG_CM = 1;
    private static final int PICKER_CONFIG_LB = 2;
    private static final int PICKER_CONFIG_IN = 3;


    @BindView(R.id.ac_length_edit_text) EditText lengthEditText;
    @BindView(R.id.ac_length_unit_edit_text) EditText lengthUnitEditText;
    @BindView(R.id.ac_weight_edit_text) EditText weightEditText;
    @BindView(R.id.ac_weight_unit_edit_text) EditText weightUnitEditText;
    @BindView(R.id.ac_name_edit_text) EditText nameEditText;
    @BindView(R.id.ac_note_edit_text) EditText noteEditText;
    @BindView(R.id.ac_date_edit_text) EditText dateEditText;
    @BindView(R.id.ac_location_edit_text) EditText locationEditText;

    @BindView(R.id.ac_photo_img_view) ImageView photoImageView;
    @BindView(R.id.ac_photo_placeholder) ImageView photoPlaceholderImageView;
    @BindView(R.id.ac_add_photo_text_view) TextView addPhotoTextView;

    @BindView(R.id.ac_date_clickable_view) View dateClickableView;
    @BindView(R.id.ac_location_clickable_view) View locationClickableView;
    @BindView(R.id.ac_length_clickable_view) View lengthClickableView;
    @BindView(R.id.ac_weight_clickable_view) View weightClickableView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound views are null.
     */
    Unbinder unbinder;

    @Inject AddCatchPresenter presenter;
    @Inject Settings settings;


    /**
     * Filled by loadLocations and offered by pickLocation; stays empty until locations arrive, so
     * the dialog then lists nothing.
     */
    private List<CatchLocation> locations = new ArrayList<>();
    /**
     * Set only through setLocation; saveCatch refuses to save while it is null.
     */
    private CatchLocation location = null;

    /**
     * The photo passed to the presenter on save; null means no photo, and pickPhoto then leaves
     * out the delete option.
     */
    private Bitmap catchImage;
    /**
     * Always kilograms: the LB picker and setWeight convert pounds and ounces back to kilograms
     * before storing.
     */
    private double weightKg = 0;
    /**
     * Always centimetres: the CM picker stores metres * 100 + centimetres, and setLength shows
     * values below 100 as whole centimetres.
     */
    private double lengthCm = 0;

    /**
     * The chosen catch date and time as Calendar fields, so month is zero-based; saveCatch and
     * both pickers rebuild the date from these five values.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    private int hour;
    private int minute;


    /**
     * A null catch puts no ID in the arguments, so the fragment opens in add mode.
     */
    public static AddCatchFragment newInstance(Catch catchToEdit) {
        Bundle arguments = new Bundle();

        if (catchToEdit != null) {
            arguments.putInt(TAG_CATCH_ID, catchToEdit.getCatchID());
        }

        AddCatchFragment fragment = new AddCatchFragment();

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_catch, container, false);

        // Binding must come before any of the view fields below are used.
        unbinder = ButterKnife.bind(this, view);


        dateClickableView.setOnClickListener(v -> pickDate());
        // Uses the KG picker when "units_weight" is 0 and the LB picker for any other value,
        // always seeding it with the stored kilograms.
        weightClickableView.setOnClickListener(v -> showNumberPicker(settings.getSettingsValue("units_weight")== 0? PICKER_CONFIG_KG : PICKER_CONFIG_LB, weightKg));
        // Same choice for length: 0 gives the metre and centimetre picker, anything else the inch
        // picker, seeded with the stored centimetres.
        lengthClickableView.setOnClickListener(v -> showNumberPicker(settings.getSettingsValue("units_length")== 0? PICKER_CONFIG_CM : PICKER_CONFIG_IN, lengthCm));
        locationClickableView.setOnClickListener(v -> pickLocation());
        photoPlaceholderImageView.setOnClickListener(v -> pickPhoto());
        photoImageView.setOnClickListener(v -> pickPhoto());

        // For these countries the add-photo label is set to the medium text size; setTextSize
        // takes sp, so the pixel dimension is divided by the display density first.
        String country = App.getInstance().getResources().getConfiguration().locale.getCountry();
        if ("DE".equals(country) || "IT".equals(country) || "PT".equals(country) || "BR".equals(country) || "JP".equals(country)) {
            addPhotoTextView.setTextSize(getResources().getDimension(R.dimen.text_size_medium) / getResources().getDisplayMetrics().density);
        }

       AppCompatActivity activity = (AppCompatActivity) getActivity();

        // In edit mode the fields are left for showCatch to fill; only a new catch starts at the
        // current date and time, with no location and with unit labels from the settings.
        if (isInEditMode()) {
            activity.getSupportActionBar().setTitle(R.string.edit_catch_title);
        } else {
            activity.getSupportActionBar().setTitle(R.string.new_catch_title);
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            setDate(calendar.getTime());
            setLocation(null);
            setupUnitLabels();
        }

        activity.getSupportActionBar().setHomeButtonEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without this the fragment's menu, including the save action, would not be shown.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The event bus registration and the presenter attach are undone in onDestroyView.
        App.getEventBus().register(this);

        // The presenter is attached before the catch and the locations are requested, and
        // showCatch and loadLocations receive what is loaded.
        presenter.attach(this);

        if (isInEditMode()) {
            presenter.loadCatch(getCatchToEditID());
        }

        presenter.loadCatchLocations();
    }

    @Override
    public void onDestroyView() {
        // Reverses onCreateView and onActivityCreated: unregisters, releases the bound views,
        // detaches the presenter and restores the action bar to the catches title with no up
        // button.
        super.onDestroyView();

        App.getEventBus().unregister(this);

        unbinder.unbind();

        presenter.detach();

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        activity.getSupportActionBar().setHomeButtonEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setTitle(R.string.catches);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the items already in the menu so only the add-catch menu is shown.
        menu.clear();
        inflater.inflate(R.menu.add_catch_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home hides the keyboard and goes back without saving; the save action runs saveCatch,
        // which goes back itself only when validation passes.
        switch (item.getItemId()) {
            case android.R.id.home:
                AppUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.action_save_catch:
                saveCatch();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private boolean isInEditMode() {
        // Checks only whether the key exists, which newInstance guarantees exactly when a catch
        // was passed.
        return getArguments().containsKey(TAG_CATCH_ID);
    }

    private int getCatchToEditID() {
        // The -1 default is returned only if the key is absent, which does not happen in edit
        // mode.
        return getArguments().getInt(TAG_CATCH_ID, -1);
    }

    /**
     * Builds the value dialog for the chosen configuration, splits currentValue into the picker
     * wheels and, on OK, joins the wheels back into kilograms or centimetres and passes them to
     * setWeight or setLength.
     */
    private void showNumberPicker(int configuration, double currentValue) {
        AppUtils.hideKeyboard(getActivity());

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());

        View view = getLayoutInflater().inflate(R.layout.dialog_value_picker, null);

        // Both weight layouts get the weight title; the CM and IN layouts get the length title.
        if (configuration == PICKER_CONFIG_KG || configuration == PICKER_CONFIG_LB) {
            builder.setTitle(getString(R.string.weight));
        } else {
            builder.setTitle(getString(R.string.length));
        }
        builder.setView(view);

        TextView valTextView0 = view.findViewById(R.id.dv_dec_text_view);
        NumberPicker dvNumberPicker0 = view.findViewById(R.id.dv_number_picker_dec0);
        NumberPicker dvNumberPicker1 = view.findViewById(R.id.dv_number_picker_dec1);

        TextView valTextView1 = view.findViewById(R.id.dv_uni_text_view);
        NumberPicker dvNumberPicker2 = view.findViewById(R.id.dv_number_picker_uni0);
        NumberPicker dvNumberPicker3 = view.findViewById(R.id.dv_number_picker_uni1);
        NumberPicker dvNumberPicker4 = view.findViewById(R.id.dv_number_picker_uni2);


        // KG layout: one wheel of whole kilograms from 0 to 500 and three single-digit wheels for
        // the fraction, read as tenths, hundredths and thousandths.
        if (configuration == PICKER_CONFIG_KG) {
            valTextView0.setText(R.string.kg);
            valTextView1.setText(R.string.g);

            dvNumberPicker1.setVisibility(View.GONE);

            dvNumberPicker0.setMinValue(0);
            dvNumberPicker0.setMaxValue(500);
            dvNumberPicker2.setMinValue(0);
            dvNumberPicker2.setMaxValue(9);
            dvNumberPicker3.setMinValue(0);
            dvNumberPicker3.setMaxValue(9);
            dvNumberPicker4.setMinValue(0);
            dvNumberPicker4.setMaxValue(9);

            // Small offset compensates floating point error before splitting into digits
            int dec = (int) currentValue;
            double remainder = currentValue + 0.00001 - dec;
            // For 2.345 kg, dec is 2 and remainder 0.34501. Tenths is 3.4501, so uni0 is 3 and uni1
            // is 4. Hundredths is 34.501, so uni2 is 5.
            double tenths = remainder * 10;
            int uni0 = (int) tenths;
            int uni1 = (int) ((tenths - uni0) * 10);
            double hundredths = remainder * 100;
            int uni2 = (int) ((hundredths - (int) hundredths) * 10);

            dvNumberPicker0.setValue(dec);
            dvNumberPicker2.setValue(uni0);
            dvNumberPicker3.setValue(uni1);
            dvNumberPicker4.setValue(uni2);

        } else if (configuration == PICKER_CONFIG_LB) {
            // LB layout: whole pounds from 0 to 1000 and ounces from 0 to 15, so each wheel value
            // stays below one pound.
            valTextView0.setText(R.string.lb);
            valTextView1.setText(R.string.oz);

            dvNumberPicker1.setVisibility(View.GONE);
            dvNumberPicker3.setVisibility(View.GONE);
            dvNumberPicker4.setVisibility(View.GONE);

            dvNumberPicker0.setMinValue(0);
            dvNumberPicker0.setMaxValue(1000);
            dvNumberPicker2.setMinValue(0);
            dvNumberPicker2.setMaxValue(15);

            // Dividing kilograms by LBS_TO_KG gives pounds. A weight of 3.5 lb in kilograms gives
            // dec 3, and the remaining half pound divided by OZ_TO_KG gives uni0 8.
            int dec = (int) (currentValue / AppConstants.LBS_TO_KG + 0.00001);
            int uni0 = (int) ((currentValue - dec * AppConstants.LBS_TO_KG) / AppConstants.OZ_TO_KG + 0.00001);
            dvNumberPicker0.setValue(dec);
            dvNumberPicker2.setValue(uni0);

        } else if (configuration == PICKER_CONFIG_CM) {
            // CM layout: whole metres from 0 to 5 and centimetres from 0 to 99, which covers
            // lengths up to 599 cm.
            valTextView0.setText(R.string.m);
            valTextView1.setText(R.string.cm);

            dvNumberPicker1.setVisibility(View.GONE);
            dvNumberPicker3.setVisibility(View.GONE);
            dvNumberPicker4.setVisibility(View.GONE);

            dvNumberPicker0.setMinValue(0);
            dvNumberPicker0.setMaxValue(5);
            dvNumberPicker2.setMinValue(0);
            dvNumberPicker2.setMaxValue(99);

            // 123 cm gives dec 1 and uni0 (int)(123.00001 - 100) = 23.
            int dec = (int) (currentValue / 100d);
            int uni0 = (int) (currentValue + 0.00001 - dec * 100);
            dvNumberPicker0.setValue(dec);
            dvNumberPicker2.setValue(uni0);
        } else if (configuration == PICKER_CONFIG_IN) {
            // IN layout: whole inches from 0 to 400 and a second wheel whose eight positions show
            // the fractions 0 to ⅞ while returning indexes 0 to 7.
            valTextView0.setText(R.string.in);
            valTextView1.setVisibility(View.GONE);

            dvNumberPicker1.setVisibility(View.VISIBLE);
            dvNumberPicker2.setVisibility(View.GONE);
            dvNumberPicker3.setVisibility(View.GONE);
            dvNumberPicker4.setVisibility(View.GONE);

            dvNumberPicker0.setMinValue(0);
            dvNumberPicker0.setMaxValue(400);
            dvNumberPicker1.setMinValue(0);
            dvNumberPicker1.setMaxValue(7);

            final String[] displayedValues = {"0", "⅛", "¼", "⅜", "½", "⅝", "¾", "⅞"};
            dvNumberPicker1.setDisplayedValues(displayedValues);

            // Multiplying centimetres by AppConstants.IN_TO_CM gives inches, so dec is the
            // whole-inch count.
            int dec = (int) (currentValue * AppConstants.IN_TO_CM);

            // The small offset is subtracted so an exact eighth maps to itself. 10.25 in gives rem
            // 0.24999, index 2, shown as ¼. A whole number gives a negative rem and index 0. Any
            // other positive remainder moves up to the next eighth, and above ⅞ to the next inch.
            double rem = (currentValue * AppConstants.IN_TO_CM - dec) - 0.00001;
            int eightsRem = rem > 0 && rem < 0.125 ? 1 :              //⅛
                    rem > 0 && rem < 0.25 ? 2 :                       //¼
                    rem > 0 && rem < 0.375 ? 3 :                      //⅜
                    rem > 0 && rem < 0.5 ? 4 :                        //½
                    rem > 0 && rem < 0.625 ? 5 :                      //⅝
                    rem > 0 && rem < 0.75 ? 6 :                       //¾
                    rem > 0 && rem < 0.875 ? 7 : 0;                   //⅞

            // When the remainder is ⅞ or more, the eighths index falls back to 0 and the inch
            // count is carried up by one.
            dvNumberPicker0.setValue(rem < 0.875 ? dec : dec + 1);
            dvNumberPicker1.setValue(eightsRem);
        }

        // The OK handler reads the same configuration that chose the layout, so it always decodes
        // the wheels that were shown.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            if (configuration == PICKER_CONFIG_KG) {
                // The three digit wheels are joined as text and read as thousandths. Wheels 2, 3,
                // 4 and 5 give "345", so 345 / 1000 = 0.345 and the weight is 2.345 kg.
                double weight = dvNumberPicker0.getValue() + new Double(String.valueOf(dvNumberPicker2.getValue()) + String.valueOf(dvNumberPicker3.getValue()) + String.valueOf((dvNumberPicker4.getValue())))/1000;
                setWeight(weight);
            } else if (configuration == PICKER_CONFIG_LB) {
                double lb = dvNumberPicker0.getValue();
                double oz = dvNumberPicker2.getValue();
                // Ounces are turned into pounds by dividing by 16. 3 lb 8 oz gives 3 * LBS_TO_KG +
                // 0.5 * LBS_TO_KG, which is 3.5 lb in kilograms.
                double weight = lb * AppConstants.LBS_TO_KG + ((oz / 16) * AppConstants.LBS_TO_KG);
                setWeight(weight);
            } else if (configuration == PICKER_CONFIG_CM) {
                // 1 m and 23 cm is stored as 123 cm.
                setLength(dvNumberPicker0.getValue() * 100 + dvNumberPicker2.getValue());
            } else if (configuration == PICKER_CONFIG_IN) {
                double inch = dvNumberPicker0.getValue();
                double eights = dvNumberPicker1.getValue();
                // Dividing inches by IN_TO_CM gives centimetres. 10 in at index 2 gives (10 + 2 /
                // 8) / IN_TO_CM, which is 10.25 inches in centimetres.
                double centimeters = (inch / AppConstants.IN_TO_CM + eights / 8 / AppConstants.IN_TO_CM);
                setLength(centimeters);
            }
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});

        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Lists the loaded locations with a plain ArrayAdapter, so each row shows the CatchLocation's
     * toString text.
     */
    private void pickLocation() {
        AppUtils.hideKeyboard(getActivity());

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(R.string.catch_location);

        final ArrayAdapter<CatchLocation> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.dialog_list_item_location);
        arrayAdapter.addAll(locations);
        // Tapping a row sets the location at once; OK and Cancel only close the dialog.
        builder.setAdapter(arrayAdapter, (dialog, which) -> {
            CatchLocation location = arrayAdapter.getItem(which);
            setLocation(location);
        });

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {

        });

        builder.setNegativeButton(R.string.cancel,  (dialog, which) -> {

        });

        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows a date picker, and on OK stores the day and then opens the time picker so date and
     * time are picked in one flow.
     */
    private void pickDate() {
        AppUtils.hideKeyboard(getActivity());

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());

        View view = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);

        builder.setView(view);

        final DatePicker datePicker = view.findViewById(R.id.dp_date_picker);

        Calendar calendar = Calendar.getInstance();
        // The picker always opens on today's date, not on the stored catch date.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            year = datePicker.getYear();
            month = datePicker.getMonth();
            dayOfMonth = datePicker.getDayOfMonth();

            // The date text is refreshed straight away with the stored hour and minute, before the
            // time dialog returns. The seconds of the current time stay in the Calendar.
            Calendar calendarDate = Calendar.getInstance();
            calendarDate.set(Calendar.YEAR, year);
            calendarDate.set(Calendar.MONTH, month);
            calendarDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendarDate.set(Calendar.HOUR_OF_DAY, hour);
            calendarDate.set(Calendar.MINUTE, minute);

            setDate(calendarDate.getTime());
            // Runs only after OK; cancelling the date dialog leaves the date, time and text
            // unchanged.
            pickTime();
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });

        Dialog dialog = builder.create();
        dialog.show();
    }

    private void pickTime() {
        // Shows a time picker seeded from the stored hour and minute; on OK it saves them and
        // rebuilds the displayed date from all five fields.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());

        View view = getLayoutInflater().inflate(R.layout.dialog_time_picker, null);

        builder.setView(view);

        final TimePicker timePicker = view.findViewById(R.id.tp_time_picker);

        // setHour and getHour exist from API 23 (M); older releases use the current-hour and
        // current-minute methods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }


        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hour = timePicker.getHour();
                minute = timePicker.getMinute();
            } else {
                hour = timePicker.getCurrentHour();
                minute = timePicker.getCurrentMinute();
            }

            Calendar calendarDate = Calendar.getInstance();
            calendarDate.set(Calendar.YEAR, year);
            calendarDate.set(Calendar.MONTH, month);
            calendarDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendarDate.set(Calendar.HOUR_OF_DAY, hour);
            calendarDate.set(Calendar.MINUTE, minute);
            setDate(calendarDate.getTime());
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });

        Dialog dialog = builder.create();
        dialog.show();
    }

    private void pickPhoto() {
        // The delete option is shown only while a photo is held, so indexes 0 and 1 always mean
        // camera and gallery and index 2 means delete.
        CharSequence[] defaultOptions = new CharSequence[] {
                getString(R.string.take_photo),
                getString(R.string.add_from_photos),
        };

        CharSequence[] additionalOptions = new CharSequence[] {
                getString(R.string.take_photo),
                getString(R.string.add_from_photos),
                getString(R.string.delete),
        };

        CharSequence[] options = defaultOptions;

        if (catchImage != null) {
            options = additionalOptions;
        }

        MaterialAlertDialogBuilder builder= new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(R.string.add__photo);
        builder.setItems(options, (dialog, which) -> {
            switch (which) {
                case 0: {
                    requestPhotoFromCamera();
                    break;
                }
                case 1:
                    requestPhotoFromGallery();
                    break;
                case 2:
                    deleteCurrentPhoto();
                    break;
            }
        });
        builder.show();
    }

    /**
     * Below API 23 permissions are granted at install time, so the camera opens directly;
     * otherwise a missing grant is requested and onRequestPermissionsResult opens the camera on
     * success.
     */
    private void requestPhotoFromCamera() {
        String permission = Manifest.permission.CAMERA;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                pickPhotoFromCamera();
            } else {
                requestPermissions(new String[] {permission}, PERMISSIONS_CAMERA_REQ_CODE);
            }
        } else {
            pickPhotoFromCamera();
        }
    }

    /**
     * The gallery opens directly only when both storage permissions are granted; otherwise a
     * request is made and onRequestPermissionsResult opens the gallery if the first result is
     * granted.
     */
    private void requestPhotoFromGallery() {
        String readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionReadStorageCheck = getActivity().checkSelfPermission(readStoragePermission);
            int permissionWriteStorageCheck = getActivity().checkSelfPermission(writeStoragePermission);

            if (permissionReadStorageCheck == PackageManager.PERMISSION_GRANTED && permissionWriteStorageCheck == PackageManager.PERMISSION_GRANTED) {
                pickPhotoFromGallery();
            } else {
                requestPermissions(new String[] { readStoragePermission }, PERMISSIONS_GALLERY_REQ_CODE);
            }
        } else {
            pickPhotoFromGallery();
        }
    }

    private void pickPhotoFromCamera() {
        // No output URI is supplied, so the camera returns a small bitmap in the "data" extra,
        // which onActivityResult reads.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, PICK_CATCH_IMAGE_CAMERA);
    }

    private void pickPhotoFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started through the activity rather than the fragment, so the result goes to the
        // activity's onActivityResult with this request code.
        getActivity().startActivityForResult(intent, PICK_CATCH_IMAGE_GALLERY);
    }

    /**
     * Clears the held bitmap as well as the view, so a later save passes no photo.
     */
    private void deleteCurrentPhoto() {
        catchImage = null;
        photoImageView.setImageResource(0);
        changePhotoPlaceholderVisibility(true);
    }

    private void changePhotoPlaceholderVisibility(boolean isEnabled) {
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout while the photo
        // is shown.
        photoPlaceholderImageView.setVisibility(isEnabled? View.VISIBLE : View.INVISIBLE);
    }

    private void setDate(Date date) {
        // Short date and time in the device's default locale, with no seconds shown.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        dateEditText.setText(dateFormat.format(date));
    }

    private void setLocation(CatchLocation location) {
        // Stored before the text changes, so saveCatch sees the same value the field shows.
        this.location = location;

        if (location != null) {
            locationEditText.setText(location.getName());
            locationEditText.setTextColor(getResources().getColor(R.color.ColorBlack));
        } else {
            locationEditText.setText(getString(R.string.tap_to_set_location));
            locationEditText.setTextColor(getResources().getColor(R.color.ColorGray3));
        }
    }

    /**
     * Stores the centimetres and writes them in the unit from "units_length"; values other than 0
     * and 1 store the length without changing the text.
     */
    private void setLength(double length) {
        lengthCm = length;

        int unit = settings.getSettingsValue("units_length");
        if (unit == 0) {
            // Below one metre the length is shown as whole centimetres, so 45.7 shows "45"; from
            // 100 cm it is shown in metres, so 123 is formatted from 1.23.
            if (length < 100) {
                int lengthTruncate = (int) length;
                lengthEditText.setText(String.valueOf(lengthTruncate));
                lengthUnitEditText.setText(R.string.cm);
            } else {
                lengthEditText.setText(String.format(AppUtils.WEIGHT_M_FORMAT, length / 100));
                lengthUnitEditText.setText(R.string.m);
            }
        } else if (unit == 1) {
            int inch = (int) (length * AppConstants.IN_TO_CM);
            // Same eighths rounding as the IN picker, with an offset of 0.0001, and the same
            // carry above ⅞. The fraction is appended to the inch count, as in "10¼".
            double rem = (length * AppConstants.IN_TO_CM) - inch - 0.0001;
            String eightsRem = rem > 0 && rem < 0.125 ? "⅛" :              //⅛
                    rem > 0 && rem < 0.25 ? "¼" :                       //¼
                    rem > 0 && rem < 0.375 ? "⅜" :                      //⅜
                    rem > 0 && rem < 0.5 ? "½" :                        //½
                    rem > 0 && rem < 0.625 ? "⅝" :                      //⅝
                    rem > 0 && rem < 0.75 ? "¾" :                       //¾
                    rem > 0 && rem < 0.875 ? "⅞" : "";                   //⅞
            // The inch count and the fraction form one string, and the unit field shows the inch
            // label.
            lengthEditText.setText(String.valueOf(rem < 0.875 ? inch : inch + 1) + eightsRem);
            lengthUnitEditText.setText(R.string.in);
        }
    }

    /**
     * Stores the kilograms and writes them in the unit from "units_weight"; values other than 0
     * and 1 leave the text as it was.
     */
    private void setWeight(double weight) {
        weightKg = weight;

        int unit = settings.getSettingsValue("units_weight");
        if (unit == 0) {
            weightEditText.setText(String.format(AppUtils.WEIGHT_KG_FORMAT, weight));
            weightUnitEditText.setText(R.string.kg);
        } else if (unit == 1) {
            // The small offset keeps a picked 14 oz, which comes back as 13.999999999999998, at 14.
            int pounds = (int) (weight / AppConstants.LBS_TO_KG + 0.00001);
            int ounces = (int) ((weight - pounds * AppConstants.LBS_TO_KG) / AppConstants.OZ_TO_KG + 0.00001);

            // With ounces the pounds and ounces both go into the value field and the unit field is
            // emptied; a whole number of pounds shows only the number, with the lb label in the
            // unit field.
            if (ounces > 0) {
                weightEditText.setText(pounds + " " + getString(R.string.lb) + " " + ounces + " " + getString(R.string.oz));
                weightUnitEditText.setText("");
            } else {
                weightEditText.setText(pounds + "");
                weightUnitEditText.setText(R.string.lb);
            }
        }
    }

    /**
     * Used only for a new catch, where no value exists yet; in edit mode setLength and setWeight
     * write the labels. Any non-zero setting selects lb or in.
     */
    private void setupUnitLabels() {
        int weightUnit = settings.getSettingsValue("units_weight");

        if (weightUnit == 0)
            weightUnitEditText.setText(R.string.kg);
        else
            weightUnitEditText.setText(R.string.lb);

        int lengthUnit = settings.getSettingsValue("units_length");

        if (lengthUnit == 0)
            lengthUnitEditText.setText(R.string.cm);
        else
            lengthUnitEditText.setText(R.string.in);
    }


    /**
     * Checks the name and the location, sends the catch to the presenter as new or as an edit,
     * then goes back.
     */
    private void saveCatch() {
        String catchName = nameEditText.getText().toString();
        String note = noteEditText.getText().toString();

        // Rebuilt from the five stored fields. The seconds of the current time stay in the
        // Calendar and carry into the timestamp.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);


        // The presenter receives seconds, and millisecond values are truncated; showCatch
        // multiplies by 1000 on the way back.
        long timestamp = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis());

        // The name check comes first, so with both name and location missing only the name alert
        // is shown. Either failure returns without saving and stays on the screen.
        if (catchName == null || catchName.isEmpty()) {
            AppUtils.showAlert(getContext(), getString(R.string.warning), getString(R.string.alert_enter_catch_name));
            return;
        } else if (location == null) {
            AppUtils.showAlert(getContext(), getString(R.string.warning), getString(R.string.alert_select_catch_location));
            return;
        }

        AppUtils.hideKeyboard(getActivity());

        if (isInEditMode()) {
            // Length and weight always go out in centimetres and kilograms, whatever units are
            // shown; catchImage may be null.
            presenter.editCatch(getCatchToEditID(), catchName, note, lengthCm, weightKg, timestamp, location, catchImage);
        } else {
            presenter.addCatch(catchName, note, lengthCm, weightKg, timestamp, location, catchImage);
        }

        // Leaves right after the presenter call, before any result from it is known.
        getActivity().onBackPressed();
    }

    /**
     * Fills every field from a loaded catch. The five date and time fields are set too, so a later
     * time pick or a save without changes keeps the stored time.
     */
    @Override
    public void showCatch(Catch catchData) {
        nameEditText.setText(catchData.getName());
        noteEditText.setText(catchData.getNote());

        // The stored timestamp is in seconds; the 1000L keeps the multiplication in long
        // arithmetic.
        Date date = new Date(catchData.getTimestamp() * 1000L);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        setDate(date);
        setLocation(catchData.getLocation());
        setLength(catchData.getLength());
        setWeight(catchData.getWeight());

        // Both Glide caches are skipped, so each load reads the current photo for this catch ID
        // rather than a cached copy.
        Glide.with(getActivity())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).
                load(ImageManager.catchPhotoUri(catchData.getCatchID())).
                into(new CustomTarget<Bitmap>() {
                    // Nothing to release: the bitmap stays in catchImage and the view.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Left before the photo arrived: the unbinder has cleared the views.
                        if (photoImageView == null)
                            return;
                        photoImageView.setImageBitmap(resource);
                        // Keeping the loaded bitmap means that saving without touching the photo
                        // passes it back to the presenter.
                        catchImage = resource;
                        changePhotoPlaceholderVisibility(false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery result changes nothing.
        if (resultCode == Activity.RESULT_CANCELED)
            return;

        switch (requestCode) {
            case PICK_CATCH_IMAGE_CAMERA:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The camera result carries only the small bitmap from the "data" extra.
                    catchImage = (Bitmap) data.getExtras().get("data");
                    photoImageView.setImageBitmap(catchImage);
                    changePhotoPlaceholderVisibility(false);
                }
                break;
            case PICK_CATCH_IMAGE_GALLERY:
                try {
                    // The gallery URI yields a thumbnail to save, while Glide shows the image from
                    // the same URI. If getThumbnail throws, catchImage and the view stay as they
                    // were.
                    catchImage = BitmapUtils.getThumbnail(getActivity(), data.getData());
                    Glide.with(getActivity()).load(data.getData()).into(photoImageView);
                    changePhotoPlaceholderVisibility(false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_GALLERY_REQ_CODE:
                // Only the first result is checked, and a denial simply does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickPhotoFromGallery();
                }
                break;
            case PERMISSIONS_CAMERA_REQ_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickPhotoFromCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Shows presenter errors as a long toast.
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void loadLocations(List<CatchLocation> catchLocations) {
        // Adds to the list pickLocation shows; entries already there are kept.
        locations.addAll(catchLocations);
    }
}

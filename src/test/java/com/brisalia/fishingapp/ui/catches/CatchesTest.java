/*
 * Drives the catches tab of MainActivity under Robolectric. Each test opens the add form from the
 * list, fills it through the number-picker dialogs and the location chooser, saves from the menu,
 * then checks the list rows, the database and stored photos. The form is looked up by fragment tag
 * on every use because opening, saving and reopening change which fragment holds it. setUp stores
 * a second location before the activity starts, so the location dialog offers two places.
 */
package com.brisalia.fishingapp.ui.catches;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.TestApp;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.Settings;
import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.utils.ImageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatchesTest {

    private App app;
    private MainActivity activity;
    /**
     * Catches list fragment found once after its tab is selected; the add button, rows, taps and
     * long presses all go through it.
     */
    private CatchesFragment tab;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // Stored before the activity starts so the location dialog lists it; pick index 1 in
        // addCatch reaches it, as the second row in the first test shows.
        app.getDbHelper().addLocation("Lake Garda", "North shore", 45.69, 10.63, 0);
        activity = TestApp.start().get();
        TestApp.selectTab(activity, R.id.navigation_catches);
        tab = (CatchesFragment) activity.getSupportFragmentManager().findFragmentByTag("Catches");
    }

    /**
     * Looked up afresh on every call rather than cached, since a tapped row or a new add opens a
     * different form fragment.
     */
    private AddCatchFragment form() {
        return (AddCatchFragment) activity.getSupportFragmentManager().findFragmentByTag("CatchFragment");
    }

    private static void setPicker(View dialogView, int id, int value) {
        ((NumberPicker) dialogView.findViewById(id)).setValue(value);
    }

    /** Fills a new catch through the form's own pickers and saves it. */
    private void addCatch(String name, int kg, int grams, int metres, int centimetres, int place) throws Exception {
        TestApp.click(tab, R.id.list_add_button);
        AddCatchFragment form = form();
        ((EditText) form.getView().findViewById(R.id.ac_name_edit_text)).setText(name);

        TestApp.click(form, R.id.ac_weight_clickable_view);
        // Any picker id leads to the dialog's root view, from which every picker in it can be set.
        View picker = TestApp.latestDialog().findViewById(R.id.dv_number_picker_dec0).getRootView();
        setPicker(picker, R.id.dv_number_picker_dec0, kg);
        // Grams are split into three digit pickers: 500 gives 5, 0, 0, and 375 would give 3, 7, 5.
        setPicker(picker, R.id.dv_number_picker_uni0, grams / 100);
        setPicker(picker, R.id.dv_number_picker_uni1, grams / 10 % 10);
        setPicker(picker, R.id.dv_number_picker_uni2, grams % 10);
        TestApp.confirmDialog();

        TestApp.click(form, R.id.ac_length_clickable_view);
        picker = TestApp.latestDialog().findViewById(R.id.dv_number_picker_dec0).getRootView();
        // Metres go on the first picker and centimetres on the second: 0 and 45 show as 45 cm, 1
        // and 20 as 1.20 m.
        setPicker(picker, R.id.dv_number_picker_dec0, metres);
        setPicker(picker, R.id.dv_number_picker_uni0, centimetres);
        TestApp.confirmDialog();

        TestApp.click(form, R.id.ac_location_clickable_view);
        // Picks by position in the location dialog; 0 is the location stored first.
        TestApp.pickInDialog(place);

        TestApp.menu(form, R.id.action_save_catch);
    }

    @Test
    public void addedCatchesAreListedWithTheirPlacesAndSizes() throws Exception {
        addCatch("Pike", 2, 500, 0, 45, 0);
        // After saving, the form has closed and the bottom navigation is shown again; opening a
        // catch for editing hides it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigationView).getVisibility());
        addCatch("Carp", 12, 0, 1, 20, 1);

        List<String> rows = TestApp.rows(tab);
        assertEquals(2, rows.size());
        // Rows read as name, weight and length, then place: 2 kg 500 g shows as 2.5 kg and 12 kg 0
        // g as 12 kg.
        assertTrue(rows.get(0), rows.get(0).startsWith("Pike | 2.5 kg, 45 cm · Brighton Pier · "));
        assertTrue(rows.get(1), rows.get(1).startsWith("Carp | 12 kg, 1.20 m · Lake Garda · "));
    }

    @Test
    public void aCatchOpensForEditingAndKeepsTheChange() throws Exception {
        addCatch("Pike", 2, 500, 0, 45, 0);
        TestApp.tapRow(tab, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNavigationView).getVisibility());
        EditText name = form().getView().findViewById(R.id.ac_name_edit_text);
        assertEquals("Pike", name.getText().toString());
        // The weight field keeps three decimals, so 2 kg 500 g reads 2.500.
        assertEquals("2.500", ((EditText) form().getView().findViewById(R.id.ac_weight_edit_text)).getText().toString());

        name.setText("Big pike");
        TestApp.menu(form(), R.id.action_save_catch);
        List<String> rows = TestApp.rows(tab);
        // Editing updates the same catch rather than adding a second row.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Big pike | 2.5 kg, 45 cm · Brighton Pier"));
    }

    @Test
    public void poundsOuncesAndInchesShowBackAsPicked() throws Exception {
        Settings settings = new Settings(app.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE));
        // Both unit settings are changed before the form opens, so its pickers take pounds, ounces
        // and inches from the start.
        settings.setSettingsValue("units_weight", 1);
        settings.setSettingsValue("units_length", 1);
        TestApp.click(tab, R.id.list_add_button);
        ((EditText) form().getView().findViewById(R.id.ac_name_edit_text)).setText("Bass");
        TestApp.click(form(), R.id.ac_weight_clickable_view);
        View picker = TestApp.latestDialog().findViewById(R.id.dv_number_picker_dec0).getRootView();
        // In these units the first weight picker holds pounds and the second ounces: 2 and 14 give
        // 2 lb 14 oz.
        setPicker(picker, R.id.dv_number_picker_dec0, 2);
        setPicker(picker, R.id.dv_number_picker_uni0, 14);
        TestApp.confirmDialog();
        TestApp.click(form(), R.id.ac_length_clickable_view);
        // Only the first length picker is set, to 16; the second stays at 0, as checked after
        // reopening.
        setPicker(TestApp.latestDialog().findViewById(R.id.dv_number_picker_dec0).getRootView(), R.id.dv_number_picker_dec0, 16);
        TestApp.confirmDialog();
        assertEquals("2 lb 14 oz", ((EditText) form().getView().findViewById(R.id.ac_weight_edit_text)).getText().toString());
        assertEquals("16", ((EditText) form().getView().findViewById(R.id.ac_length_edit_text)).getText().toString());

        TestApp.click(form(), R.id.ac_location_clickable_view);
        TestApp.pickInDialog(0);
        TestApp.menu(form(), R.id.action_save_catch);
        assertTrue(TestApp.rows(tab).get(0), TestApp.rows(tab).get(0).startsWith("Bass | 2 lb 14 oz, 16 in"));
        // Reopening the saved catch must give back exactly the picked values, so the stored form
        // of 2 lb 14 oz and 16 in converts back without drift.
        TestApp.tapRow(tab, 0);
        TestApp.click(form(), R.id.ac_weight_clickable_view);
        assertEquals(14, ((NumberPicker) TestApp.latestDialog().findViewById(R.id.dv_number_picker_uni0)).getValue());
        // Cancelled so the weight dialog closes before the length dialog opens and latestDialog
        // refers to the new one.
        TestApp.pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        TestApp.click(form(), R.id.ac_length_clickable_view);
        assertEquals(16, ((NumberPicker) TestApp.latestDialog().findViewById(R.id.dv_number_picker_dec0)).getValue());
        assertEquals(0, ((NumberPicker) TestApp.latestDialog().findViewById(R.id.dv_number_picker_dec1)).getValue());
    }

    @Test
    public void aCatchWithoutANameIsRefused() throws Exception {
        TestApp.click(tab, R.id.list_add_button);
        // Saving with an empty name shows a message, keeps the form open and stores nothing.
        TestApp.menu(form(), R.id.action_save_catch);

        assertEquals("Enter the name of the catch.",
                ((TextView) TestApp.latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNotNull(form());
        assertEquals(0, app.getDbHelper().getCatchDao().countOf());
    }

    @Test
    public void aRefusedCameraPermissionStartsNothing() throws Exception {
        TestApp.click(tab, R.id.list_add_button);
        TestApp.click(form(), R.id.ac_photo_placeholder);
        // Index 0 of the photo-source dialog takes the camera path, which first asks for
        // permission.
        TestApp.pickInDialog(0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Takes the permission prompt off the started-activity queue, so the check below only sees
        // an activity started after the denial.
        shadowOf(activity).getNextStartedActivity(); // the permission dialog
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        TestApp.idle();

        // No camera intent follows the refused permission, and the form stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(form());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoFromTheGalleryIsKeptWithTheCatchAndDeletedWithIt() throws Exception {
        // An 800 by 600 PNG written to the cache directory is handed back as the gallery pick;
        // native graphics mode lets Bitmap.compress write real image data.
        File image = new File(app.getCacheDir(), "fish.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage permissions are granted up front so the gallery path runs without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        TestApp.click(tab, R.id.list_add_button);
        ((EditText) form().getView().findViewById(R.id.ac_name_edit_text)).setText("Perch");
        TestApp.click(form(), R.id.ac_location_clickable_view);
        TestApp.pickInDialog(0);
        TestApp.click(form(), R.id.ac_photo_placeholder);
        // Index 1 of the photo-source dialog opens the gallery with ACTION_PICK.
        TestApp.pickInDialog(1);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Returns the file's URI as the gallery result before saving.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        TestApp.menu(form(), R.id.action_save_catch);

        Catch saved = app.getDbHelper().getCatchDao().queryForAll().get(0);
        // The photo is stored under the saved catch's ID.
        assertTrue(ImageManager.hasCatchPhoto(saved.getCatchID()));
        ListView list = tab.getView().findViewById(R.id.list_view);
        // Builds a fresh row view from the list adapter to check that its image view is shown for
        // a catch with a photo.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.list_item_image_view).getVisibility());

        TestApp.tapRow(tab, 0);
        // Saving an edit without touching the photo must keep the stored file.
        TestApp.menu(form(), R.id.action_save_catch);
        assertTrue(ImageManager.hasCatchPhoto(saved.getCatchID()));

        // A long press and a confirmed dialog delete the catch, and its photo file is removed with
        // it.
        TestApp.longPressRow(tab, 0);
        TestApp.confirmDialog();
        assertEquals(0, TestApp.rows(tab).size());
        assertFalse(ImageManager.hasCatchPhoto(saved.getCatchID()));
    }
}

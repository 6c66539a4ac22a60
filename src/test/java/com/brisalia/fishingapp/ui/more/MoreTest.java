/*
 * Robolectric tests of the More tab, where units, tide datum and upgrade choices change other
 * parts of the app. Each test drives the app through TestApp: it switches tabs, taps rows of the
 * options list and answers dialogs. It then checks catch rows, stored tide days, toasts and the
 * premium flag that UserSession reads. The billing store is static, so it is emptied after every
 * test; a SKU owned in one test would otherwise make later tests premium.
 */
package com.brisalia.fishingapp.ui.more;

import android.content.Context;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingStore;
import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.TestApp;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.ui.upgrade.UpgradePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private App app;
    private UserSession userSession;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // Reads the preferences file named USER_SESSION_PREFS, so the premium flag the app writes
        // there can be read back without reaching into the app's objects.
        userSession = new UserSession(app.getSharedPreferences(UserSession.USER_SESSION_PREFS, Context.MODE_PRIVATE));
    }

    @After
    public void emptyTheStore() {
        // Runs after each test, whether it passed or failed, because BillingStore is used through
        // static calls and its contents outlive a single test.
        BillingStore.clear();
    }

    private Fragment fragment(String tag) {
        // Gives null when no fragment with that tag is added, so the callers' getView() calls
        // would then throw.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void tapOption(Fragment screen, int row) throws InterruptedException {
        ListView list = screen.getView().findViewById(R.id.options_list_view);
        // A null view and id 0 are enough here because only the position reaches the list's item
        // listener. TestApp.idle() is called before returning so the screen the tap opens can be
        // looked up by tag.
        list.performItemClick(null, row, 0);
        TestApp.idle();
    }

    private static int optionCount(Fragment screen) {
        // The number of options shown; it is 2 for a free user and 1 for a premium user, as the
        // upgrade tests assert.
        return ((ListView) screen.getView().findViewById(R.id.options_list_view)).getAdapter().getCount();
    }

    /** Picks choice of row on the units screen, opened from the more tab. */
    private void chooseUnit(int row, int choice) throws Exception {
        TestApp.selectTab(activity, R.id.navigation_more);
        // Row 0 of the More list opens the screen tagged "Units".
        tapOption(fragment("More"), 0);
        tapOption(fragment("Units"), row);
        TestApp.pickInDialog(choice);
        // Going back leaves the Units screen, so the next chooseUnit or tab switch starts from the
        // More screen.
        activity.onBackPressed();
        TestApp.idle();
    }

    @Test
    public void poundsAndInchesChosenInUnitsShowInTheCatches() throws Exception {
        // The catch needs an existing place, and the test takes the first stored location. It is
        // added before start so the Catches list shows it on first load.
        CatchLocation place = app.getDbHelper().getLocationDao().queryForAll().get(0);
        app.getDbHelper().addCatch("Pike", "", 45.7, 2.5, System.currentTimeMillis() / 1000, place);
        activity = TestApp.start().get();
        TestApp.selectTab(activity, R.id.navigation_catches);
        assertTrue(TestApp.rows(fragment("Catches")).get(0).startsWith("Pike | 2.5 kg, 45 cm"));

        // Rows 5 and 6 with choice 1 switch weight and length. For example, 2.5 kg is about 5.51
        // lb, which is 5 lb and about 8.2 oz, and 45.7 cm is about 17.99 in; the next assertion
        // expects "5 lb 8 oz, 18 in".
        chooseUnit(5, 1);
        chooseUnit(6, 1);
        TestApp.selectTab(activity, R.id.navigation_catches);
        assertTrue(TestApp.rows(fragment("Catches")).get(0), TestApp.rows(fragment("Catches")).get(0).startsWith("Pike | 5 lb 8 oz, 18 in"));
    }

    @Test
    public void theChosenDatumIsUsedByTheNextTidesRequest() throws Exception {
        activity = TestApp.start().get();
        // A data type of 0 on the first stored tide day is the default before any datum is chosen.
        assertEquals(0, app.getDbHelper().getTideDayDao().queryForAll().get(0).getDataType());

        // Row 4 is the datum. Picking choice 2 and opening the radar tab makes the next tide
        // request store days with data type 2.
        chooseUnit(4, 2);
        TestApp.selectTab(activity, R.id.navigation_radar);
        assertEquals(2, app.getDbHelper().getTideDayDao().queryForAll().get(0).getDataType());
    }

    @Test
    public void buyingTheUpgradeWithoutAStoreLeavesTheUserFree() throws Exception {
        activity = TestApp.start().get();
        TestApp.selectTab(activity, R.id.navigation_more);
        assertEquals(2, optionCount(fragment("More")));
        tapOption(fragment("More"), 1);
        assertNotNull(fragment("Upgrade"));
        // Confirming starts the purchase. With nothing owned, the billing client reports
        // BILLING_UNAVAILABLE to its listener, which leaves the flag unset and shows the toast.
        TestApp.confirmDialog();

        assertFalse(userSession.isPremiumUser());
        assertEquals("The purchase could not be made.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidUpgradeMakesTheUserPremium() throws Exception {
        activity = TestApp.start().get();
        // The SKU is owned after start, so premium is not set at launch. The purchase flow then
        // finds the SKU and reports OK.
        BillingStore.own(UpgradePresenter.PREMIUM_SKU);
        TestApp.selectTab(activity, R.id.navigation_more);
        tapOption(fragment("More"), 1);
        TestApp.confirmDialog();

        assertTrue(userSession.isPremiumUser());
        TestApp.selectTab(activity, R.id.navigation_catches);
        // Leaving and returning rebuilds the More list, which now hides the upgrade row.
        TestApp.selectTab(activity, R.id.navigation_more);
        assertEquals(1, optionCount(fragment("More")));
    }

    @Test
    public void aBoughtUpgradeIsRestoredWhenTheForecastStarts() throws Exception {
        // Owned before start, so premium here can only come from the purchases the app queries
        // while starting, not from a purchase flow.
        BillingStore.own(UpgradePresenter.PREMIUM_SKU);
        activity = TestApp.start().get();
        assertTrue(userSession.isPremiumUser());
    }
}

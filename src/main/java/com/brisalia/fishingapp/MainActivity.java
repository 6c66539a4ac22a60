/*
 * Hosts five tab fragments in one container and switches between them from the bottom navigation
 * bar by hiding the current tab and showing the chosen one, so each tab keeps its state. onCreate
 * either adds all five under fixed tags or, after a restore, finds them again by those tags.
 * activeFragment is saved and restored so that later hide and show calls act on the visible tab.
 * Extra screens open on top through openScreen with the bar hidden, and back removes them. The
 * activity also counts sessions, shows a rating prompt whose feedback opens an email app, and
 * forwards image results to the catch screen.
 */
package com.brisalia.fishingapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.ui.catches.AddCatchFragment;
import com.brisalia.fishingapp.ui.catches.CatchesFragment;
import com.brisalia.fishingapp.ui.locations.LocationsFragment;
import com.brisalia.fishingapp.ui.more.MoreFragment;
import com.brisalia.fishingapp.ui.notes.NotesFragment;
import com.brisalia.fishingapp.ui.radar.RadarFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Set by MainActivity_MembersInjector and returned from supportFragmentInjector, so fragments
     * hosted here can ask this activity for their own injection.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    /**
     * Injected session tracker, which onStart uses each time the activity starts.
     */
    @Inject
    UserSession userSession;
    /**
     * Assigned in ButterKnife.bind during onCreate, so it is null before that call.
     */
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;
    /**
     * These five instances are used only on a first launch. After a restore, onCreate replaces
     * each one with the fragment the manager recreated, and the new ones made here are dropped.
     */
    private RadarFragment radarFragment = new RadarFragment();
    private CatchesFragment catchesFragment = new CatchesFragment();
    private LocationsFragment locationsFragment = new LocationsFragment();
    private NotesFragment notesFragment = new NotesFragment();
    private MoreFragment moreFragment = new MoreFragment();
    /**
     * Read when the field is initialised, before onCreate, and used for every tab transaction that
     * follows.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Starts as radar because onCreate leaves radarFragment as the only unhidden fragment, or as
     * the tab saved with the state after a restore. It must always match the fragment currently
     * shown, since each tab switch hides it.
     */
    private Fragment activeFragment = radarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // A null bundle means a first launch, so the tabs must be added. On a restore the manager
        // has already re-added them, and adding them again would create duplicates.
        if (savedInstanceState == null) {
            // show main fragment
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Each tab is added under the tag that the restore branch looks up. Every tab except
            // radar is hidden in this same transaction, and radar is added last without a hide, so
            // it is the only one shown.
            transaction.add(R.id.container, moreFragment, "More").hide(moreFragment);
            transaction.add(R.id.container, notesFragment, "Notes").hide(notesFragment);
            transaction.add(R.id.container, locationsFragment, "Locations").hide(locationsFragment);
            transaction.add(R.id.container, catchesFragment, "Catches").hide(catchesFragment);
            transaction.add(R.id.container, radarFragment, "Radar");
            transaction.commit();
        } else {
            // After a rotation or a restore the fragment manager has brought the tabs back.
            radarFragment = (RadarFragment) fragmentManager.findFragmentByTag("Radar");
            catchesFragment = (CatchesFragment) fragmentManager.findFragmentByTag("Catches");
            locationsFragment = (LocationsFragment) fragmentManager.findFragmentByTag("Locations");
            notesFragment = (NotesFragment) fragmentManager.findFragmentByTag("Notes");
            moreFragment = (MoreFragment) fragmentManager.findFragmentByTag("More");
            // Reads back the reference stored in onSaveInstanceState, so the restored tab rather
            // than radar is the one the next switch hides.
            activeFragment = fragmentManager.getFragment(savedInstanceState, "active");
        }

        // The title starts as the forecast string even when another tab was restored, and it
        // changes only when a tab is selected.
        getSupportActionBar().setTitle(R.string.forecast);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ColorBackground)));
        getSupportActionBar().setElevation(0);
        // Both run on every creation, including after a rotation.
        initListeners();
        scheduleRateDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the background also counts as a session.
        userSession.increaseSessionCount();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The active tab is stored as a fragment reference, not as an index, and onCreate resolves
        // it with getFragment.
        fragmentManager.putFragment(outState, "active", activeFragment);
    }

    void initListeners() {

        // nav menu listener
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each branch hides the active tab, shows the chosen one, sets the title and
                // records the new active tab. Returning true lets the bar mark the item as
                // selected. Choosing the tab that is already active hides and then shows the same
                // fragment in one transaction, so it stays visible.
                if (item.getItemId() == R.id.navigation_radar) {
                    fragmentManager.beginTransaction().hide(activeFragment).show(radarFragment).commit();
                    // Radar takes its title from the fragment's current location instead of a
                    // fixed string, and its data is refreshed each time the tab is chosen.
                    getSupportActionBar().setTitle(radarFragment.getCurrentLocationName());
                    activeFragment = radarFragment;
                    radarFragment.refreshData();
                    return true;
                } else if (item.getItemId() == R.id.navigation_catches) {
                    fragmentManager.beginTransaction().hide(activeFragment).show(catchesFragment).commit();
                    getSupportActionBar().setTitle(R.string.catches);
                    activeFragment = catchesFragment;
                    return true;
                } else if (item.getItemId() == R.id.navigation_locations) {
                    fragmentManager.beginTransaction().hide(activeFragment).show(locationsFragment).commit();
                    getSupportActionBar().setTitle(R.string.locations);
                    activeFragment = locationsFragment;
                    return true;
                } else if (item.getItemId() == R.id.navigation_notes) {
                    fragmentManager.beginTransaction().hide(activeFragment).show(notesFragment).commit();
                    getSupportActionBar().setTitle(R.string.notes);
                    activeFragment = notesFragment;
                    return true;
                } else if (item.getItemId() == R.id.navigation_more) {
                    fragmentManager.beginTransaction().hide(activeFragment).show(moreFragment).commit();
                    getSupportActionBar().setTitle(R.string.more);
                    activeFragment = moreFragment;
                    return true;
                }
                // An unknown item id leaves the tabs unchanged and tells the bar not to select the
                // item.
                return false;
            }
        });
    }

    public Fragment getActiveFragment() {
        return activeFragment;
    }

    /**
     * Maps the active tab to its position on the bar, from radar at 0 to more at 4. Any value that
     * matches none of the first four tabs falls through to 4.
     */
    public int getActiveFragmentIndex() {
        if (activeFragment == radarFragment)
            return 0;
        if (activeFragment == catchesFragment)
            return 1;
        if (activeFragment == locationsFragment)
            return 2;
        if (activeFragment == notesFragment)
            return 3;
        return 4;
    }

    public void setBottomBarVisible(boolean visible) {
        // GONE takes the bar out of the layout as well as hiding it.
        bottomNavigationView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a screen over the active tab with the bottom bar hidden; back brings both back.
     */
    public void openScreen(Fragment screen, String tag) {
        setBottomBarVisible(false);
        // Because the transaction is on the back stack, a back press reverses all of it: the
        // screen is removed and the hidden tab is shown again. activeFragment is left unchanged
        // because that tab is still the one to return to.
        fragmentManager.beginTransaction().hide(activeFragment).add(R.id.container, screen, tag).addToBackStack(null).commit();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onBackPressed() {
        // Makes the bar visible after every back press, whether or not a screen was popped.
        super.onBackPressed();
        setBottomBarVisible(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward image pick / photo results to the catch screen
        if (requestCode == AddCatchFragment.PICK_CATCH_IMAGE_GALLERY || requestCode == AddCatchFragment.PICK_CATCH_IMAGE_CAMERA) {
            // The result reaches the catch screen only if it was added under the tag
            // CatchFragment, for example through openScreen. Otherwise the result is ignored.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("CatchFragment");
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void scheduleRateDialog() {
        // Built and shown from every onCreate. Text the user submits in the feedback form is
        // passed to sendEmail.
        new RatingDialog.Builder(this)
                .session(7)
                .threshold(3)
                .title(getResources().getString(R.string.rate_title, getString(R.string.app_name)))
                .positiveButtonText(getResources().getString(R.string.rate_remind_later))
                .negativeButtonText(getResources().getString(R.string.rate_never))
                .formTitle(getResources().getString(R.string.rate_submit_feedback))
                .formHint(getResources().getString(R.string.rate_feedback_text))
                .formSubmitText(getResources().getString(android.R.string.ok))
                .formCancelText(getResources().getString(android.R.string.cancel))
                .ratingBarColor(R.color.ColorBlue)
                .onRatingBarFormSumbit(s -> sendEmail(s))
                .build()
                .show();
    }

    private void sendEmail(String feedback) {
        // Adds the device model and OS release to the subject so the message shows which device
        // sent it. The app version is written as a literal.
        String subject = String.format("Support (%s - %s, Fishing App 1.3)", Build.MODEL, Build.VERSION.RELEASE);
        // The subject and the feedback are passed through Uri.encode so spaces and parentheses
        // survive inside the mailto URI. Cc is left empty and the body carries the feedback.
        String uriText = "mailto:" + "support@anglerhelp.example" +
                "?cc=" + "" +
                "&subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(feedback);
        // ACTION_SENDTO with a mailto URI targets email apps. If none can handle it, startActivity
        // throws and a toast is shown instead.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(uriText));
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, getString(R.string.alert_cant_send_email_msg), Toast.LENGTH_SHORT).show();
        }
    }

}

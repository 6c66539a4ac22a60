package com.brisalia.fishingapp;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheForecastOfTheExamplePlaceWithFiveTabs() throws Exception {
        MainActivity activity = TestApp.start().get();

        assertEquals("Brighton Pier", activity.getSupportActionBar().getTitle().toString());
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.navigation_radar, navigation.getSelectedItemId());
        assertEquals(0, activity.getActiveFragmentIndex());
    }
}

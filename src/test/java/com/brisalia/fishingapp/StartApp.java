/*
 * Runs the app under Robolectric with native graphics, lays out the decor view at a fixed pixel
 * size, prints the title, the selected tab and every visible text, and draws the view into a PNG.
 */
package com.brisalia.fishingapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the README says: the stand-in forecast server, then App and MainActivity
 * under Robolectric. Prints what the first screen shows and saves it as target/start-screen.png.
 * Not part of the test run; started with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Shares TestApp.start with the tests, so the screen is drawn after background loading has
     * finished.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = TestApp.start().get();
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the 360 by 640 dp screen of the Config at xhdpi density, which is
        // twice the dp size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // An explicit layout is needed before drawing, since the decor view has no size of its own
        // here.
        root.layout(0, 0, 720, 1280);

        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        System.out.println("Action bar title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Selected tab: " + navigation.getMenu().findItem(navigation.getSelectedItemId()).getTitle());
        System.out.println("On screen:");
        printTexts(root);

        // Drawn at the same size as the layout above, so the whole screen fits.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or this throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    private static void printTexts(View view) {
        // An invisible parent hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Lines after the first are indented like the first, so multi-line texts stay aligned.
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", "\n  "));
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in child order, which is roughly their order on
            // screen.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

package com.brisalia.fishingapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.ForecastServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the stand-in forecast server that the providers are pointed at, the app's start,
 * and waiting for the background work and what it posts back to the main thread.
 */
public final class TestApp {

    private static ForecastServer server;
    private static int port;

    private TestApp() {
    }

    /** Starts the stand-in server once and points the providers' settings at it. */
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = new ForecastServer(port);
            port = server.getPort();
            for (Map.Entry<String, String> address : server.addresses().entrySet()) {
                System.setProperty(address.getKey(), address.getValue());
            }
        }
    }

    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static ActivityController<MainActivity> start() throws Exception {
        startServer();
        return launch();
    }

    /** Starts the app with the stand-in server as it is, running or stopped. */
    public static ActivityController<MainActivity> launch() throws Exception {
        ActivityController<MainActivity> controller = create();
        idle();
        return controller;
    }

    /** Starts the app and leaves what it loads in the background to come in later. */
    public static ActivityController<MainActivity> create() throws Exception {
        // The bus outlives a test in the test process; a new one leaves earlier screens behind.
        Field bus = App.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(null, null);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Runs the main looper until the background thread has finished all it was given, a few
     * rounds over, since results may start more work.
     */
    public static void idle() throws InterruptedException {
        for (int round = 0; round < 6; round++) {
            AtomicBoolean done = runInBackground(() -> null);
            long deadline = System.currentTimeMillis() + 20000;
            while (!done.get() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(2);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Keeps the background thread busy until the latch is counted down. */
    public static CountDownLatch holdBackground() {
        CountDownLatch hold = new CountDownLatch(1);
        runInBackground(() -> {
            hold.await();
            return null;
        });
        return hold;
    }

    private static AtomicBoolean runInBackground(Callable<Object> task) {
        AtomicBoolean done = new AtomicBoolean();
        new AndroidAsyncExecutor().submit(task, new AsyncExecutor.ResultCallback<Object>() {
            @Override
            public void onComplete(Object result) {
                done.set(true);
            }

            @Override
            public void onError(Exception e) {
                done.set(true);
            }
        });
        return done;
    }

    public static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Taps row index of the list in the dialog on screen. */
    public static void pickInDialog(int index) throws InterruptedException {
        ListView list = latestDialog().getListView();
        View row = list.getAdapter().getView(index, null, list);
        list.performItemClick(row, index, list.getAdapter().getItemId(index));
        idle();
    }

    public static void pressDialogButton(int which) throws InterruptedException {
        latestDialog().getButton(which).performClick();
        idle();
    }

    public static void confirmDialog() throws InterruptedException {
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    public static void click(Fragment fragment, int viewId) throws InterruptedException {
        fragment.getView().findViewById(viewId).performClick();
        idle();
    }

    public static void menu(Fragment fragment, int itemId) throws InterruptedException {
        fragment.onOptionsItemSelected(new RoboMenuItem(itemId));
        idle();
    }

    /** The texts of the rows of a tab's list, title and subtitle joined by " | ". */
    public static List<String> rows(Fragment tab) {
        ListView list = tab.getView().findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.list_item_title_text_view)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.list_item_subtitle_text_view)).getText());
        }
        return rows;
    }

    public static void longPressRow(Fragment tab, int index) throws InterruptedException {
        ListView list = tab.getView().findViewById(R.id.list_view);
        list.getOnItemLongClickListener().onItemLongClick(list, null, index, 0);
        idle();
    }

    public static void tapRow(Fragment tab, int index) throws InterruptedException {
        ListView list = tab.getView().findViewById(R.id.list_view);
        list.performItemClick(null, index, 0);
        idle();
    }

    public static void selectTab(MainActivity activity, int itemId) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(itemId);
        idle();
    }
}

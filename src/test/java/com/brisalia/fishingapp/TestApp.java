package com.brisalia.fishingapp;

import android.os.Looper;

import com.brisalia.fishingapp.domain.executor.AndroidAsyncExecutor;
import com.brisalia.fishingapp.domain.executor.AsyncExecutor;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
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
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * Runs the main looper until the background thread has finished all it was given, a few
     * rounds over, since results may start more work.
     */
    public static void idle() throws InterruptedException {
        for (int round = 0; round < 6; round++) {
            AtomicBoolean done = new AtomicBoolean();
            new AndroidAsyncExecutor().submit(() -> null, new AsyncExecutor.ResultCallback<Object>() {
                @Override
                public void onComplete(Object result) {
                    done.set(true);
                }

                @Override
                public void onError(Exception e) {
                    done.set(true);
                }
            });
            long deadline = System.currentTimeMillis() + 20000;
            while (!done.get() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(2);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package com.torladex.shengfeng;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Test helpers: one stand-in server for the whole run, and waiting for answers posted to the main looper. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in server once and points the app's setting at it. */
    public static synchronized String startServer() {
        String base = System.getProperty("shengfeng.server");
        if (base == null) {
            try {
                StandInServer server = new StandInServer(0, new File("stubs/data"));
                server.start();
                base = server.getBaseUrl();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("shengfeng.server", base);
        }
        return base;
    }

    /** Runs the main looper until the condition holds (answers from the network arrive there). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

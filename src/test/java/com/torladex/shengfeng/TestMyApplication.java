package com.torladex.shengfeng;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Robolectric's test application: the app as it is, with the stand-in server running before the first screen. */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        AppTestSupport.startServer();
        enableClicks();
        super.onCreate();
    }

    /** ButterKnife turns clicks back on from a task on the main looper; a test that ended before it ran must not leave them off. */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.torladex.shengfeng;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/** Robolectric's test application: the app as it is, with the stand-in server running before the first screen. */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        AppTestSupport.startServer();
        // ButterKnife turns clicks back on from a task on the main looper; a test that ended before it ran must not leave them off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }
}

package com.torladex.shengfeng;

/** Robolectric's test application: the app as it is, with the stand-in server running before the first screen. */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        AppTestSupport.startServer();
        super.onCreate();
    }
}

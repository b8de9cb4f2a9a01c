/*
 * Launches SplashActivity under Robolectric with native rendering so views really draw, expects a
 * dialog to be showing once setup is done, and saves the screen with that dialog on top as a PNG.
 * It then clicks the dialog's tv_ok view and checks three results in order: the "first_in" flag is
 * stored as false, the splash finishes, and MainActivity is started from it.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.assertStarted;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.activity.SplashActivity;
import com.torladex.shengfeng.business.util.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start command: launches the app at its launcher screen and saves what it shows to target/start-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void firstRunShowsThePrivacyAlertAndAgreeingOpensMain() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // setup() has already run create, start and resume, so the dialog must be showing by now
        // or assertNotNull fails.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        View window = alert.getWindow().getDecorView();
        saveScreen(splash.getWindow().getDecorView(), window);

        window.findViewById(R.id.tv_ok).performClick();
        // The read uses true as its default, so a missing key also fails here; only a stored false
        // passes.
        assertFalse(MMKVUtil.getInstance().getBoolean("first_in", true));
        waitUntil(splash::isFinishing);
        assertStarted(splash, MainActivity.class);
    }

    private static void saveScreen(View screen, View alert) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        canvas.drawARGB(0x80, 0, 0, 0);
        // Centres the dialog on the screen: a 1080x1920 screen and a 900x600 dialog give a shift
        // of (90, 660).
        canvas.translate((screen.getWidth() - alert.getWidth()) / 2f, (screen.getHeight() - alert.getHeight()) / 2f);
        alert.draw(canvas);
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

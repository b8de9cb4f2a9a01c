/*
 * Covers SplashActivity's first-run alert and what happens once it is skipped. On a first run the
 * alert's two clickable spans open InfoActivity and a web page, and declining finishes the splash
 * without storing first_in as false and without starting anything. With first_in stored as false,
 * no alert shows and the splash finishes into MainActivity. If the answer sets isWap, it opens
 * WebViewActivity at wapUrl instead, and a failed answer falls back to MainActivity.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.answering;
import static com.torladex.shengfeng.AppTestSupport.assertStarted;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.torladex.shengfeng.baseui.WebViewActivity;
import com.torladex.shengfeng.business.activity.InfoActivity;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.activity.SplashActivity;
import com.torladex.shengfeng.business.util.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Launch, the parts StartTest leaves: the alert's links, disagreeing, later runs and the remote switch. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void alertLinksOpenAgreementAndPrivacyComingBackKeepsOneAlertAndDisagreeClosesTheApp() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The alert is the latest dialog, so its links and buttons are found under its window's
        // decor view.
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView content = alert.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links: index 0 starts InfoActivity with type 1, and index 1 starts a web
        // page at an http URL.
        assertEquals(2, links.length);

        links[0].onClick(content);
        assertEquals(1, assertStarted(splash, InfoActivity.class).getIntExtra("type", 0));
        links[1].onClick(content);
        assertTrue(assertStarted(splash, WebViewActivity.class).getStringExtra("url").startsWith("http"));
        // Running the lifecycle as on a return from a link page must not add a second alert; a
        // single fragment shows the alert was not shown again.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, splash.getSupportFragmentManager().getFragments().size());

        alert.findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());
        // Declining does not store first_in as false, so the alert comes back on the next launch.
        assertTrue(MMKVUtil.getInstance().getBoolean("first_in", true));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterRunsSkipTheAlertAndOpenMain() {
        // Storing first_in as false stands for an earlier run and sends the splash down the
        // no-alert path.
        MMKVUtil.getInstance().encode("first_in", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        waitUntil(splash::isFinishing);
        assertStarted(splash, MainActivity.class);
    }

    @Test
    public void remoteSwitchOnOpensItsWebPageInPlaceOfTheSplashAndAFailedAskOpensMain() {
        MMKVUtil.getInstance().encode("first_in", false);
        // isWap 1 makes the splash open wapUrl in WebViewActivity in place of MainActivity.
        answering(200, "{\"isWap\":1,\"wapUrl\":\"https://wap.example/\"}", () -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitUntil(splash::isFinishing);
            assertEquals("https://wap.example/", assertStarted(splash, WebViewActivity.class).getStringExtra("url"));
        });
        answering(500, "", () -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitUntil(splash::isFinishing);
            assertStarted(splash, MainActivity.class);
        });
    }
}

package com.torladex.shengfeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.fragment.MineFragment;
import com.torladex.shengfeng.business.util.OkHttpUtil;
import com.vincent.filepicker.activity.ImagePickActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cn.bmob.v3.BmobObject;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import standin.StandInServer;

/** Test helpers: the stand-in server, the main looper, and the screens, clicks and lists the tests share. */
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

    /** Runs the main looper 50 ms on, so that layout passes and short delays happen. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Clicks, then idles the main looper: ButterKnife's click debouncing re-enables clicks from there. */
    static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the next screen started from the context and returns its Intent. */
    static Intent assertStarted(ContextWrapper from, Class<?> cls) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Clicks the view and returns the Intent it started, checking its screen. */
    static Intent click(ContextWrapper from, View view, Class<?> opens) {
        tap(view);
        return assertStarted(from, opens);
    }

    /** Builds the screen the Intent asks for, up to resumed. */
    static <T extends Activity> T open(Intent intent, Class<T> cls) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the main screen and selects a tab of its bottom bar. */
    static ActivityController<MainActivity> openTab(int item) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The view of the mine tab. */
    static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("mine tab not shown");
    }

    /** Rows of the list, 0 before it has an adapter. */
    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at position, scrolled into view and laid out. */
    static View row(RecyclerView rv, int position) {
        idle();
        rv.scrollToPosition(position);
        idle();
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    /** The text of a TextView under the parent. */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What a pull gesture ends in: the layout's refresh listener, with the spinner showing. */
    static void pullToRefresh(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
        idle();
    }

    /** Waits until the Bmob stand-in has no call in flight. */
    static void waitForBmobCalls() {
        OkHttpClient bmob = ReflectionHelpers.getStaticField(BmobObject.class, "CLIENT");
        waitUntil(() -> bmob.dispatcher().runningCallsCount() == 0);
    }

    /** Runs the steps while every OkHttpUtil request is answered with the code and body, not by the server. */
    static void answering(int code, String body, Runnable steps) {
        OkHttpClient client = ReflectionHelpers.getField(OkHttpUtil.getInstance(), "mClient");
        ReflectionHelpers.setField(OkHttpUtil.getInstance(), "mClient", client.newBuilder().addInterceptor(chain ->
                new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("answer")
                        .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()).build());
        try {
            steps.run();
        } finally {
            ReflectionHelpers.setField(OkHttpUtil.getInstance(), "mClient", client);
        }
    }

    /** Opens the picker the screen started for requestCode, taps the picture and hands the result back. */
    static void pick(Activity screen, int requestCode, File picture) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        ImagePickActivity picker = open(request.intent, ImagePickActivity.class);
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (picture.getName().equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** A noisy PNG (too big for Luban to skip) in a public folder of external storage. */
    static File writePng(String folder, String name, int width, int height) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(width);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        return file;
    }
}

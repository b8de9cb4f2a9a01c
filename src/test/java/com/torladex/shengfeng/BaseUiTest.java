/*
 * Robolectric tests that drive the app's shared helpers through real screens: image loading into
 * views and into bitmaps, the alert and loading dialogs, a fragment's page-status layout, the
 * permission flow with its rationale and settings dialogs, the thread pool, the web route, and the
 * local stores for tokens, logs and camera files. Most tests build an InfoActivity through
 * screen() as a context and host. They rely on AppTestSupport's waitUntil and idle to let
 * background work and the main looper finish before asserting, and on text, open and assertStarted
 * to read views and follow started activities.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.assertStarted;
import static com.torladex.shengfeng.AppTestSupport.idle;
import static com.torladex.shengfeng.AppTestSupport.open;
import static com.torladex.shengfeng.AppTestSupport.text;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static com.torladex.shengfeng.AppTestSupport.writePng;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torladex.shengfeng.baseui.BaseFragment;
import com.torladex.shengfeng.baseui.WebViewActivity;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.baseui.utils.PermissionUtil;
import com.torladex.shengfeng.baseui.utils.ThreadPoolUtil;
import com.torladex.shengfeng.baseui.view.LoadingDialog;
import com.torladex.shengfeng.baseui.widget.BaseAlertDialog;
import com.torladex.shengfeng.business.activity.InfoActivity;
import com.torladex.shengfeng.business.fragment.MessageFragment;
import com.torladex.shengfeng.business.model.NewModel;
import com.torladex.shengfeng.business.util.AccountUtils;
import com.torladex.shengfeng.business.util.CameraUtil;
import com.torladex.shengfeng.business.util.DataUtils1;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.imageloader.ImageLoader;
import com.torladex.shengfeng.imageloader.callback.DrawableTarget;
import com.torladex.shengfeng.imageloader.callback.ImageLoadCallback;
import com.torladex.shengfeng.imageloader.callback.ImageTarget;
import com.torladex.shengfeng.network.utils.LoginToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The parts the app offers its own code: image loading, base UI, and the local stores. */
@RunWith(RobolectricTestRunner.class)
public class BaseUiTest {

    /**
     * Runs InfoActivity through create, start and resume with setup(), so it can serve as a
     * context, a fragment host and a dialog owner; no test here checks InfoActivity's own content.
     */
    private static InfoActivity screen() {
        return Robolectric.buildActivity(InfoActivity.class).setup().get();
    }

    @Test
    public void imageLoaderShowsAPictureOrTheErrorImage() throws Exception {
        // Writes a real 40x40 PNG for the loader to read; the same File object is what the success
        // callback must hand back as its model.
        File picture = writePng(Environment.DIRECTORY_PICTURES, "leaf.png", 40, 40);
        InfoActivity screen = screen();
        ImageView view = new ImageView(screen);
        List<Object> loaded = new ArrayList<>();
        // The callback only records the model. The wait below needs both the callback and a
        // drawable on the view, because either can be set before the other.
        ImageLoader.getInstance().loadImage(picture).resize(40, 40).requestCallback(new ImageLoadCallback() {
            @Override
            public void onSuccess(Object resource, Object model) {
                loaded.add(model);
            }

            @Override
            public void onFailed(Object model, Exception e) {
            }
        }).start(view);
        waitUntil(() -> loaded.size() == 1 && view.getDrawable() != null);
        // The model passed to onSuccess is the File given to loadImage, so callers can tell which
        // request finished.
        assertEquals(picture, loaded.get(0));

        ImageView missing = new ImageView(screen);
        // The file does not exist, so the load fails and the error resource is set instead; the
        // shadow's getCreatedFromResId shows which resource the drawable came from.
        ImageLoader.getInstance().loadImage(new File(picture.getParent(), "none.png")).resize(40, 40).error(R.mipmap.icon_avatar).start(missing);
        waitUntil(() -> missing.getDrawable() != null);
        assertEquals(R.mipmap.icon_avatar, shadowOf(missing.getDrawable()).getCreatedFromResId());

        // Rounded corners keep the options set before them, in the order the avatar rows set them.
        ImageView rounded = new ImageView(screen);
        // The same missing file is used, so the error image must still appear when imageRadius is
        // set after error.
        ImageLoader.getInstance().loadImage(new File(picture.getParent(), "none.png")).resize(40, 40).error(R.mipmap.icon_avatar).imageRadius(8).start(rounded);
        waitUntil(() -> rounded.getDrawable() != null);
        assertEquals(R.mipmap.icon_avatar, shadowOf(rounded.getDrawable()).getCreatedFromResId());
    }

    /**
     * Native graphics mode makes Robolectric decode and scale real pixels, so the width checks
     * below measure what the loader actually produced.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageLoaderDownloadsAtTheRequestedSize() throws Exception {
        File picture = writePng(Environment.DIRECTORY_PICTURES, "field.png", 40, 40);
        List<Bitmap> bitmaps = new ArrayList<>();
        ImageLoader.getInstance().loadImage(picture).resize(20, 20).download(new ImageTarget() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                bitmaps.add(bitmap);
            }

            @Override
            public void onFailed() {
            }
        });
        waitUntil(() -> bitmaps.size() == 1);
        // The source is 40 wide and the request asked for 20, so a width of 20 shows that download
        // honours resize instead of returning the source size.
        assertEquals(20, bitmaps.get(0).getWidth());

        List<Drawable> drawables = new ArrayList<>();
        ImageLoader.getInstance().loadImage(picture).resize(10, 10).download(new DrawableTarget() {
            @Override
            public void onLoaded(Drawable drawable) {
                drawables.add(drawable);
            }

            @Override
            public void onFailed() {
            }
        });
        waitUntil(() -> drawables.size() == 1);
        // The DrawableTarget path returns a BitmapDrawable (the cast depends on this), here scaled
        // from 40 down to the requested 10.
        assertEquals(10, ((BitmapDrawable) drawables.get(0)).getBitmap().getWidth());
    }

    @Test
    public void alertAndLoadingDialogsShowTheirTextAndButtons() {
        InfoActivity screen = screen();
        List<Integer> tapped = new ArrayList<>();
        DialogInterface.OnClickListener listener = (dialog, which) -> tapped.add(which);
        // Showing the builder adds a DialogFragment to the activity's fragment manager, which is
        // why the test can fetch it as fragment 0 and read its view.
        new BaseAlertDialog.Builder(screen).setTitle("提示").setMessage("确定删除？")
                .setPositiveButton("删除", listener).setNegativeButton("取消", listener).show();
        idle();
        DialogFragment alert = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        View root = alert.getView();
        assertEquals("提示", text(root, R.id.title));
        assertEquals("确定删除？", text(root, R.id.message));
        assertEquals("取消", text(root, R.id.button_negative));
        // A tap on the positive button reports BUTTON_POSITIVE to the shared listener and closes
        // the dialog, which leaves the fragment list empty.
        root.findViewById(R.id.button_positive).performClick();
        idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), tapped);
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());

        // With no button given, a 确定 button still lets the user close it.
        BaseAlertDialog plain = new BaseAlertDialog.Builder(screen).setMessage("已保存").show(false);
        idle();
        assertEquals("确定", text(plain.getView(), R.id.button_positive));
        assertEquals(View.GONE, plain.getView().findViewById(R.id.button_negative).getVisibility());

        // A Builder with its own view (like the splash alert's), shown a second time after the first dialog closed.
        TextView own = new TextView(screen);
        // The same Builder and the same TextView are reused after the first dialog is dismissed.
        // The check passes only if the second dialog's layout_view ends up as the view's parent.
        BaseAlertDialog.Builder withView = new BaseAlertDialog.Builder(screen).setView(own).setButtonGone(true);
        BaseAlertDialog first = withView.show(false);
        idle();
        first.dismiss();
        idle();
        BaseAlertDialog again = withView.show(false);
        idle();
        assertEquals(again.getView().findViewById(R.id.layout_view), own.getParent());

        // LoadingDialog returns a platform AlertDialog that is already showing; back presses and
        // outside taps cannot close it, because it is not cancelable.
        AlertDialog loading = LoadingDialog.show(screen, "加载中");
        assertTrue(loading.isShowing());
        assertFalse(shadowOf(loading).isCancelable());
    }

    /**
     * The statuses the assertions pin down are 1 for loading with a spinner, 2 for empty, 3 for
     * network error with a reload button, and 0 for content, which hides the overlay again.
     */
    @Test
    public void pageStatusShowsLoadingEmptyErrorThenContent() {
        InfoActivity screen = screen();
        BaseFragment page = new MessageFragment();
        // commitNow attaches the fragment at once, so its view and the empty layout exist before
        // setPageStatus is called.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View empty = page.getView().findViewById(R.id.el_empty_layout);
        assertEquals(View.GONE, empty.getVisibility());
        page.setPageStatus(1);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("加载中…", text(empty, R.id.tv_error_layout_title));
        page.setPageStatus(2);
        assertEquals(View.GONE, empty.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("暂无数据", text(empty, R.id.tv_error_layout_content));
        page.setPageStatus(3);
        assertEquals("网络异常", text(empty, R.id.tv_error_layout_title));
        assertEquals("重新加载", text(empty, R.id.tv_minor_btn));
        page.setPageStatus(0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_message_system).getVisibility());
    }

    @Test
    public void permissionGrantedRunsTheSuccessListener() {
        // The permission is granted on the application's shadow before start, so the builder goes
        // straight to the success listener without any dialog.
        shadowOf((Application) MyApplication.getContext()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean[] granted = {false};
        new PermissionUtil.Builder(screen()).setPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setSuccessListener(() -> granted[0] = true).build().start();
        // The listener is polled rather than asserted right away, because start may deliver the
        // result after a posted callback.
        waitUntil(() -> granted[0]);
    }

    @Test
    public void permissionRationaleThenSettingsDialogAndBackFromSettings() {
        InfoActivity screen = screen();
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // Setting "should show rationale" to true makes the flow open its rationale dialog first,
        // showing the custom setting message and rationale button text.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        List<String> heard = new ArrayList<>();
        new PermissionUtil.Builder(screen).setPermission(permission)
                .setSettingMessage("需要读取相册").setRationaleButtonText("继续")
                .setErrorListener(() -> heard.add("error"))
                .setSettingCallBack(() -> heard.add("back"))
                .build().start();
        idle();
        androidx.appcompat.app.AlertDialog rationale = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("需要读取相册", ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        assertEquals("继续", rationale.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The user said no and ticked "don't ask again": the settings dialog follows.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        // The negative button is a refusal. With the rationale flag now false, the flow treats it
        // as a lasting denial: the error listener runs and a second dialog with a fixed message
        // replaces the first.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        waitUntil(() -> heard.contains("error"));
        androidx.appcompat.app.AlertDialog setting = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotEquals(rationale, setting);
        assertEquals("所需权限已被拒绝，请到设置页面中开启", ((TextView) setting.findViewById(android.R.id.message)).getText().toString());
        // The denial leaves the host screen open; only the dialogs change.
        assertFalse(screen.isFinishing());

        setting.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The settings button starts the application-details screen for this package for a result.
        // receiveResult then simulates the user coming back, which runs the setting callback after
        // the error listener, giving the order error then back.
        ShadowActivity.IntentForResult toSettings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.intent.getAction());
        assertEquals(Uri.fromParts("package", screen.getPackageName(), null), toSettings.intent.getData());
        shadowOf(screen).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(List.of("error", "back"), heard);
    }

    @Test
    public void threadPoolRunsWorkOffTheCallerNowAndLater() throws Exception {
        // Two counts are needed: execute counts down only when it runs off the caller's thread,
        // and executeDelay counts down when its delay ends; a 5-second await keeps a stalled pool
        // from hanging the test.
        CountDownLatch ran = new CountDownLatch(2);
        Thread caller = Thread.currentThread();
        long start = System.nanoTime();
        long[] delayedAt = {0};
        ThreadPoolUtil.execute(() -> {
            if (Thread.currentThread() != caller) {
                ran.countDown();
            }
        });
        ThreadPoolUtil.executeDelay(() -> {
            delayedAt[0] = System.nanoTime();
            ran.countDown();
        }, 200, TimeUnit.MILLISECONDS);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The start time is taken before either task is queued, so a gap of at least 200 ms shows
        // that the delay was honoured.
        assertTrue(delayedAt[0] - start >= TimeUnit.MILLISECONDS.toNanos(200));
    }

    @Test
    public void webRouteLoadsTheUrlHidesTheBarWhenLoadedAndShowsTheToolbarOnlyWhenAsked() {
        InfoActivity screen = screen();
        // A plain URL string routes to WebViewActivity with that URL; open() then builds the
        // started intent into a live activity so its views can be checked.
        IntentCenter.startActivity(screen, "https://policy.example/privacy");
        WebViewActivity web = open(assertStarted(screen, WebViewActivity.class), WebViewActivity.class);
        assertEquals("https://policy.example/privacy", shadowOf((android.webkit.WebView) web.findViewById(R.id.my_webview)).getLastLoadedUrl());
        assertEquals(View.GONE, web.getToolbar().getVisibility());
        android.webkit.WebView page = web.findViewById(R.id.my_webview);
        // Robolectric's WebView does not load pages, so the test calls the installed client's
        // start and finish hooks itself to show that the progress bar appears on start and hides
        // on finish.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://policy.example/privacy", null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.webview_progress_bar).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://policy.example/privacy");
        assertEquals(View.GONE, web.findViewById(R.id.webview_progress_bar).getVisibility());

        // The path route /base/web reads the extras url, isShowToolbar and title; only with
        // isShowToolbar true does the toolbar show, using the given title.
        Bundle extras = new Bundle();
        extras.putString("url", "file:///android_asset/banner.html");
        extras.putBoolean("isShowToolbar", true);
        extras.putString("title", "农事");
        IntentCenter.startActivityByPath(screen, "/base/web", extras);
        web = open(assertStarted(screen, WebViewActivity.class), WebViewActivity.class);
        assertEquals(View.VISIBLE, web.getToolbar().getVisibility());
        assertEquals("农事", web.getTitleView().getText().toString());
    }

    @Test
    public void accountUtilsKeepsTheTokenVersionAndLinks() {
        Application app = (Application) MyApplication.getContext();
        assertFalse(AccountUtils.isLogin());
        AccountUtils.saveToken(app, "t-1");
        // Saving an empty token keeps the earlier one, so "t-1" is still read back and the user
        // still counts as logged in.
        AccountUtils.saveToken(app, "");
        assertEquals("t-1", AccountUtils.getToken());
        assertTrue(AccountUtils.isLogin());
        AccountUtils.clearToken();
        assertFalse(AccountUtils.isLogin());
        // The version name comes from the test build's package info.
        assertEquals("1.0", AccountUtils.getAppVersionName(app));

        // handleContent drops the anchor tags from the text and swaps every URLSpan for a
        // ClickableSpan: a link with an http address opens WebViewActivity with that url, while
        // the second link, "info", opens InfoActivity.
        SpannableStringBuilder text = AccountUtils.handleContent("见<a href=\"https://policy.example/p\">隐私政策</a>与<a href=\"info\">用户协议</a>", app);
        assertEquals("见隐私政策与用户协议", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), URLSpan.class).length);
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(new View(app));
        assertEquals("https://policy.example/p", assertStarted(app, WebViewActivity.class).getStringExtra("url"));
        links[1].onClick(new View(app));
        assertStarted(app, InfoActivity.class);
    }

    @Test
    public void loginTokenIsKeptEncryptedAndReadBack() {
        Context app = MyApplication.getContext();
        // The token is stored in the "safety_manager_sp" preferences as uppercase hex whose length
        // is a whole multiple of 32 characters, that is, of 16-byte blocks. Reading it back gives
        // the plain text, including non-ASCII characters.
        LoginToken.setToken(app, "token-甲-42");
        String stored = app.getSharedPreferences("safety_manager_sp", Context.MODE_PRIVATE).getString("safety_token_encrypt", "");
        assertTrue(stored, stored.matches("([0-9A-F]{32})+"));
        assertEquals("token-甲-42", LoginToken.getToken(app));
        // An empty token also round-trips as an empty string.
        LoginToken.setToken(app, "");
        assertEquals("", LoginToken.getToken(app));
    }

    @Test
    public void logDataKeepsEveryEntryInOrder() {
        // Each call with the same key "acc" appends to the log instead of replacing it, keeps the
        // calls in order, and sets the MMKV flag "acclog1".
        DataUtils1.setLogData(news("春播"), "acc");
        DataUtils1.setLogData(news("夏管"), "acc");
        List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> log = DataUtils1.getLogData();
        assertEquals(2, log.size());
        assertEquals("春播", log.get(0).getTitle());
        assertEquals("夏管", log.get(1).getTitle());
        assertTrue(MMKVUtil.getInstance().getBoolean("acclog1", false));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraUtilScalesToAbout480EncodesACopyAsJpegBase64AndSharesShotsThroughTheFileProvider() throws Exception {
        File wide = writePng(Environment.DIRECTORY_PICTURES, "wide.png", 1000, 600);
        // Both sources, 1000x600 and 1000x1000, come back 500 wide, so for these sizes the scaling
        // halves the width rather than landing on exactly 480.
        Bitmap scaled = CameraUtil.getBitmapFormUri(MyApplication.getContext(), Uri.fromFile(wide));
        assertEquals(500, scaled.getWidth());
        File square = writePng(Environment.DIRECTORY_PICTURES, "square.png", 1000, 1000);
        assertEquals(500, CameraUtil.getBitmapFormUri(MyApplication.getContext(), Uri.fromFile(square)).getWidth());

        byte[] png = Files.readAllBytes(wide.toPath());
        // The result is a data URL. Its payload decodes to bytes starting with FF D8, the JPEG
        // start-of-image marker, and to a bitmap that can be decoded.
        String base64 = CameraUtil.getOutputMediaBase64(MyApplication.getContext(), wide.getPath());
        assertTrue(base64.startsWith("data:image/jpg;base64,"));
        byte[] jpeg = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        // The PNG on disk keeps the same bytes, so the JPEG encoding works on a copy and never
        // rewrites the source.
        assertArrayEquals(png, Files.readAllBytes(wide.toPath()));

        // The shot's Uri goes through the app's FileProvider authority under the "temp" root, with
        // the given name appended.
        Uri shot = CameraUtil.getOutputMediaFileUri(MyApplication.getContext(), "/shot.jpg");
        assertEquals("content://com.torladex.shengfeng.fileProvider/temp/shot.jpg", shot.toString());
    }

    /**
     * Builds a news item from JSON that holds only a title; the title is placed in the JSON
     * unescaped, so it must not contain quotes or backslashes.
     */
    private static NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean news(String title) {
        return GsonUtils.getInstance().fromJson("{\"title\":\"" + title + "\"}", NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean.class);
    }
}

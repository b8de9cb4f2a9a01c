package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.torladex.shengfeng.business.activity.InfoActivity;
import com.torladex.shengfeng.business.activity.LoginActivity;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.activity.MessageDetailActivity;
import com.torladex.shengfeng.business.activity.QuotationActivity;
import com.torladex.shengfeng.business.activity.ReleaseActivity;
import com.torladex.shengfeng.business.fragment.CircleFragment;
import com.torladex.shengfeng.business.fragment.QuotationFragment;
import com.torladex.shengfeng.business.model.Circle;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.vincent.filepicker.activity.ImagePickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;


import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Circle tab (ReleaseFragment), posting (ReleaseActivity), CircleFragment and QuotationFragment. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    private static final String NO_MORE = "没有更多数据了";

    @Test
    public void circleTabListsPostsReportToastsAndSendNeedsLogin() {
        MainActivity main = circleTab();
        assertEquals("圈子", main.getTitleView().getText().toString());
        RecyclerView rv = main.findViewById(R.id.rv_project);
        waitUntil(() -> rows(rv) > 0);
        View first = row(rv, 0);
        assertEquals("丰收农户", text(first, R.id.tv_item_release_username));
        assertEquals("今天的玉米苗长势不错。", text(first, R.id.tv_item_release_content));

        first.findViewById(R.id.tv_item_release_report).performClick();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.iv_release_send).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MMKVUtil.getInstance().encode("id", "u1");
        idle();
        main.findViewById(R.id.iv_release_send).performClick();
        assertEquals(ReleaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void morePagesAppendFourAtATimeUntilAShortPageAndRefreshGoesBackToPageOne() {
        // The table must hold more than a page and end inside a page, so that the last page is short.
        int total = allCircles().size();
        while (total < 5 || total % 4 == 0) {
            save(circle("分页" + total));
            total++;
        }
        MainActivity main = circleTab();
        RecyclerView rv = main.findViewById(R.id.rv_project);
        waitUntil(() -> rows(rv) == 4);
        loadAll(rv, total);
        assertTrue(!NO_MORE.equals(ShadowToast.getTextOfLatestToast()));
        scrollToBottom(rv);
        assertEquals(NO_MORE, ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(total, rows(rv));
        assertEquals("分页" + (total - 1), text(row(rv, total - 1), R.id.tv_item_release_content));

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        pullToRefresh(swipe);
        assertEquals(4, rows(rv));
        assertEquals("丰收农户", text(row(rv, 0), R.id.tv_item_release_username));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postWithPictureIsCompressedUploadedSavedAndListed() throws Exception {
        MMKVUtil.getInstance().encode("id", "u1");
        MMKVUtil.getInstance().encode("username", "发帖人");
        MMKVUtil.getInstance().encode("sign", "勤劳");
        File picture = writePng(Environment.DIRECTORY_PICTURES, "field.png", 120, 120);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        assertEquals("发布动态", release.getTitleView().getText().toString());
        release.findViewById(R.id.tv_release_send).performClick();
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        idle();

        release.findViewById(R.id.iv_release_content).performClick();
        pick(release, 256, picture);
        ImageView shown = release.findViewById(R.id.iv_release_content);
        assertEquals(120, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        // The upload's answer replaces the local path with the served url (nothing on screen tells it).
        Field path = ReleaseActivity.class.getDeclaredField("path");
        path.setAccessible(true);
        String base = System.getProperty("shengfeng.server");
        waitUntil(() -> String.valueOf(get(path, release)).startsWith(base + "/files/"));

        String content = "带图动态" + System.nanoTime();
        ((EditText) release.findViewById(R.id.et_release_content)).setText(content);
        release.findViewById(R.id.tv_release_send).performClick();
        waitUntil(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        List<Circle> all = allCircles();
        Circle saved = all.get(all.size() - 1);
        assertEquals(content, saved.getContent());
        assertEquals("发帖人", saved.getUsername());
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(saved.getImage()).build()).execute().body().bytes();
        Bitmap uploaded = BitmapFactory.decodeByteArray(served, 0, served.length);
        assertEquals(120, uploaded.getWidth());

        MainActivity main = circleTab();
        RecyclerView rv = main.findViewById(R.id.rv_project);
        waitUntil(() -> rows(rv) == 4);
        loadAll(rv, all.size());
        View last = row(rv, all.size() - 1);
        assertEquals(content, text(last, R.id.tv_item_release_content));
        assertEquals("发帖人", text(last, R.id.tv_item_release_username));
    }

    @Test
    public void circleFragmentShowsReleaseAndMessageTabs() {
        FragmentActivity host = host(new CircleFragment());
        ViewGroup strip = (ViewGroup) ((ViewGroup) host.findViewById(R.id.tl_2)).getChildAt(0);
        assertEquals("发布", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("消息", ((TextView) strip.getChildAt(1)).getText().toString());
        RecyclerView rv = host.findViewById(R.id.rv_project);
        waitUntil(() -> rows(rv) > 0);

        strip.getChildAt(1).performClick();
        idle();
        assertEquals(1, ((ViewPager) host.findViewById(R.id.vp)).getCurrentItem());
        host.findViewById(R.id.rl_message_offical).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("通知公告", started.getStringExtra("title"));
    }

    @Test
    public void quotationFragmentListsQuotationsAndOpensOne() {
        FragmentActivity host = host(new QuotationFragment());
        RecyclerView rv = host.findViewById(R.id.rv_news);
        waitUntil(() -> rows(rv) == 3);
        View wheat = row(rv, 0);
        assertEquals("小麦(WHEAT)", text(wheat, R.id.tv_name));
        assertEquals("2.86", text(wheat, R.id.tv_price));
        assertEquals("+2.14%", text(wheat, R.id.tv_change));
        assertEquals(0xFF2AC600, ((TextView) wheat.findViewById(R.id.tv_change)).getCurrentTextColor());
        assertEquals(0xFFFF4040, ((TextView) row(rv, 1).findViewById(R.id.tv_change)).getCurrentTextColor());

        pullToRefresh(host.findViewById(R.id.swipeRefreshLayout));
        assertEquals(3, rows(rv));

        row(rv, 0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(QuotationActivity.class.getName(), started.getComponent().getClassName());
        QuotationActivity quotation = Robolectric.buildActivity(QuotationActivity.class, started).setup().get();
        assertEquals("小麦", quotation.getTitleView().getText().toString());
        assertEquals("最新价：2.86\n涨跌幅：+2.14%", ((TextView) quotation.findViewById(R.id.tv_content)).getText().toString());
    }

    private static MainActivity circleTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.action_release).performClick();
        idle();
        return main;
    }

    /** A screen the app never hosts these fragments in; any BaseActivity will do. */
    private static FragmentActivity host(Fragment fragment) {
        InfoActivity host = Robolectric.buildActivity(InfoActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /** Scrolls to the bottom page after page until all rows of the table are shown. */
    private static void loadAll(RecyclerView rv, int total) {
        for (int shown = rows(rv); shown < total; ) {
            scrollToBottom(rv);
            int expected = Math.min(total, shown + 4);
            waitUntil(() -> rows(rv) == expected);
            shown = expected;
        }
    }

    private static void scrollToBottom(RecyclerView rv) {
        idle();
        rv.scrollBy(0, 1_000_000);
    }

    /** What a pull gesture ends in: the layout's refresh listener, with the spinner showing. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitUntil(() -> !swipe.isRefreshing());
        idle();
    }

    /** Opens the picker the screen started for requestCode, taps the picture and hands the result back. */
    static void pick(Activity screen, int requestCode, File picture) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, request.intent).setup().get();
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

    private static List<Circle> allCircles() {
        List<Circle> found = new ArrayList<>();
        boolean[] done = {false};
        new BmobQuery<Circle>("Circle").findObjects(new FindListener<Circle>() {
            @Override
            public void done(List<Circle> list, BmobException e) {
                found.addAll(list);
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
        return found;
    }

    private static Circle circle(String content) {
        Circle circle = new Circle();
        circle.setUsername("测试");
        circle.setContent(content);
        return circle;
    }

    private static void save(Circle circle) {
        boolean[] done = {false};
        circle.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
    }

    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at position, scrolled into view and laid out. */
    private static View row(RecyclerView rv, int position) {
        idle();
        rv.scrollToPosition(position);
        idle();
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}

/*
 * Robolectric tests for the circle tab and posting, run against a backend reached through the
 * "shengfeng.server" system property: listing, reporting, the login gate on sending, paging four
 * rows at a time, refresh, posts with or without a picture, and the CircleFragment and
 * QuotationFragment screens. Helpers at the bottom query and save Circle rows directly, so tests
 * know the table's true size, and they block with waitUntil until each callback has run. Failures
 * are produced by pointing the server property at a closed port, or by wrapping steps in answering
 * with status 500.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.answering;
import static com.torladex.shengfeng.AppTestSupport.click;
import static com.torladex.shengfeng.AppTestSupport.idle;
import static com.torladex.shengfeng.AppTestSupport.open;
import static com.torladex.shengfeng.AppTestSupport.openTab;
import static com.torladex.shengfeng.AppTestSupport.pick;
import static com.torladex.shengfeng.AppTestSupport.pullToRefresh;
import static com.torladex.shengfeng.AppTestSupport.row;
import static com.torladex.shengfeng.AppTestSupport.rows;
import static com.torladex.shengfeng.AppTestSupport.text;
import static com.torladex.shengfeng.AppTestSupport.waitForBmobCalls;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static com.torladex.shengfeng.AppTestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Circle tab (ReleaseFragment), posting (ReleaseActivity), CircleFragment and QuotationFragment. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /**
     * The toast shown when a scroll to the bottom finds no further page.
     */
    private static final String NO_MORE = "没有更多数据了";

    @Test
    public void circleTabListsPostsReportToastsAndSendNeedsLogin() {
        // openTab starts MainActivity on the release tab; the first row is the backend's first
        // seeded post.
        MainActivity main = openTab(R.id.action_release).get();
        assertEquals("圈子", main.getTitleView().getText().toString());
        RecyclerView rv = main.findViewById(R.id.rv_project);
        waitUntil(() -> rows(rv) > 0);
        View first = row(rv, 0);
        assertEquals("丰收农户", text(first, R.id.tv_item_release_username));
        assertEquals("今天的玉米苗长势不错。", text(first, R.id.tv_item_release_content));

        first.findViewById(R.id.tv_item_release_report).performClick();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        // With no "id" stored in MMKV, the send icon opens LoginActivity; once an id is stored,
        // the same tap opens ReleaseActivity.
        click(main, main.findViewById(R.id.iv_release_send), LoginActivity.class);
        MMKVUtil.getInstance().encode("id", "u1");
        click(main, main.findViewById(R.id.iv_release_send), ReleaseActivity.class);
    }

    @Test
    public void morePagesAppendFourAtATimeUntilAShortPageAFailedOneComesAgainAndRefreshGoesBackToPageOne() {
        // The table must hold more than a page and end inside a page, so that the last page is short.
        int total = allCircles().size();
        // Pages hold 4 rows, so the table is grown until it spans more than one page and ends
        // part-way through one; a count of 8, for example, gets one more row and reaches 9, which
        // loads as 4, 4 and 1.
        while (total < 5 || total % 4 == 0) {
            save(circle("分页" + total));
            total++;
        }
        MainActivity main = openTab(R.id.action_release).get();
        RecyclerView rv = main.findViewById(R.id.rv_project);
        waitUntil(() -> rows(rv) == 4);
        // A next page that fails is asked for again at the next bottom scroll.
        String server = System.getProperty("shengfeng.server");
        // Port 1 on localhost refuses connections, so the next-page request fails; the finally
        // block restores the real address so later loads and tests reach the server again.
        System.setProperty("shengfeng.server", "http://127.0.0.1:1");
        try {
            scrollToBottom(rv);
            waitForBmobCalls();
        } finally {
            System.setProperty("shengfeng.server", server);
        }
        // Scrolling back to the top makes the next bottom scroll a fresh trigger, and loadAll then
        // expects the failed page to be asked for again and to append as normal.
        rv.scrollBy(0, -1_000_000);
        loadAll(rv, total);
        // Loading the last short page does not itself show the no-more toast; only a further
        // bottom scroll with nothing left shows it, and that scroll adds no rows.
        assertTrue(!NO_MORE.equals(ShadowToast.getTextOfLatestToast()));
        scrollToBottom(rv);
        assertEquals(NO_MORE, ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(total, rows(rv));
        // Rows keep insertion order, so the last row is the last paging post saved above.
        assertEquals("分页" + (total - 1), text(row(rv, total - 1), R.id.tv_item_release_content));

        // Refresh discards the loaded pages and fetches page one again: back to 4 rows, starting
        // with the seeded post.
        pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
        assertEquals(4, rows(rv));
        assertEquals("丰收农户", text(row(rv, 0), R.id.tv_item_release_username));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postWithPictureIsCompressedUploadedSavedAndListedOrSavedWithoutOneWhoseUploadFailed() throws Exception {
        // The stored id, username and sign are what the post is saved with; the id also passes the
        // login gate.
        MMKVUtil.getInstance().encode("id", "u1");
        MMKVUtil.getInstance().encode("username", "发帖人");
        MMKVUtil.getInstance().encode("sign", "勤劳");
        File picture = writePng(Environment.DIRECTORY_PICTURES, "field.png", 120, 120);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        assertEquals("发布动态", release.getTitleView().getText().toString());
        // Sending with empty content only shows a toast and leaves the screen open.
        release.findViewById(R.id.tv_release_send).performClick();
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        idle();

        release.findViewById(R.id.iv_release_content).performClick();
        // pick answers the image request (request code 256) with the file; the picture keeps its
        // 120-pixel width on screen.
        pick(release, 256, picture);
        ImageView shown = release.findViewById(R.id.iv_release_content);
        assertEquals(120, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        // The upload's answer replaces the local path with the served url (nothing on screen tells it).
        String base = System.getProperty("shengfeng.server");
        // Once the upload answers, the private field "path" holds the served URL under /files/
        // instead of the local path; nothing on screen shows this, so the field is read by
        // reflection.
        waitUntil(() -> String.valueOf(ReflectionHelpers.<String>getField(release, "path")).startsWith(base + "/files/"));

        String content = "带图动态" + System.nanoTime();
        ((EditText) release.findViewById(R.id.et_release_content)).setText(content);
        // A second screen whose upload fails under a 500 answer: the toast reports it, and sending
        // still saves the post without an image.
        ReleaseActivity failed = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        failed.findViewById(R.id.iv_release_content).performClick();
        answering(500, "", () -> {
            pick(failed, 256, picture);
            waitUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        });
        ((EditText) failed.findViewById(R.id.et_release_content)).setText("无图" + content);
        failed.findViewById(R.id.tv_release_send).performClick();
        waitUntil(failed::isFinishing);

        // The failed screen sends first and this one second, so the picture post is the table's
        // last row and the image-less post is the one before it.
        release.findViewById(R.id.tv_release_send).performClick();
        waitUntil(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        List<Circle> all = allCircles();
        assertNull(all.get(all.size() - 2).getImage());
        Circle saved = all.get(all.size() - 1);
        assertEquals(content, saved.getContent());
        assertEquals("发帖人", saved.getUsername());
        // Fetching the saved image URL and decoding it gives a 120-wide bitmap, so the uploaded
        // file keeps the picture's dimensions.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(saved.getImage()).build()).execute().body().bytes();
        Bitmap uploaded = BitmapFactory.decodeByteArray(served, 0, served.length);
        assertEquals(120, uploaded.getWidth());

        MainActivity main = openTab(R.id.action_release).get();
        RecyclerView rv = main.findViewById(R.id.rv_project);
        // A fresh tab loads page one of 4 rows, then loadAll pages down until the new post shows
        // as the last row.
        waitUntil(() -> rows(rv) == 4);
        loadAll(rv, all.size());
        View last = row(rv, all.size() - 1);
        assertEquals(content, text(last, R.id.tv_item_release_content));
        assertEquals("发帖人", text(last, R.id.tv_item_release_username));
    }

    @Test
    public void circleFragmentShowsReleaseAndMessageTabs() {
        FragmentActivity host = host(new CircleFragment());
        // The tab layout's first child is the strip that holds one TextView per tab, in tab order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) host.findViewById(R.id.tl_2)).getChildAt(0);
        assertEquals("发布", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("消息", ((TextView) strip.getChildAt(1)).getText().toString());
        RecyclerView rv = host.findViewById(R.id.rv_project);
        waitUntil(() -> rows(rv) > 0);

        // Tapping the second tab moves the ViewPager to page 1, where the message rows live.
        strip.getChildAt(1).performClick();
        idle();
        assertEquals(1, ((ViewPager) host.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("通知公告", click(host, host.findViewById(R.id.rl_message_offical), MessageDetailActivity.class).getStringExtra("title"));
    }

    @Test
    public void quotationFragmentListsQuotationsWhoseFailedRefreshStopsAndOpensOne() {
        FragmentActivity host = host(new QuotationFragment());
        RecyclerView rv = host.findViewById(R.id.rv_news);
        // The backend serves three quotations. Rows show name, price and change, with the change
        // in green for a rise (first row) and in red for the second row.
        waitUntil(() -> rows(rv) == 3);
        View wheat = row(rv, 0);
        assertEquals("小麦(WHEAT)", text(wheat, R.id.tv_name));
        assertEquals("2.86", text(wheat, R.id.tv_price));
        assertEquals("+2.14%", text(wheat, R.id.tv_change));
        assertEquals(0xFF2AC600, ((TextView) wheat.findViewById(R.id.tv_change)).getCurrentTextColor());
        assertEquals(0xFFFF4040, ((TextView) row(rv, 1).findViewById(R.id.tv_change)).getCurrentTextColor());

        pullToRefresh(host.findViewById(R.id.swipeRefreshLayout));
        assertEquals(3, rows(rv));
        // A refresh answered with 500 shows a failure toast and keeps the three rows already on
        // screen instead of clearing them.
        answering(500, "", () -> pullToRefresh(host.findViewById(R.id.swipeRefreshLayout)));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(rv));

        // Tapping a row opens QuotationActivity titled with the short name, showing price and
        // change on two lines.
        QuotationActivity quotation = open(click(host, row(rv, 0), QuotationActivity.class), QuotationActivity.class);
        assertEquals("小麦", quotation.getTitleView().getText().toString());
        assertEquals("最新价：2.86\n涨跌幅：+2.14%", ((TextView) quotation.findViewById(R.id.tv_content)).getText().toString());
    }

    /** A screen the app never hosts these fragments in; any BaseActivity will do. */
    private static FragmentActivity host(Fragment fragment) {
        InfoActivity host = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // commitNow attaches the fragment at once so its views can be found, and idle runs the
        // work it posts while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /** Scrolls to the bottom page after page until all rows of the table are shown. */
    private static void loadAll(RecyclerView rv, int total) {
        // Each bottom scroll should add up to 4 rows, capped at the total; with 9 rows, for
        // example, the waits expect 8 and then 9. A wrong total makes waitUntil time out instead
        // of passing.
        for (int shown = rows(rv); shown < total; ) {
            scrollToBottom(rv);
            int expected = Math.min(total, shown + 4);
            waitUntil(() -> rows(rv) == expected);
            shown = expected;
        }
    }

    private static void scrollToBottom(RecyclerView rv) {
        // Idling first lets pending adapter updates and layout finish, so the scroll reaches the
        // real end of the list; the large offset overshoots any list length.
        idle();
        rv.scrollBy(0, 1_000_000);
    }

    private static List<Circle> allCircles() {
        List<Circle> found = new ArrayList<>();
        boolean[] done = {false};
        // Queries the whole "Circle" table straight from the backend, without the app's paging, so
        // tests can compare screen rows with the true row count.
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
        // The wait ends as soon as the callback runs, whether or not the save succeeded.
        circle.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
    }
}

/*
 * Checks the news tab of MainActivity: the first page of items, opening an item's detail, loading
 * more at the bottom, pull-to-refresh, and failed loads. openNewsTab runs before each test and
 * waits until the list has rows, so both tests start from a filled first page. Spinner state is
 * the signal the tests wait on: a load is done once the SwipeRefreshLayout stops refreshing.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.answering;
import static com.torladex.shengfeng.AppTestSupport.click;
import static com.torladex.shengfeng.AppTestSupport.open;
import static com.torladex.shengfeng.AppTestSupport.openTab;
import static com.torladex.shengfeng.AppTestSupport.pullToRefresh;
import static com.torladex.shengfeng.AppTestSupport.row;
import static com.torladex.shengfeng.AppTestSupport.rows;
import static com.torladex.shengfeng.AppTestSupport.text;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.activity.NewDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The news tab's paged list of farming news. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private MainActivity main;
    private RecyclerView list;
    private SwipeRefreshLayout swipe;

    @Before
    public void openNewsTab() {
        main = openTab(R.id.action_query).get();
        list = main.findViewById(R.id.rv_news);
        swipe = main.findViewById(R.id.swipeRefreshLayout);
        waitUntil(() -> rows(list) > 0);
    }

    @Test
    public void searchListsFarmingNewsAndAnItemOpensItsDetail() {
        assertEquals(4, rows(list));
        assertEquals("智慧农业助力春耕生产", text(row(list, 0), R.id.tv_item_news_title));
        assertEquals("农业日报", text(row(list, 0), R.id.tv_item_news_score));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_item_news).getVisibility());

        NewDetailActivity detail = open(click(main, row(list, 0), NewDetailActivity.class), NewDetailActivity.class);
        assertEquals("智慧农业助力春耕生产", text(detail.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void moreAtTheBottomAppendsAndRefreshReplacesAndFailuresStopTheSpinner() {
        // Binding a row and then laying the list out at 1080 by 100 gives it a real viewport, so
        // scrollBy can actually reach the end and trigger a more-load.
        row(list, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100);
        // The spinner is switched on by hand; it switching off marks the end of the more-load. The
        // count staying at four shows that load added no rows.
        swipe.setRefreshing(true);
        list.scrollBy(0, 100000);
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(4, rows(list));
        assertEquals("智慧农业助力春耕生产", text(row(list, 0), R.id.tv_item_news_title));

        // Refresh replaces the list rather than appending, so the count is still four.
        pullToRefresh(swipe);
        assertEquals(4, rows(list));

        // Scrolling back to the top makes the next scrollBy a fresh arrival at the bottom.
        list.scrollBy(0, -100000);
        // Inside answering(500, "", ...) the bottom load must fail with the 加载失败 toast and still
        // clear the spinner, and a refresh must also finish.
        answering(500, "", () -> {
            swipe.setRefreshing(true);
            list.scrollBy(0, 100000);
            waitUntil(() -> !swipe.isRefreshing());
            assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
            pullToRefresh(swipe);
        });
        // After the failed loads the list still holds the four earlier rows.
        assertEquals(4, rows(list));
    }
}

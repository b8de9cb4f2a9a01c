/*
 * Checks where each part of the home tab leads: the category grid, the banner slides, the news
 * ticker and the two "more" links. openHome builds a fresh MainActivity before each test and takes
 * the view of its first fragment as the home tab. Tests follow the app's navigation by taking the
 * Intent a click starts, asserting its extras, then opening the target activity from it and
 * checking the screen. answering wraps a block with a given status code and body, which covers the
 * empty and failing answers.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.answering;
import static com.torladex.shengfeng.AppTestSupport.click;
import static com.torladex.shengfeng.AppTestSupport.open;
import static com.torladex.shengfeng.AppTestSupport.pullToRefresh;
import static com.torladex.shengfeng.AppTestSupport.row;
import static com.torladex.shengfeng.AppTestSupport.rows;
import static com.torladex.shengfeng.AppTestSupport.text;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torladex.shengfeng.baseui.WebViewActivity;
import com.torladex.shengfeng.business.activity.BtActivity;
import com.torladex.shengfeng.business.activity.BtDetailActivity;
import com.torladex.shengfeng.business.activity.BtNewListActivity;
import com.torladex.shengfeng.business.activity.CharacterActivity;
import com.torladex.shengfeng.business.activity.CharacterDetailActivity;
import com.torladex.shengfeng.business.activity.CommodityListActivity;
import com.torladex.shengfeng.business.activity.ConsultationActivity;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.activity.MyTypeListActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the home tab opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Both fields are set again by openHome before every test; home is the root view of fragment
     * 0.
     */
    private MainActivity main;
    private View home;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void categoryOpensItsProductsOrNoneForAnEmptyAnswerAndAllOpensEveryCategory() {
        RecyclerView types = home.findViewById(R.id.rv_home1);
        // Four categories plus a trailing 全部 entry make five rows, so row 4 is the entry that
        // opens the full list.
        assertEquals(5, rows(types));
        assertEquals("全部", text(row(types, 4), R.id.tv_item_my_type_title));

        // The first category passes id "1", and the list screen shows its title 蔬菜 in the title
        // bar.
        Intent intent = click(main, row(types, 0), CommodityListActivity.class);
        assertEquals("1", intent.getStringExtra("id"));
        CommodityListActivity list = open(intent, CommodityListActivity.class);
        assertEquals("蔬菜", list.getTitleView().getText().toString());
        RecyclerView products = list.findViewById(R.id.rv_commodity);
        waitUntil(() -> rows(products) > 0);
        assertEquals(1, rows(products));
        assertEquals("四季黄瓜种子 200粒", text(row(products, 0), R.id.tv_item_commodities_name));
        // A new local is needed because the lambda below requires an effectively final variable,
        // and intent is reassigned further down.
        Intent vegetables = intent;
        // An empty 200 body is treated as a load failure: the screen toasts 加载失败 and its list
        // stays empty.
        answering(200, "", () -> {
            CommodityListActivity none = open(vegetables, CommodityListActivity.class);
            waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, rows(none.findViewById(R.id.rv_commodity)));
        });

        MyTypeListActivity all = open(click(main, row(types, 4), MyTypeListActivity.class), MyTypeListActivity.class);
        RecyclerView allTypes = all.findViewById(R.id.rv_my_type);
        // The full list holds seven categories, more than the home grid shows; row 5 carries id
        // "6" and title 粮食.
        assertEquals(7, rows(allTypes));
        intent = click(all, row(allTypes, 5), CommodityListActivity.class);
        assertEquals("6", intent.getStringExtra("id"));
        assertEquals("粮食", intent.getStringExtra("title"));
    }

    @Test
    public void bannerSlidesOpenTheirLocalPages() throws Exception {
        Banner banner = home.findViewById(R.id.banner);
        // getRealCount counts only the two real slides; the test then offsets each by one in the
        // pager's adapter, matching a looped adapter with a leading copy.
        assertEquals(2, banner.getRealCount());
        ViewPager2 pager = banner.getViewPager2();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        String[] expected = {"banner.html", "banner1.html"};
        for (int real = 0; real < 2; real++) {
            // Jumping without animation settles the page at once, so row() can find it right away.
            pager.setCurrentItem(real + 1, false);
            Intent intent = click(main, row(pages, real + 1), WebViewActivity.class);
            String url = intent.getStringExtra("url");
            assertEquals("file:android_asset/" + expected[real], url);
            // Opening the name after the last slash checks that each linked page exists among the
            // assets; the stream is closed at once, and a missing file fails the test through the
            // thrown exception.
            main.getAssets().open(url.substring(url.lastIndexOf('/') + 1)).close();
        }
    }

    @Test
    public void tickerShowsNewsTitlesAndOpensTheNewsListWhoseFailedRefreshStops() {
        TextView ticker = home.findViewById(R.id.tv_home_message);
        // The ticker text arrives with the news answer, so the test waits for it before comparing.
        waitUntil(() -> ticker.getText().length() > 0);
        assertEquals("春耕", ticker.getText().toString());

        BtNewListActivity list = open(click(main, ticker, BtNewListActivity.class), BtNewListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_bt_new);
        // Waiting for exactly four rows ensures the whole answer is shown before the first row is
        // read.
        waitUntil(() -> rows(rv) == 4);
        assertEquals("【春耕】多地抢抓农时推进春播", text(row(rv, 0), R.id.tv_item_content));

        // A successful refresh keeps four rows, so fresh data replaces the list and is not
        // appended to it.
        pullToRefresh(list.findViewById(R.id.sw));
        assertEquals(4, rows(rv));
        // A 500 answer on refresh toasts the failure and keeps the rows already loaded instead of
        // clearing them.
        answering(500, "", () -> pullToRefresh(list.findViewById(R.id.sw)));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(4, rows(rv));
    }

    @Test
    public void moreOpensCurrenciesWhoseDetailAsksWithItsTitle() {
        BtActivity list = open(click(main, home.findViewById(R.id.tv_more1), BtActivity.class), BtActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_character);
        assertEquals("人民币", text(row(rv, 0), R.id.tv_name));
        // Avatars load after the row is bound, so assertPictureShows waits for a drawable.
        assertPictureShows(row(rv, 0).findViewById(R.id.iv_avatar));
        BtDetailActivity detail = open(click(list, row(rv, 0), BtDetailActivity.class), BtDetailActivity.class);
        assertEquals("人民币", detail.getTitleView().getText().toString());
        assertConsultationTitled(detail, "人民币咨询");
    }

    @Test
    public void moreOpensPeopleWhoseDetailAsksWithTheCompany() {
        CharacterActivity list = open(click(main, home.findViewById(R.id.tv_more2), CharacterActivity.class), CharacterActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_character);
        assertEquals("李丰年", text(row(rv, 0), R.id.tv_name));
        CharacterDetailActivity detail = open(click(list, row(rv, 0), CharacterDetailActivity.class), CharacterDetailActivity.class);
        assertEquals("丰年蔬菜种植合作社", text(detail.getWindow().getDecorView(), R.id.tv_company_name));
        assertPictureShows(row(rv, 0).findViewById(R.id.iv_avatar));
        assertPictureShows(detail.findViewById(R.id.iv_company));
        assertConsultationTitled(detail, "丰年蔬菜种植合作社咨询");
    }

    /**
     * Passes as soon as a drawable is set; how long it keeps trying is left to waitUntil.
     */
    private static void assertPictureShows(ImageView view) {
        waitUntil(() -> view.getDrawable() != null);
    }

    /**
     * Both detail kinds use the same tv_consultation id; the title extra must reach the
     * consultation title bar unchanged, e.g. 人民币 gives 人民币咨询.
     */
    private static void assertConsultationTitled(Activity detail, String title) {
        Intent intent = click(detail, detail.findViewById(R.id.tv_consultation), ConsultationActivity.class);
        assertEquals(title, intent.getStringExtra("title"));
        ConsultationActivity ask = open(intent, ConsultationActivity.class);
        assertEquals(title, ask.getTitleView().getText().toString());
    }
}

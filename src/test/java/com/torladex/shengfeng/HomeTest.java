package com.torladex.shengfeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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

import java.lang.reflect.Field;

/** Jobs 3, 4, 5, 7 and 8: what the home tab opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;
    private View home;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void categoryOpensItsProductsAndAllOpensEveryCategory() {
        RecyclerView types = home.findViewById(R.id.rv_home1);
        assertEquals(5, types.getAdapter().getItemCount());
        assertEquals("全部", text(row(types, 4), R.id.tv_item_my_type_title));

        Intent intent = click(main, row(types, 0), CommodityListActivity.class);
        assertEquals("1", intent.getStringExtra("id"));
        CommodityListActivity list = Robolectric.buildActivity(CommodityListActivity.class, intent).setup().get();
        assertEquals("蔬菜", list.getTitleView().getText().toString());
        RecyclerView products = list.findViewById(R.id.rv_commodity);
        AppTestSupport.waitUntil(() -> products.getAdapter().getItemCount() > 0);
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals("四季黄瓜种子 200粒", text(row(products, 0), R.id.tv_item_commodities_name));

        MyTypeListActivity all = Robolectric.buildActivity(MyTypeListActivity.class,
                click(main, row(types, 4), MyTypeListActivity.class)).setup().get();
        RecyclerView allTypes = all.findViewById(R.id.rv_my_type);
        assertEquals(7, allTypes.getAdapter().getItemCount());
        intent = click(all, row(allTypes, 5), CommodityListActivity.class);
        assertEquals("6", intent.getStringExtra("id"));
        assertEquals("粮食", intent.getStringExtra("title"));
    }

    @Test
    public void bannerSlidesOpenTheirLocalPages() throws Exception {
        Banner banner = home.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        ViewPager2 pager = banner.getViewPager2();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        String[] expected = {"banner.html", "banner1.html"};
        for (int real = 0; real < 2; real++) {
            pager.setCurrentItem(real + 1, false);
            Intent intent = click(main, row(pages, real + 1), WebViewActivity.class);
            String url = intent.getStringExtra("url");
            assertEquals("file:android_asset/" + expected[real], url);
            main.getAssets().open(url.substring(url.lastIndexOf('/') + 1)).close();
        }
    }

    @Test
    public void tickerShowsNewsTitlesAndOpensTheNewsList() {
        TextView ticker = home.findViewById(R.id.tv_home_message);
        AppTestSupport.waitUntil(() -> ticker.getText().length() > 0);
        assertEquals("春耕", ticker.getText().toString());

        BtNewListActivity list = Robolectric.buildActivity(BtNewListActivity.class,
                click(main, ticker, BtNewListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_bt_new);
        AppTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("【春耕】多地抢抓农时推进春播", text(row(rows, 0), R.id.tv_item_content));

        SwipeRefreshLayout sw = list.findViewById(R.id.sw);
        sw.setRefreshing(true);
        refreshListener(sw).onRefresh();
        AppTestSupport.waitUntil(() -> !sw.isRefreshing());
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void moreOpensCurrenciesWhoseDetailAsksWithItsTitle() {
        BtActivity list = Robolectric.buildActivity(BtActivity.class,
                click(main, home.findViewById(R.id.tv_more1), BtActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_character);
        assertEquals("人民币", text(row(rows, 0), R.id.tv_name));
        BtDetailActivity detail = Robolectric.buildActivity(BtDetailActivity.class,
                click(list, row(rows, 0), BtDetailActivity.class)).setup().get();
        assertEquals("人民币", detail.getTitleView().getText().toString());
        assertConsultationTitled(detail, "人民币咨询");
    }

    @Test
    public void moreOpensPeopleWhoseDetailAsksWithTheCompany() {
        CharacterActivity list = Robolectric.buildActivity(CharacterActivity.class,
                click(main, home.findViewById(R.id.tv_more2), CharacterActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_character);
        assertEquals("李丰年", text(row(rows, 0), R.id.tv_name));
        CharacterDetailActivity detail = Robolectric.buildActivity(CharacterDetailActivity.class,
                click(list, row(rows, 0), CharacterDetailActivity.class)).setup().get();
        assertEquals("丰年蔬菜种植合作社", text(detail.getWindow().getDecorView(), R.id.tv_company_name));
        assertConsultationTitled(detail, "丰年蔬菜种植合作社咨询");
    }

    private static void assertConsultationTitled(Activity detail, String title) {
        Intent intent = click(detail, detail.findViewById(R.id.tv_consultation), ConsultationActivity.class);
        assertEquals(title, intent.getStringExtra("title"));
        ConsultationActivity ask = Robolectric.buildActivity(ConsultationActivity.class, intent).setup().get();
        assertEquals(title, ask.getTitleView().getText().toString());
    }

    /** Clicks the view and returns the Intent it started, checking its screen. */
    static Intent click(Activity from, View view, Class<? extends Activity> opens) {
        tap(view);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks, then idles the main looper: ButterKnife's click debouncing re-enables clicks from there. */
    static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position, after a layout pass of the list. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static SwipeRefreshLayout.OnRefreshListener refreshListener(
            SwipeRefreshLayout sw) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) f.get(sw);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

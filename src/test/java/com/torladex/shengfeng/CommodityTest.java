/*
 * Drives the home product grid and the product detail screen under Robolectric, checking formatted
 * sales, price and score text, six badge visibilities and the two detail buttons. The first test
 * reaches the detail by clicking a grid row, so its values come from the list the home tab loads.
 * The second builds a ContentBean from JSON and opens the detail with it as the "data" extra. Both
 * tests compare badges through assertBadges, whose argument order must match its id array.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.click;
import static com.torladex.shengfeng.AppTestSupport.open;
import static com.torladex.shengfeng.AppTestSupport.row;
import static com.torladex.shengfeng.AppTestSupport.rows;
import static com.torladex.shengfeng.AppTestSupport.tap;
import static com.torladex.shengfeng.AppTestSupport.text;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torladex.shengfeng.business.activity.CommodityDetailActivity;
import com.torladex.shengfeng.business.activity.ConsultationActivity;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.model.Commodities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home product grid and the product detail with its badges and buttons. */
@RunWith(RobolectricTestRunner.class)
public class CommodityTest {

    @Test
    public void productOpensItsDetailWhoseButtonsAskOrNeedTaobao() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_home);
        // The grid fills after setup returns, so rows are counted only once waitUntil has seen the
        // first one.
        waitUntil(() -> rows(grid) > 0);
        assertEquals(3, rows(grid));
        // The grid shows monthly sales shortened to one decimal of 万, while the detail of the same
        // row shows the full 12800, which rounds to 1.3万.
        assertEquals("月销:1.3万", text(row(grid, 0), R.id.tv_item_commodities_collection));

        // click yields the Intent the row starts, and open launches that same Intent, so the
        // detail gets exactly the extras the app passes.
        CommodityDetailActivity detail = open(click(main, row(grid, 0), CommodityDetailActivity.class), CommodityDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("东北优质水稻种子 5斤装", text(screen, R.id.tv_commodity_name));
        assertEquals("39.9", text(screen, R.id.tv_commodity_price));
        assertEquals("天猫价:49.9", text(screen, R.id.tv_commodity_price_t));
        assertEquals("月销:12800", text(screen, R.id.tv_commodity_collection));
        assertEquals("宝贝描述:4.9", text(screen, R.id.tv_score1));
        assertEquals("卖家服务:4.8", text(screen, R.id.tv_score2));
        assertEquals("物流服务:4.7", text(screen, R.id.tv_score3));
        // The order is 天猫, 运费险, 聚划算, 金牌卖家, 品牌精选, tag: for this product only the second, fifth and
        // sixth show, and the tag reads 包邮.
        assertBadges(detail, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
        assertEquals("包邮", text(screen, R.id.tv_biaoqian));

        // No package is installed for the button at this point, so the tap only raises the install
        // toast; the second test installs one to reach the other branch.
        tap(detail.findViewById(R.id.tv_to_taobao));
        assertEquals("请安装淘宝APP", ShadowToast.getTextOfLatestToast());
        click(detail, detail.findViewById(R.id.tv_zixun), ConsultationActivity.class);
    }

    @Test
    public void otherFlagsShowTheOtherBadgesAndTaobaoOpensTheItem() {
        // Flags are set against the first product: user_type, juhuasuan and jinpaimaijia are 1,
        // pinpai is 0 and biaoqian is empty, which hides the tag badge.
        Commodities.ContentBean item = new Gson().fromJson("{\"tao_title\":\"t\",\"volume\":\"1\",\"user_type\":\"1\","
                + "\"juhuasuan\":\"1\",\"jinpaimaijia\":\"1\",\"pinpai\":\"0\",\"biaoqian\":\"\","
                + "\"small_images\":\"a.jpg|b.jpg|c.jpg\",\"item_url\":\"https://item.taobao.com/item.htm?id=9\"}",
                Commodities.ContentBean.class);
        CommodityDetailActivity detail = open(new Intent().putExtra("data", item), CommodityDetailActivity.class);
        assertBadges(detail, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        // Three '|'-separated names in small_images give three rows in the description list.
        assertEquals(3, rows(detail.findViewById(R.id.rv_commodity_desc)));

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // With the package registered in the shadow PackageManager, the same tap starts an
        // ACTION_VIEW Intent aimed at that package with item_url as its data, in place of the
        // toast.
        shadowOf(detail.getPackageManager()).installPackage(taobao);
        tap(detail.findViewById(R.id.tv_to_taobao));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.taobao.taobao", open.getPackage());
        assertEquals("https://item.taobao.com/item.htm?id=9", open.getDataString());
    }

    /** Visibility of 天猫, 运费险, 聚划算, 金牌卖家, 品牌精选 and the tag, in that order. */
    private static void assertBadges(CommodityDetailActivity detail, int... visibility) {
        // Each index of ids pairs with the same index of visibility, and the message carries that
        // index so a failure names the badge; fewer than six values makes the loop throw.
        int[] ids = {R.id.tv_tianmao, R.id.tv_yunfei, R.id.tv_juhua, R.id.tv_jinpai, R.id.tv_jingxuan, R.id.tv_biaoqian};
        for (int i = 0; i < ids.length; i++) {
            assertEquals("badge " + i, visibility[i], detail.findViewById(ids[i]).getVisibility());
        }
    }
}

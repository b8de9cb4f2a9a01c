/*
 * Tests three screens that no other screen opens: search, the ID-card upload and a news detail.
 * The search test covers the clear icon, whitespace-only input and cancel. The upload test walks
 * SendActivity's checks in order, phone first, then front picture, then back picture, feeding a
 * generated PNG through pick. idle runs between a toast and the next click. The news detail is
 * opened with an int id, and its text arrives asynchronously.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.idle;
import static com.torladex.shengfeng.AppTestSupport.open;
import static com.torladex.shengfeng.AppTestSupport.pick;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static com.torladex.shengfeng.AppTestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torladex.shengfeng.business.activity.BannerDetailActivity;
import com.torladex.shengfeng.business.activity.SearchActivity;
import com.torladex.shengfeng.business.activity.SendActivity;
import com.torladex.shengfeng.business.util.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/** The screens nothing in the app opens, started by an explicit Intent as the manifest allows. */
@RunWith(RobolectricTestRunner.class)
public class LoneScreensTest {

    @Test
    public void searchClearsAndCancelsAndAsksForText() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The search screen hides the shared toolbar and uses its own cancel view instead.
        assertEquals(View.GONE, search.getToolbar().getVisibility());
        EditText input = search.findViewById(R.id.et_search);
        View clear = search.findViewById(R.id.iv_search_clear);
        // The clear icon shows only while the field holds text; clicking it empties the field and
        // hides it again.
        input.setText("玉米");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        // Two spaces count as empty, so blank input gets the prompt toast rather than a search.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        idle();
        search.findViewById(R.id.tv_search_cancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendChecksPhoneThenBothCardPicturesThenStoresSendCar() throws Exception {
        // A 64×64 PNG written to DCIM is the picked picture; its width is checked once displayed.
        File card = writePng(Environment.DIRECTORY_DCIM, "card.png", 64, 64);
        SendActivity send = Robolectric.buildActivity(SendActivity.class).setup().get();
        assertEquals("资料审核", send.getTitleView().getText().toString());
        EditText phone = send.findViewById(R.id.et_phone);
        // Each pair is input and expected toast: an 11-digit number starting 12 and a 10-digit one
        // are rejected, while spaces around a valid number are ignored, so it reaches the
        // front-picture check.
        String[][] checks = {
                {"", "请输入手机号"},
                {"12800000000", "请输入正确的手机号"},
                {"1380000000", "请输入正确的手机号"},
                {" 13800000000 ", "请上传身份证正面"},
        };
        for (String[] check : checks) {
            phone.setText(check[0]);
            send.findViewById(R.id.tv_ok).performClick();
            // The input is the assertion message, so a failure shows which case broke.
            assertEquals(check[0], check[1], ShadowToast.getTextOfLatestToast());
            idle();
        }

        send.findViewById(R.id.iv_card1).performClick();
        // Code 1024 follows the front card's click and 2048 the back card's; the front picture
        // appears in iv_card1 at the file's 64-pixel width.
        pick(send, 1024, card);
        ImageView card1 = send.findViewById(R.id.iv_card1);
        assertEquals(64, ((BitmapDrawable) card1.getDrawable()).getBitmap().getWidth());
        idle();
        send.findViewById(R.id.tv_ok).performClick();
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
        // With only the front picture the flag stays unset; sendCar becomes true only after both
        // pictures pass.
        assertFalse(MMKVUtil.getInstance().getBoolean("sendCar", false));
        idle();

        send.findViewById(R.id.iv_card2).performClick();
        pick(send, 2048, card);
        idle();
        send.findViewById(R.id.tv_ok).performClick();
        assertEquals("资料上传成功，系统会尽快审核!", ShadowToast.getTextOfLatestToast());
        assertTrue(MMKVUtil.getInstance().getBoolean("sendCar", false));
        assertTrue(send.isFinishing());
        idle();
    }

    @Test
    public void bannerDetailShowsTheNewsItemOfItsId() {
        // The id is put as an int, 2, and selects which news item the screen loads.
        Intent intent = new Intent(MyApplication.getContext(), BannerDetailActivity.class).putExtra("id", 2);
        BannerDetailActivity detail = open(intent, BannerDetailActivity.class);
        assertEquals("详细信息", detail.getTitleView().getText().toString());
        TextView title = detail.findViewById(R.id.tv_title);
        waitUntil(() -> title.length() > 0);
        assertEquals("【种业】新一批水稻品种通过审定", title.getText().toString());
        assertEquals("2024-05-06 08:10", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        // tv_content is cast to a WebView; the body is loaded as HTML through loadDataWithBaseURL,
        // so the last call's data is searched for the paragraph.
        ShadowWebView web = shadowOf((android.webkit.WebView) detail.findViewById(R.id.tv_content));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<p>新审定品种抗病性强、产量稳定，适合长江流域种植。</p>"));
    }
}

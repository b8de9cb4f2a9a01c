/*
 * Exercises the mine tab of MainActivity and the screens reached from it. Each test writes login
 * state into MMKV under "id" (and sometimes "username") before opening the tab. The helpers click
 * a view, expect a named activity to be started, and then build that activity from the returned
 * Intent so its content can be checked. While logged out, every item in LOGIN_FIRST must lead to
 * LoginActivity, but the agreement and privacy items still open their own pages.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.click;
import static com.torladex.shengfeng.AppTestSupport.mineView;
import static com.torladex.shengfeng.AppTestSupport.open;
import static com.torladex.shengfeng.AppTestSupport.openTab;
import static com.torladex.shengfeng.AppTestSupport.row;
import static com.torladex.shengfeng.AppTestSupport.rows;
import static com.torladex.shengfeng.AppTestSupport.tap;
import static com.torladex.shengfeng.AppTestSupport.text;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.WebViewActivity;
import com.torladex.shengfeng.business.activity.CollectionActivity;
import com.torladex.shengfeng.business.activity.ConsultationActivity;
import com.torladex.shengfeng.business.activity.ConsultationListActivity;
import com.torladex.shengfeng.business.activity.InfoActivity;
import com.torladex.shengfeng.business.activity.LoginActivity;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.activity.MessageActivity;
import com.torladex.shengfeng.business.activity.MessageDetailActivity;
import com.torladex.shengfeng.business.activity.MineInfoActivity;
import com.torladex.shengfeng.business.activity.NewDetailActivity;
import com.torladex.shengfeng.business.model.NewModel;
import com.torladex.shengfeng.business.util.DataUtils1;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Mine tab: header, the items that need a login, agreement and privacy, and the screens its items open. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Views on the mine tab that must send a logged-out user to LoginActivity instead of their own
     * screen; the first test clicks all seven.
     */
    static final int[] LOGIN_FIRST = {R.id.mine_icon, R.id.mine_title_name, R.id.mine_setting_item,
            R.id.ll_collection, R.id.ll_wrong, R.id.ll_message, R.id.feedback_item};

    @Test
    public void loggedOutShowsLoginPromptAndItemsSendToLoginButAgreementAndPrivacyOpen() {
        MainActivity main = openTab(R.id.action_mine).get();
        View mine = mineView(main);
        // With no stored id the header shows the login prompt in place of a name.
        assertEquals("请登录", text(mine, R.id.mine_title_name));
        for (int id : LOGIN_FIRST) {
            click(main, mine.findViewById(id), LoginActivity.class);
        }

        // The agreement item opens InfoActivity, whose body must equal the user_agreement string
        // resource exactly.
        InfoActivity info = open(click(main, mine.findViewById(R.id.user_protocol_item), InfoActivity.class), InfoActivity.class);
        assertEquals("用户协议", info.getTitleView().getText().toString());
        assertEquals(info.getString(R.string.user_agreement),
                ((TextView) info.findViewById(R.id.tv_content)).getText().toString());

        // The privacy item passes its page as the "url" extra; the WebView must load that same
        // value, so the test never depends on the address itself.
        Intent privacy = click(main, mine.findViewById(R.id.privacy_policy_item), WebViewActivity.class);
        WebView web = open(privacy, WebViewActivity.class).findViewById(R.id.my_webview);
        assertEquals(privacy.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void headerShowsStoredNameThenTheUserTableOnesAndOpensMineInfo() {
        // An id that matches no user record leaves the header on the username already stored in
        // MMKV.
        MMKVUtil.getInstance().encode("id", "no-such-user");
        MMKVUtil.getInstance().encode("username", "旧名");
        ActivityController<MainActivity> controller = openTab(R.id.action_mine);
        TextView name = mineView(controller.get()).findViewById(R.id.mine_title_name);
        assertEquals("旧名", name.getText().toString());

        // After switching to a known id, a pause/resume cycle makes the tab look the user up
        // again. The wait is needed because the name arrives later. The fetched name and phone
        // must also be written back to MMKV.
        MMKVUtil.getInstance().encode("id", "u000000001");
        controller.pause().resume();
        waitUntil(() -> "丰收农户".equals(name.getText().toString()));
        assertEquals("丰收农户", MMKVUtil.getInstance().getString("username", ""));
        assertEquals("13800000000", MMKVUtil.getInstance().getString("phone", ""));

        // Tapping the name opens MineInfoActivity, whose text must contain the name, the phone and
        // a third field from the same user record.
        MineInfoActivity info = open(click(controller.get(), name, MineInfoActivity.class), MineInfoActivity.class);
        String shown = ((TextView) info.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(shown, shown.contains("丰收农户") && shown.contains("13800000000") && shown.contains("种好每一季"));
    }

    @Test
    public void collectionListsCollectedNewsAndARowOpensIt() {
        MMKVUtil.getInstance().encode("id", "u000000001");
        // One collected item is stored for this user before the tab opens, so the collection list
        // has exactly one row; its JSON carries only a title and an empty image list.
        DataUtils1.setCollectionData(GsonUtils.getInstance().fromJson("{\"title\":\"收藏的新闻\",\"imageurls\":[]}",
                NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean.class), "u000000001");
        MainActivity main = openTab(R.id.action_mine).get();
        CollectionActivity list = open(click(main, mineView(main).findViewById(R.id.ll_collection), CollectionActivity.class),
                CollectionActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_commodity);
        assertEquals(1, rows(rv));
        assertEquals("收藏的新闻", text(row(rv, 0), R.id.tv_item_news_title));
        // A row's click hands the same item to NewDetailActivity as the Parcelable "data" extra.
        Intent detail = click(list, row(rv, 0), NewDetailActivity.class);
        assertEquals("收藏的新闻", detail.<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean>getParcelableExtra("data").getTitle());
    }

    @Test
    public void consultationsSavedInOrderAreListedAndNoneShowsEmpty() {
        MMKVUtil.getInstance().encode("id", "u000000001");
        MainActivity main = openTab(R.id.action_mine).get();
        // The Intent is kept so the list can be opened a second time after the submissions below.
        Intent listIntent = click(main, mineView(main).findViewById(R.id.ll_wrong), ConsultationListActivity.class);
        ConsultationListActivity empty = open(listIntent, ConsultationListActivity.class);
        // With nothing saved, the empty text shows and the RecyclerView is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rv).getVisibility());

        // The empty question is rejected with a toast and the form stays open; each non-empty one
        // toasts a confirmation and finishes. So two of the three inputs are saved.
        for (String text : new String[]{"", "价格多少", "何时发货"}) {
            ConsultationActivity ask = Robolectric.buildActivity(ConsultationActivity.class).setup().get();
            ((EditText) ask.findViewById(R.id.et_consultation)).setText(text);
            tap(ask.findViewById(R.id.tv_submit));
            assertEquals(text.isEmpty() ? "请输入问题！" : "问题已提交，请等待客服人员与您联系！", ShadowToast.getTextOfLatestToast());
            assertEquals(!text.isEmpty(), ask.isFinishing());
        }

        // Only the two non-empty questions are listed, in the order they were submitted.
        ConsultationListActivity list = open(listIntent, ConsultationListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(2, rows(rv));
        assertEquals("价格多少", text(row(rv, 0), R.id.tv_name));
        assertEquals("何时发货", text(row(rv, 1), R.id.tv_name));
    }

    @Test
    public void messageRowsOpenTheDetailTheirLabelNames() {
        MMKVUtil.getInstance().encode("id", "u000000001");
        MainActivity main = openTab(R.id.action_mine).get();
        MessageActivity messages = open(click(main, mineView(main).findViewById(R.id.ll_message), MessageActivity.class),
                MessageActivity.class);
        // rows and titles are paired by index: each row's label must equal the title of the detail
        // screen it opens.
        int[] rows = {R.id.rl_message_system, R.id.rl_message_offical};
        String[] titles = {"系统消息", "通知公告"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(titles[i], ((TextView) messages.findViewById(rows[i])).getText().toString());
            BaseActivity detail = open(click(messages, messages.findViewById(rows[i]), MessageDetailActivity.class),
                    MessageDetailActivity.class);
            assertEquals(titles[i], detail.getTitleView().getText().toString());
        }
    }
}

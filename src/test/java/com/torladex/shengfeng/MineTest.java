package com.torladex.shengfeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import com.torladex.shengfeng.business.fragment.MineFragment;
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

    static final int[] LOGIN_FIRST = {R.id.mine_icon, R.id.mine_title_name, R.id.mine_setting_item,
            R.id.ll_collection, R.id.ll_wrong, R.id.ll_message, R.id.feedback_item};

    @Test
    public void loggedOutShowsLoginPromptAndItemsSendToLoginButAgreementAndPrivacyOpen() {
        MainActivity main = openMine().get();
        View mine = mineView(main);
        assertEquals("请登录", ((TextView) mine.findViewById(R.id.mine_title_name)).getText().toString());
        for (int id : LOGIN_FIRST) {
            click(mine.findViewById(id));
            assertStarted(main, LoginActivity.class);
        }

        click(mine.findViewById(R.id.user_protocol_item));
        InfoActivity info = open(assertStarted(main, InfoActivity.class), InfoActivity.class);
        assertEquals("用户协议", info.getTitleView().getText().toString());
        assertEquals(info.getString(R.string.user_agreement),
                ((TextView) info.findViewById(R.id.tv_content)).getText().toString());

        click(mine.findViewById(R.id.privacy_policy_item));
        Intent privacy = assertStarted(main, WebViewActivity.class);
        WebView web = open(privacy, WebViewActivity.class).findViewById(R.id.my_webview);
        assertEquals(privacy.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void headerShowsStoredNameThenTheUserTableOnesAndOpensMineInfo() {
        MMKVUtil.getInstance().encode("id", "no-such-user");
        MMKVUtil.getInstance().encode("username", "旧名");
        ActivityController<MainActivity> controller = openMine();
        TextView name = mineView(controller.get()).findViewById(R.id.mine_title_name);
        assertEquals("旧名", name.getText().toString());

        MMKVUtil.getInstance().encode("id", "u000000001");
        controller.pause().resume();
        AppTestSupport.waitUntil(() -> "丰收农户".equals(name.getText().toString()));
        assertEquals("丰收农户", MMKVUtil.getInstance().getString("username", ""));
        assertEquals("13800000000", MMKVUtil.getInstance().getString("phone", ""));

        click(name);
        MineInfoActivity info = open(assertStarted(controller.get(), MineInfoActivity.class), MineInfoActivity.class);
        String shown = ((TextView) info.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(shown, shown.contains("丰收农户") && shown.contains("13800000000") && shown.contains("种好每一季"));
    }

    @Test
    public void collectionListsCollectedNewsAndARowOpensIt() {
        MMKVUtil.getInstance().encode("id", "u000000001");
        DataUtils1.setCollectionData(GsonUtils.getInstance().fromJson("{\"title\":\"收藏的新闻\",\"imageurls\":[]}",
                NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean.class), "u000000001");
        MainActivity main = openMine().get();
        click(mineView(main).findViewById(R.id.ll_collection));
        CollectionActivity list = open(assertStarted(main, CollectionActivity.class), CollectionActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_commodity);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("收藏的新闻", ((TextView) row.findViewById(R.id.tv_item_news_title)).getText().toString());
        click(row);
        Intent detail = assertStarted(list, NewDetailActivity.class);
        assertEquals("收藏的新闻", detail.<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean>getParcelableExtra("data").getTitle());
    }

    @Test
    public void consultationsSavedInOrderAreListedAndNoneShowsEmpty() {
        MMKVUtil.getInstance().encode("id", "u000000001");
        MainActivity main = openMine().get();
        click(mineView(main).findViewById(R.id.ll_wrong));
        Intent listIntent = assertStarted(main, ConsultationListActivity.class);
        ConsultationListActivity empty = open(listIntent, ConsultationListActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rv).getVisibility());

        for (String text : new String[]{"", "价格多少", "何时发货"}) {
            ConsultationActivity ask = Robolectric.buildActivity(ConsultationActivity.class).setup().get();
            ((EditText) ask.findViewById(R.id.et_consultation)).setText(text);
            click(ask.findViewById(R.id.tv_submit));
            assertEquals(text.isEmpty() ? "请输入问题！" : "问题已提交，请等待客服人员与您联系！", ShadowToast.getTextOfLatestToast());
            assertEquals(!text.isEmpty(), ask.isFinishing());
        }

        ConsultationListActivity list = open(listIntent, ConsultationListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("价格多少", rowText(rv, 0));
        assertEquals("何时发货", rowText(rv, 1));
    }

    @Test
    public void messageRowsOpenTheirDetail() {
        MMKVUtil.getInstance().encode("id", "u000000001");
        MainActivity main = openMine().get();
        click(mineView(main).findViewById(R.id.ll_message));
        MessageActivity messages = open(assertStarted(main, MessageActivity.class), MessageActivity.class);
        int[] rows = {R.id.rl_message_system, R.id.rl_message_offical};
        String[] titles = {"系统消息", "通知公告"};
        for (int i = 0; i < rows.length; i++) {
            click(messages.findViewById(rows[i]));
            BaseActivity detail = open(assertStarted(messages, MessageDetailActivity.class), MessageDetailActivity.class);
            assertEquals(titles[i], detail.getTitleView().getText().toString());
        }
    }

    static ActivityController<MainActivity> openMine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("mine tab not shown");
    }

    /** Clicks and idles: ButterKnife re-enables clicks through a message on the main looper. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent assertStarted(Activity from, Class<?> cls) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return started;
    }

    static <T extends Activity> T open(Intent intent, Class<T> cls) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String rowText(RecyclerView rv, int position) {
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_name)).getText().toString();
    }
}

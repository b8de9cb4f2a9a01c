/*
 * Covers the settings screen reached from the mine tab and SettingSubmitActivity, whose "title"
 * extra selects one of three forms: feedback, password change or account removal. Login state and
 * passwords live in MMKV: "id" and "username" hold the user, and a key equal to the username holds
 * that user's password. submit fills the given fields in order and taps submit. Each check then
 * reads the latest toast to tell which validation branch ran.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.click;
import static com.torladex.shengfeng.AppTestSupport.mineView;
import static com.torladex.shengfeng.AppTestSupport.open;
import static com.torladex.shengfeng.AppTestSupport.openTab;
import static com.torladex.shengfeng.AppTestSupport.tap;
import static com.torladex.shengfeng.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torladex.shengfeng.business.activity.LoginActivity;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.activity.SettingMainActivity;
import com.torladex.shengfeng.business.activity.SettingSubmitActivity;
import com.torladex.shengfeng.business.util.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Settings, feedback and SettingSubmitActivity's three forms. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void settingsShowVersionOpenTheFormsAndLogoutClearsTheUser() {
        MMKVUtil.getInstance().encode("id", "u000000001");
        MMKVUtil.getInstance().encode("username", "丰收农户");
        ActivityController<MainActivity> controller = openTab(R.id.action_mine);
        MainActivity main = controller.get();
        SettingMainActivity setting = open(click(main, mineView(main).findViewById(R.id.mine_setting_item), SettingMainActivity.class),
                SettingMainActivity.class);
        // The version line must match exactly, including the three spaces and the parentheses.
        assertEquals("当前版本   (1.0.1)", ((TextView) setting.findViewById(R.id.tv_setting_version)).getText().toString());

        // Both items open SettingSubmitActivity, and only their "title" extra differs; that extra
        // is what picks the form.
        assertEquals("修改密码", click(setting, setting.findViewById(R.id.setting_password), SettingSubmitActivity.class).getStringExtra("title"));
        assertEquals("注销账户", click(setting, setting.findViewById(R.id.setting_remove_user), SettingSubmitActivity.class).getStringExtra("title"));

        // Logout finishes the settings screen and resets the stored id to an empty string.
        tap(setting.findViewById(R.id.tv_mine_logout));
        assertTrue(setting.isFinishing());
        assertEquals("", MMKVUtil.getInstance().getString("id", ""));
        // The pause/resume cycle makes the tab re-read login state. The header goes back to the
        // prompt, and settings again leads to LoginActivity.
        controller.pause().resume();
        View mine = mineView(main);
        assertEquals("请登录", text(mine, R.id.mine_title_name));
        click(main, mine.findViewById(R.id.mine_setting_item), LoginActivity.class);
    }

    @Test
    public void feedbackFromMineNeedsText() {
        MMKVUtil.getInstance().encode("id", "u000000001");
        MainActivity main = openTab(R.id.action_mine).get();
        SettingSubmitActivity form = open(click(main, mineView(main).findViewById(R.id.feedback_item), SettingSubmitActivity.class),
                SettingSubmitActivity.class);
        // The feedback form shows its text box and hides the password group.
        assertEquals("意见反馈", form.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_setting_feedback).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_setting_password).getVisibility());

        // A single space counts as no text: the form toasts and stays open.
        submit(form, "请输入意见", R.id.et_setting_feedback, " ");
        assertFalse(form.isFinishing());
        submit(form, "发送成功", R.id.et_setting_feedback, "希望多些行情");
        assertTrue(form.isFinishing());
    }

    @Test
    public void passwordFormChecksOldAndRepeatedPasswordsAndRemovingTheAccountDropsItAndLogsOut() {
        // The username doubles as the password key, so "13900000001" stores the current password
        // "old".
        MMKVUtil.getInstance().encode("id", "u9");
        MMKVUtil.getInstance().encode("username", "13900000001");
        MMKVUtil.getInstance().encode("13900000001", "old");
        SettingSubmitActivity form = form("修改密码");
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_setting_password).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.et_setting_feedback).getVisibility());
        int[] fields = {R.id.et_setting_old_password, R.id.et_setting_new_password_1, R.id.et_setting_new_password_2};
        // Checks run in this order: an empty repeat field toasts 请输入密码, a wrong old password
        // toasts 密码错误, and two differing new ones toast the mismatch message.
        submit(form, "请输入密码", fields, "old", "new", "");
        submit(form, "密码错误", fields, "bad", "new", "new");
        submit(form, "两次输入的密码不相同", fields, "old", "new", "neu");
        assertFalse(form.isFinishing());
        // On success the new password replaces the value stored under the username key.
        submit(form, "修改成功", fields, "old", "new", "new");
        assertTrue(form.isFinishing());
        assertEquals("new", MMKVUtil.getInstance().getString("13900000001", ""));

        // The removal form shows the removal agreement text. Submitting it deletes the password
        // key so decodeString returns null, then toasts, finishes the form and clears the id.
        SettingSubmitActivity remove = form("注销账户");
        TextView agreement = remove.findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, agreement.getVisibility());
        assertTrue(agreement.getText().toString().contains("《帐号注销协议》"));
        tap(remove.findViewById(R.id.tv_submit));
        assertNull(MMKVUtil.getInstance().decodeString("13900000001"));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(remove.isFinishing());
        assertEquals("", MMKVUtil.getInstance().getString("id", ""));
        // With the password key gone, even "new" no longer matches, and the form reports 密码错误.
        submit(form("修改密码"), "密码错误", fields, "new", "x", "x");
    }

    /**
     * Builds SettingSubmitActivity directly with a title extra, skipping the mine tab and settings
     * screen.
     */
    private static SettingSubmitActivity form(String title) {
        return open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SettingSubmitActivity.class)
                .putExtra("title", title), SettingSubmitActivity.class);
    }

    private static void submit(SettingSubmitActivity form, String toast, int field, String text) {
        submit(form, toast, new int[]{field}, text);
    }

    /**
     * texts are paired with fields by index. The loop runs over fields, so texts needs at least as
     * many entries as fields.
     */
    private static void submit(SettingSubmitActivity form, String toast, int[] fields, String... texts) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(texts[i]);
        }
        tap(form.findViewById(R.id.tv_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}

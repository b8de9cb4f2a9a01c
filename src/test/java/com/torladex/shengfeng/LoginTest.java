/*
 * Exercises LoginActivity's input checks, its account lookup, its two text links and register
 * button, and RegisterActivity, whose saved account then logs in. submit sets the agreement box,
 * then uses fill to enter both fields and tap the login button; fill is shared with the register
 * screen, which has its own button and phone field ids. A successful login finishes the screen,
 * starts MainActivity and stores username, id and sign in MMKV, while a failed one only toasts.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.assertStarted;
import static com.torladex.shengfeng.AppTestSupport.click;
import static com.torladex.shengfeng.AppTestSupport.tap;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torladex.shengfeng.baseui.WebViewActivity;
import com.torladex.shengfeng.business.activity.InfoActivity;
import com.torladex.shengfeng.business.activity.LoginActivity;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.activity.RegisterActivity;
import com.torladex.shengfeng.business.util.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login: its checks, the Bmob lookup, its links, and /register whose account then logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void checksRunBeforeTheLookupForEveryAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each call fills one more field correctly, so the checks are seen to run in order: phone,
        // then password, then the agreement box.
        submit(login, "", "123456", true);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        submit(login, "13800000000", "", true);
        assertEquals(login.getString(R.string.login_hint_password), ShadowToast.getTextOfLatestToast());
        submit(login, "13800000000", "123456", false);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // A malformed number with the box cleared still gets only the agreement toast, so the
        // agreement is checked before any lookup and no screen starts.
        submit(login, "123321312", "123321312", false);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void foundUserIsStoredAndOpensMainWhileUnknownOneFails() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A wrong password for a known phone toasts 登录失败, keeps the screen open and leaves the
        // stored id empty.
        submit(login, "13800000000", "wrong", true);
        waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", MMKVUtil.getInstance().getString("id", ""));

        submit(login, "13800000000", "123456", true);
        waitUntil(login::isFinishing);
        assertStarted(login, MainActivity.class);
        // These three values are the found account's fields, written to MMKV before MainActivity
        // starts.
        assertEquals("丰收农户", MMKVUtil.getInstance().getString("username", ""));
        assertEquals("u000000001", MMKVUtil.getInstance().getString("id", ""));
        assertEquals("种好每一季", MMKVUtil.getInstance().getString("sign", ""));
    }

    @Test
    public void linksOpenAgreementPrivacyAndRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView content = login.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertEquals(1, assertStarted(login, InfoActivity.class).getIntExtra("type", 0));
        links[1].onClick(content);
        assertStarted(login, WebViewActivity.class);
        click(login, login.findViewById(R.id.register_btn), RegisterActivity.class);
    }

    @Test
    public void registeredPhoneAndPasswordLogIn() {
        // The phone is 139 plus eight zero-padded digits of nanoTime mod 10^8, e.g. 123 gives
        // 13900000123, so repeated runs register different numbers.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, R.id.tv_submit, R.id.et_phone, "", "pw1");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        fill(register, R.id.tv_submit, R.id.et_phone, phone, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        fill(register, R.id.tv_submit, R.id.et_phone, phone, "pw1");
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registration stores the password in MMKV keyed by the phone number itself.
        assertEquals("pw1", MMKVUtil.getInstance().getString(phone, ""));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, phone, "pw1", true);
        waitUntil(login::isFinishing);
        assertStarted(login, MainActivity.class);
        // For an account made by the register screen, the stored username is the phone number.
        assertEquals(phone, MMKVUtil.getInstance().getString("username", ""));
    }

    /**
     * The box is set before the fields are filled so the agreement check sees the intended state
     * when login is tapped.
     */
    private static void submit(LoginActivity login, String phone, String password, boolean ticked) {
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(ticked);
        fill(login, R.id.login_btn, R.id.et_user, phone, password);
    }

    /**
     * et_password is shared by both screens; only the phone field and button ids differ between
     * login and register.
     */
    private static void fill(Activity a, int button, int phoneField, String phone, String password) {
        ((EditText) a.findViewById(phoneField)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        tap(a.findViewById(button));
    }
}

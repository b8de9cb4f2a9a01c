/*
 * Login screen. It checks that a phone number and a password are entered and that the agreement
 * checkbox is ticked, then queries the backend "User" table for a row matching both values. On a
 * match it saves the user's name, object id and sign through MMKVUtil, opens /main and closes
 * itself. Text watchers keep phone and password in step with the inputs, and focus listeners use
 * them to show or hide the label above each field. The agreement line is built from HTML whose two
 * links are turned into in-app ClickableSpans.
 */
package com.torladex.shengfeng.business.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.model.User;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.business.util.ToastUtils;

import java.util.List;

public class LoginActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_login;
    }

    @BindView(R.id.tv_login_user)
    TextView tvPhone;
    @BindView(R.id.tv_login_password)
    TextView tvPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_user)
    EditText etUsername;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * Copies of the two inputs' current text, kept up to date by the text watchers and read only
     * by the focus listeners; login reads the EditTexts directly.
     */
    private String phone, password;
    /**
     * Tracks the checkbox state. It starts false, so login is refused until the box is ticked.
     */
    private boolean mIsChecked;
    /**
     * The two anchors must stay in this order. The first link's href opens the agreement screen
     * and the second opens the web privacy page, and handleContent picks them by position.
     */
    private String content = "<p>已阅读并同意<a href=\"1\">用户协议</a>和<a href=\"2\">隐私条款</a></p>";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setVisibility(View.GONE);
        tvContent.setText(handleContent(content));
        // LinkMovementMethod is needed for the ClickableSpans set in handleContent to receive
        // taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIsChecked = b;
            }
        });
        setListener();
    }

    public void setListener() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Gaining focus shows the label. Losing focus hides it only when the field is empty, so a
        // filled field keeps its label visible.
        etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    tvPhone.setVisibility(View.VISIBLE);
                } else if (phone == null || phone.length() == 0)
                    tvPhone.setVisibility(View.INVISIBLE);
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    tvPassword.setVisibility(View.VISIBLE);
                } else if (password == null || password.length() == 0)
                    tvPassword.setVisibility(View.INVISIBLE);
            }
        });
    }

    @OnClick(R.id.login_btn)
    public void login(View view) {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected.
        String passwordS = etPassword.getText().toString().trim();
        String phoneS = etUsername.getText().toString().trim();

        if (TextUtils.isEmpty(phoneS)) {
            ToastUtils.getInstance().showShortMessage("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(passwordS)) {
            ToastUtils.getInstance().showShortMessage(R.string.login_hint_password);
            return;
        }
        // The inputs are checked first, so an empty field is reported even when the box is
        // unticked.
        if (mIsChecked)
            getUser(phoneS, passwordS);
        else ToastUtils.getInstance().showShortMessage("请阅读并同意用户协议和隐私政策");
    }

    public void getUser(String phone, String password) {
        // Matches the "User" table on both phone and password; the result arrives asynchronously
        // in done.
        BmobQuery<User> query = new BmobQuery<>("User");
        query.addWhereEqualTo("phone", phone);
        query.addWhereEqualTo("password", password);
        query.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> list, BmobException e) {
                // An error, a null list or an empty result all count as failure. When several rows
                // match, only the first one is used.
                if (e == null && list != null && list.size() > 0) {
                    MMKVUtil.getInstance().encode("username", list.get(0).getUsername());
                    MMKVUtil.getInstance().encode("id", list.get(0).getObjectId());
                    MMKVUtil.getInstance().encode("sign", list.get(0).getSign());
                    IntentCenter.startActivityByPath(LoginActivity.this, "/main");
                    finish();
                    ToastUtils.getInstance().showShortMessage("登录成功");
                } else {
                    // e is null here when the query succeeded but found no matching row, so the
                    // log shows null.
                    Log.i("TAG", "done: " + (e == null ? null : e.getMessage()));
                    ToastUtils.getInstance().showShortMessage("登录失败");
                }
            }
        });
    }

    @OnClick(R.id.register_btn)
    public void register(View view) {
        IntentCenter.startActivityByPath(this, "/register");
    }

    private SpannableStringBuilder handleContent(String content) {
        Spanned spanned = Html.fromHtml(content);
        SpannableStringBuilder req = new SpannableStringBuilder(spanned);

        // Html.fromHtml turns each <a> into a URLSpan; the indexing below needs at least two of
        // them.
        URLSpan[] urlSpans = req.getSpans(0, spanned.length(), URLSpan.class);

        StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
        // Both link ranges are made bold and given a fixed colour. The colour has to come from
        // these spans, because the ClickableSpan below sets none.
        req.setSpan(styleSpan1, req.getSpanStart(urlSpans[0]), req.getSpanEnd(urlSpans[0]), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#D9A682"));
        req.setSpan(colorSpan1, req.getSpanStart(urlSpans[0]), req.getSpanEnd(urlSpans[0]), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
        req.setSpan(styleSpan2, req.getSpanStart(urlSpans[1]), req.getSpanEnd(urlSpans[1]), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#D9A682"));
        req.setSpan(colorSpan2, req.getSpanStart(urlSpans[1]), req.getSpanEnd(urlSpans[1]), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        for (URLSpan urlSpan : urlSpans) {
            int start = req.getSpanStart(urlSpan);
            int end = req.getSpanEnd(urlSpan);
            int flags = req.getSpanFlags(urlSpan);
            String link = urlSpan.getURL();
            // The URLSpan is removed and a ClickableSpan is set over the same range with the same
            // flags, so taps stay in the app instead of opening the href as a URL.
            req.removeSpan(urlSpan);

            req.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // link is "1" for the first anchor, which opens the info path with int extra
                    // type 1. Any other href opens the web path with a fixed privacy URL and the
                    // toolbar hidden.
                    if ("1".equals(link)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", Integer.valueOf(link));
                        IntentCenter.startActivityByPath(LoginActivity.this, "info", bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://privacy.example/policy");
                        bundle.putBoolean("isShowToolbar", false);
                        IntentCenter.startActivityByPath(LoginActivity.this, "/base/web", bundle);
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, end, flags);
        }
        return req;
    }
}

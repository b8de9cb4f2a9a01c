/*
 * Collects a phone number and password, checks that both are filled in, and saves a new Bmob User
 * whose username is the phone. The result arrives in SaveListener.done: on success it records the
 * pair through MMKVUtil, shows a toast and closes the page; on failure it only shows a toast.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.model.User;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.business.util.ToastUtils;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleView().setText("注册");
    }

    /**
     * Called by the submit view's debounced click listener that ButterKnife sets up.
     */
    @OnClick(R.id.tv_submit)
    public void register() {
        // Trimmed, so input made only of spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The phone is checked first, so with both fields empty only the phone prompt shows.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showShortMessage("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.getInstance().showShortMessage("请输入密码");
            return;
        }
        User user = new User();
        user.setUsername(phone);
        user.setPhone(phone);
        user.setPassword(password);
        // Asynchronous: this method returns before done is called.
        user.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // A null exception means the save succeeded.
                if (e == null) {
                    // Stored with the phone as key and the password as value.
                    MMKVUtil.getInstance().encode(phone, password);
                    ToastUtils.getInstance().showShortMessage("注册成功");
                    finish();
                } else {
                    ToastUtils.getInstance().showShortMessage("注册失败");
                }
            }
        });
    }
}

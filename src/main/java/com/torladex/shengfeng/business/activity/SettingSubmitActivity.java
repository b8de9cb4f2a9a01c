/*
 * Hosts one of three settings forms, chosen by the "title" intent extra: password change (修改密码),
 * feedback (意见反馈) or account deletion (注销账户). initView shows only the matching section, and submit
 * branches on the same strings, so both must match exactly. Any other title leaves every section
 * hidden and makes submit do nothing. Passwords are kept in MMKV under a key equal to the current
 * username, and the username itself is read from the "username" key.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.business.util.ToastUtils;
import com.torladex.shengfeng.business.util.Utils;

public class SettingSubmitActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_setting_password)
    LinearLayout llPassword;

    @BindView(R.id.et_setting_feedback)
    EditText etFeedback;
    @BindView(R.id.et_setting_old_password)
    EditText etOldPwd;
    @BindView(R.id.et_setting_new_password_1)
    EditText etNewPwd1;
    @BindView(R.id.et_setting_new_password_2)
    EditText etNewPwd2;
    private String mTitle;

    /**
     * Agreement text used only in the account-deletion mode, where initView puts it into tvContent
     * at startup.
     */
    private String content = "您在申请注销流程中点击同意前，应当认真阅读《帐号注销协议》（以下简称“本协议”）。特别提醒您，当您成功提交注销申请后，即表示您已充分阅读、理解并接受本协议的全部内容。阅读本协议的过程中，如果您不同意相关任何条款，请您立即停止帐号注销程序。如您对本协议有任何疑问，可通过客服专区联系我们的客服。\n" +
            "\n" +
            "1. 如果您仍欲继续注销帐号，您的帐号需同时满足以下条件：\n" +
            "\n" +
            "（1）帐号不在处罚状态中，且能正常登录；\n" +
            "\n" +
            "（2）帐号最近一个月内并无修改密码、修改关联手机、绑定手机记录。\n" +
            "\n" +
            "2.您应确保您有权决定该帐号的注销事宜，不侵犯任何第三方的合法权益，如因此引发任何争议，由您自行承担。\n" +
            "\n" +
            "3.您理解并同意，账号注销后我们无法协助您重新恢复前述服务。请您在申请注销前自行备份您欲保留的本帐号信息和数据。\n" +
            "\n" +
            "4.帐号注销后，已绑定的手机号、邮箱将会被解除绑定。\n" +
            "\n" +
            "5.注销帐号后，您将无法再使用本帐号，也将无法找回您帐号中及与帐号相关的任何内容或信息，包括但不限于：\n" +
            "\n" +
            "（1）您将无法继续使用该帐号进行登录；\n" +
            "\n" +
            "（2）您帐号的个人资料和历史信息（包含昵称、头像、消息记录等）都将无法找回；\n" +
            "\n" +
            "（3）您理解并同意，注销帐号后，您曾获得的充值余额、游戏道具、礼品券及其他虚拟财产等将视为您自愿、主动放弃，无法继续使用，由此引起一切纠纷由您自行处理，我们不承担任何责任。\n" +
            "\n" +
            "6.在帐号注销期间，如果您的帐号被他人投诉、被国家机关调查或者正处于诉讼、仲裁程序中，我们有权自行终止您的帐号注销程序，而无需另行得到您的同意。\n" +
            "\n" +
            "7.请注意，注销您的帐号并不代表本帐号注销前的帐号行为和相关责任得到豁免或减轻。";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_setting_submit;
    }

    /**
     * Read once when the activity object is constructed, before onCreate, so a username stored
     * later during this screen's life is not seen here; it is empty when nothing was ever stored.
     */
    String username = MMKVUtil.getInstance().getString("username","");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        // The title is both the toolbar text and the mode switch; a missing extra gives null,
        // which matches none of the branches below.
        mTitle = getIntent().getStringExtra("title");
        Log.i("TAG", "initView: "+ mTitle);

        getToolbar().getTitleView().setText(mTitle);

        if ("修改密码".equals(mTitle)){
            llPassword.setVisibility(View.VISIBLE);
        }else if ("意见反馈".equals(mTitle)){
            etFeedback.setVisibility(View.VISIBLE);
        }else if ("注销账户".equals(mTitle)){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
    }

    @OnClick(R.id.tv_submit)
    public void submit(){

        /**
         * 1、修改密码
         * 2、意见反馈
         * 3、注销账户
         */

        if ("修改密码".equals(mTitle)){
            String oldPwd = etOldPwd.getText().toString().trim();
            String newPwd1 = etNewPwd1.getText().toString().trim();
            String newPwd2 = etNewPwd2.getText().toString().trim();


            // The fields are checked after trimming, so input made only of spaces counts as empty
            // and stops here.
            if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd1) || TextUtils.isEmpty(newPwd2)){
                ToastUtils.getInstance().showShortMessage("请输入密码");
                return;
            }

            // The expected old password is whatever is stored under the username key; when nothing
            // is stored, the lookup yields the empty default, which cannot equal input that passed
            // the emptiness check above.
            if (!oldPwd.equals(MMKVUtil.getInstance().getString(username,""))){
                ToastUtils.getInstance().showShortMessage("密码错误");
                return;
            }

            // For example, "abc" and "abd" are rejected, and only identical trimmed entries reach
            // setPassword.
            if (!newPwd1.equals(newPwd2)){
                ToastUtils.getInstance().showShortMessage("两次输入的密码不相同");
                return;
            }

            // Reached only after all three checks (non-empty, old password matches, new entries
            // agree) have passed.
            setPassword(oldPwd,newPwd1,newPwd2);
        }else if ("意见反馈".equals(mTitle)){
            String feedback = etFeedback.getText().toString().trim();

            if (TextUtils.isEmpty(feedback)){
                ToastUtils.getInstance().showShortMessage("请输入意见");
                return;
            }
            setFeedBack(feedback);
        }else if ("注销账户".equals(mTitle)){
            // Clears and then drops this username's password entry before the shared logout, so
            // the deleted account's old password no longer matches in the password-change check.
            MMKVUtil.getInstance().encode(username,"");
            MMKVUtil.getInstance().remove(username);
            Utils.logout();
            ToastUtils.getInstance().showLongMessage("注销成功");
            finish();

        }


    }

    /**
     * Stores newPwd1 as the new password under the username key. With an empty username there is
     * no key to write, so it reports failure and leaves the screen open.
     */
    public void setPassword(String oldPwd,String newPwd1,String newPwd2){
        if (TextUtils.isEmpty(username)){
            ToastUtils.getInstance().showLongMessage("修改失败");
        }else {
            MMKVUtil.getInstance().encode(username,newPwd1);
            ToastUtils.getInstance().showLongMessage("修改成功");
            finish();
        }
    }

    /**
     * Shows a success toast and closes the screen.
     */
    public void setFeedBack(String feedback){
        ToastUtils.getInstance().showLongMessage("发送成功");
        finish();
    }

}

/*
 * Shows the stored profile from values held in MMKVUtil: an avatar image when one is saved, and a
 * text block of username, phone, signature and sex.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleView().setText("个人信息");
        MMKVUtil mmkv = MMKVUtil.getInstance();
        // Missing keys read as empty strings, so absent fields show only their labels.
        String avatar = mmkv.getString("avatar", "");
        // With no saved avatar the layout's own image stays; a failed load falls back to
        // icon_avatar.
        if (!TextUtils.isEmpty(avatar)) {
            // Relies on ImageLoader having been initialized in MyApplication.onCreate.
            ImageLoader.getInstance().loadImage(avatar).error(R.mipmap.icon_avatar).start(ivAvatar);
        }
        // Read once in onCreate, so values changed elsewhere appear only when the page is created
        // again.
        tvContent.setText("用户名：" + mmkv.getString("username", "")
                + "\n手机号：" + mmkv.getString("phone", "")
                + "\n签名：" + mmkv.getString("sign", "")
                + "\n性别：" + mmkv.getString("sex", ""));
    }
}

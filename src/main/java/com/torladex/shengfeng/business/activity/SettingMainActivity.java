/*
 * Settings screen that shows a version label and offers three actions. Logout calls Utils.logout
 * and closes the screen. Removing the account and changing the password both open the route
 * "/mine/setting/submit"; the only difference is the "title" value placed in the bundle.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.util.Utils;

public class SettingMainActivity extends BaseActivity {

  @BindView(R.id.tv_setting_version)
  TextView tvVersion;

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The version text is fixed in code, not read from the installed package.
    tvVersion.setText("当前版本   (1.0.1)");
  }

  @OnClick(R.id.tv_mine_logout)
  public void logout(){
    Utils.logout();
    // The screen closes after logging out, so it is not left open in a logged-out state.
    finish();
  }

  @OnClick(R.id.setting_remove_user)
  public void removeUser(){
    Bundle bundle = new Bundle();
    // The shared target screen tells the two actions apart only by this title string.
    bundle.putString("title","注销账户");
    IntentCenter.startActivityByPath(this,"/mine/setting/submit",bundle);
  }

  @OnClick(R.id.setting_password)
  public void toSettPassword(){
    Bundle bundle = new Bundle();
    bundle.putString("title","修改密码");
    IntentCenter.startActivityByPath(this,"/mine/setting/submit",bundle);
  }
}

/*
 * Message screen with two rows that both open /message/detail, each passing a title chosen by
 * which row was tapped.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.utils.IntentCenter;

public class MessageActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutId() {
        // Uses the fragment_message layout as this activity's content.
        return R.layout.fragment_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().getTitleView().setText("消息");
    }

    @OnClick({R.id.rl_message_offical, R.id.rl_message_system})
    public void system(View view) {
        Bundle bundle = new Bundle();
        // The clicked row's id picks the title extra; the detail path is the same for both rows.
        switch (view.getId()) {
            case R.id.rl_message_system:
                bundle.putString("title", "系统消息");
                break;
            case R.id.rl_message_offical:
                bundle.putString("title", "通知公告");
                break;
        }
        IntentCenter.startActivityByPath(this, "/message/detail", bundle);
    }
}

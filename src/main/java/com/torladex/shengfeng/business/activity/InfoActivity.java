/*
 * Shows a title and a block of text. With the "type" extra equal to 1 it fills them with the user
 * agreement; otherwise the layout and toolbar defaults stay. Subclasses in this package reuse its
 * tvContent.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;

public class InfoActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, which leaves the page unchanged.
        if (getIntent().getIntExtra("type", 0) == 1) {
            getTitleView().setText("用户协议");
            tvContent.setText(R.string.user_agreement);
        }
    }
}

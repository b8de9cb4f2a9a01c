package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;

public class QuotationActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleView().setText(getIntent().getStringExtra("title"));
        tvContent.setText("最新价：" + getIntent().getStringExtra("data1") + "\n涨跌幅：" + getIntent().getStringExtra("data2"));
    }
}

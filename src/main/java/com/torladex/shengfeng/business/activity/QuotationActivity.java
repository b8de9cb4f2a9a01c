/*
 * Reuses the info page to show one quote's name, latest price and change from intent extras.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;

/**
 * 行情详情：InfoActivity 的页面，显示 "title" 的最新价 "data1" 和涨跌幅 "data2"。
 */
public class QuotationActivity extends InfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleView().setText(getIntent().getStringExtra("title"));
        // Extras missing from the Intent appear as the word null in the text.
        tvContent.setText("最新价：" + getIntent().getStringExtra("data1") + "\n涨跌幅：" + getIntent().getStringExtra("data2"));
    }
}

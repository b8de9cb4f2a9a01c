/*
 * Turns the info page into a message page titled by the "title" extra.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;

/**
 * 消息详情：InfoActivity 的页面，按 "title" 显示该类消息（应用没有消息来源）。
 */
public class MessageDetailActivity extends InfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        getTitleView().setText(title);
        // If the extra is missing, title is null and the text shows the literal word null after
        // the prefix.
        tvContent.setText("暂无" + title);
    }
}

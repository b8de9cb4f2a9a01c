/*
 * Shows one DataBean passed under "data". Its title becomes the screen title and the heading, its
 * image, description and content fill the other views, and the consultation button opens the
 * "consultation" path.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.model.BtData;
import com.torladex.shengfeng.imageloader.ImageLoader;

public class BtDetailActivity extends BaseActivity {


    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_consultation)
    TextView tvC;

    @OnClick(R.id.tv_consultation)
    public void consultation(){
        Bundle bundle = new Bundle();
        // The button's current text is passed as the title, so a title A arrives here as "A咨询".
        bundle.putString("title", tvC.getText().toString());
        IntentCenter.startActivityByPath(this, "consultation", bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The activity must be started with a DataBean under "data", as BtActivity does; without
        // it the next line fails on a null dataBean.
        BtData.DataBean dataBean = getIntent().getParcelableExtra("data");
        getTitleView().setText(dataBean.getTitle());
        tvC.setText(dataBean.getTitle() + "咨询");
        ImageLoader.getInstance().loadImage(dataBean.getImage()).start(iv);
        tvContent.setText(dataBean.getContent());
        tvDes.setText(dataBean.getDes());
        tvTitle.setText(dataBean.getTitle());
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_bt_detail;
    }
}

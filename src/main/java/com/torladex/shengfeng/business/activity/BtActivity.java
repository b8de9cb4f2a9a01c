/*
 * Lists entries parsed from the JSON that Utils.getJson returns for bt.json, shown through
 * BtRecyclerAdapter. Tapping a row passes that row's DataBean under "data" to the "bt/detail"
 * path, which BtDetailActivity reads. Pull-to-refresh reparses the same JSON on the UI thread and
 * replaces the rows, so the list changes only if that JSON does.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.listener.OnRcvItemClickListener;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.BtRecyclerAdapter;
import com.torladex.shengfeng.business.model.BtData;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.Utils;

public class BtActivity extends BaseActivity {
    @BindView(R.id.rv_character)
    RecyclerView rvHome;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    private BtRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        getTitleView().setText("主流货币");
        rvHome.setLayoutManager(new LinearLayoutManager(this));
        // Parsed synchronously during onCreate; the adapter starts with btData.getData().
        BtData btData = GsonUtils.getInstance().fromJson(Utils.getJson("bt.json", this), BtData.class);
        mAdapter = new BtRecyclerAdapter(this, R.layout.item_bt, btData.getData());
        rvHome.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<BtData.DataBean>() {
            @Override
            public void onItemClick(View v, BtData.DataBean itemData, int position) {
                Bundle bundle = new Bundle();
                // The key "data" must match what BtDetailActivity reads with getParcelableExtra.
                bundle.putParcelable("data", itemData);
                IntentCenter.startActivityByPath(BtActivity.this, "bt/detail", bundle);
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reparses the same asset and replaces the list with it.
                BtData btData = GsonUtils.getInstance().fromJson(Utils.getJson("bt.json", BtActivity.this), BtData.class);
                mAdapter.clear();
                mAdapter.appendToList(btData.getData());
                // The refresh is synchronous, so the spinner can stop right after the rows are
                // replaced.
                sw.setRefreshing(false);
            }
        });
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_character;
    }
}

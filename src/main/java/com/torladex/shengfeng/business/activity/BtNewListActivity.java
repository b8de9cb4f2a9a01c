/*
 * Loads the first page of 30 news entries from the news service and shows them through
 * BtNewRecyclerAdapter; pull-to-refresh runs the same request again. Each success replaces the
 * rows with the new page. Both success and failure stop the refresh spinner, and failure also
 * shows a toast.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.adapter.BtNewRecyclerAdapter;
import com.torladex.shengfeng.business.model.BtNews;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.OkHttpUtil;
import com.torladex.shengfeng.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BtNewListActivity extends BaseActivity {

    @BindView(R.id.rv_bt_new)
    RecyclerView rvBt;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;

    private BtNewRecyclerAdapter mAdapter;
    /**
     * Empty until the first response; given to the adapter at construction.
     */
    private List<BtNews.NewsListBean.ListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        getTitleView().setText("7×24");
        rvBt.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BtNewRecyclerAdapter(this, R.layout.item_bt_news, mData);
        rvBt.setAdapter(mAdapter);
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void getData() {
        // Requests page 1 with size 30 every time, with no paging beyond it.
        OkHttpUtil.getInstance().getDataAsyn("https://news.example/api/news/bsjnews.htm?page=1&size=30", new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String result) {
                // Stopped first, so the spinner ends even if the parsing below fails.
                sw.setRefreshing(false);
                BtNews news = GsonUtils.getInstance().fromJson(result, BtNews.class);
                // The page replaces the rows shown, so a refresh does not repeat them.
                mAdapter.clear();
                mAdapter.appendToList(news.getNewsList().getList());
            }

            @Override
            public void onFailed(Exception e) {
                // On failure the previous rows stay in place.
                sw.setRefreshing(false);
                ToastUtils.getInstance().showShortMessage("加载失败");
            }
        });
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_bt_new_list;
    }
}

/*
 * Shows a pull-to-refresh list of entries fetched with an HTTP GET and parsed with Gson into
 * QuotationList. It reuses the news layout and its ids but fills a QuotationRecyclerAdapter.
 * Unlike the news list there is no paging: the first load and every swipe replace the whole list.
 * A tapped row's full name, last value and change percentage are passed as strings to the
 * quotation route.
 */
package com.torladex.shengfeng.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseFragment;
import com.torladex.shengfeng.baseui.listener.OnRcvItemClickListener;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.QuotationRecyclerAdapter;
import com.torladex.shengfeng.business.model.QuotationList;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.OkHttpUtil;
import com.torladex.shengfeng.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QuotationFragment extends BaseFragment {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private QuotationRecyclerAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter when the adapter is built.
     */
    private List<QuotationList.DataBean.ListBean> mList = new ArrayList<>();


    @Override
    protected int getContentViewLayoutId() {

        // Same layout as NewsFragment, which is why the list field is named rvNews and is bound to
        // R.id.rv_news.
        return R.layout.fragment_news;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Called after initView because the callback needs mAdapter and swipeRefreshLayout to
        // exist.
        getData();
    }

    private void initView() {
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new QuotationRecyclerAdapter(getContext(), R.layout.item_quotation, mList);
        rvNews.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<QuotationList.DataBean.ListBean>() {
            @Override
            public void onItemClick(View v, QuotationList.DataBean.ListBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", data.getFullName());
                // Concatenating with an empty string turns whatever getLast returns into its
                // string form for putString; a null becomes the text "null".
                bundle.putString("data1", data.getLast() + "");
                bundle.putString("data2", data.getChangePercentage());
                IntentCenter.startActivityByPath(getContext(), "quotation", bundle);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    private void getData() {
        OkHttpUtil.getInstance().getDataAsyn("https://www.okexcn.com/v2/support/info/announce/listProject", new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String result) {
                // The spinner stops before parsing, so it also stops for a response whose parsing
                // later fails.
                swipeRefreshLayout.setRefreshing(false);
                QuotationList model = GsonUtils.getInstance().fromJson(result, QuotationList.class);
                // Every load returns the full list, so replace instead of appending
                mAdapter.clear();
                mAdapter.appendToList(model.getData().getList());
            }

            @Override
            public void onFailed(Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.getInstance().showShortMessage("加载失败");
            }
        });
    }

}

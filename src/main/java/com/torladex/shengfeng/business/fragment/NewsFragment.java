/*
 * Shows a paged, pull-to-refresh list of news items fetched from a remote HTTP endpoint. initView
 * runs once in onViewCreated, and then page 1 is requested; scrolling to the bottom requests the
 * next page, and a swipe resets to page 1. Each response is parsed with Gson into NewModel. Page 1
 * clears the adapter before appending, while later pages add to what is already shown. A tapped
 * item is passed as a Parcelable to the detail route.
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
import com.torladex.shengfeng.baseui.ContentViewManager;
import com.torladex.shengfeng.baseui.listener.OnRcvItemClickListener;
import com.torladex.shengfeng.baseui.listener.RcvScrollListener;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.NewsRecyclerAdapter;
import com.torladex.shengfeng.business.model.NewModel;
import com.torladex.shengfeng.business.model.NewModel1;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.OkHttpUtil;
import com.torladex.shengfeng.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private NewsRecyclerAdapter mAdapter;
    /**
     * 1-based number of the most recently requested page; onBottom increments it and onRefresh
     * resets it to 1.
     */
    private int page = 1;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_news;
    }

    private NewModel1 model;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Runs after initView because the response callback uses mAdapter and swipeRefreshLayout.
        getData1(page);
    }

    private void initView() {
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; rows arrive only through appendToList in the response
        // callback.
        mAdapter = new NewsRecyclerAdapter(getContext(), R.layout.item_news, new ArrayList<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean>());
        rvNews.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean>() {
            @Override
            public void onItemClick(View v, NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean data, int position) {
                Bundle bundle = new Bundle();
                // The whole item is put under the key "data" for the detail screen.
                bundle.putParcelable("data", data);
                IntentCenter.startActivityByPath(getContext(), "/new/detail", bundle);
            }
        });
        rvNews.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // The field is incremented first and then passed by value, so the callback tests
                // the page that was requested, not whatever the field holds when the response
                // arrives.
                page++;
                getData1(page);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData1(page);
            }
        });

    }

    /**
     * Only page 1 calls setPageStatus, loading before the request and normal on its answer, so
     * loading later pages leaves the page status alone.
     */
    private void getData1(final int page) {
        if (page == 1) {
            setPageStatus(ContentViewManager.VIEW_STATUS_LOADING);
        }
        Map<String, String> map = new HashMap<>();
        map.put("showapi_sign", "YOUR_SHOWAPI_SIGN");
        map.put("showapi_appid", "YOUR_SHOWAPI_APPID");
        map.put("page", page + "");
        // Each request asks for 20 items of the given page.
        map.put("maxResult", "20");
        map.put("title", "农业");
        map.put("needContent", "1");
        OkHttpUtil.getInstance().postDataAsyn("https://route.showapi.com/109-35", map, new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String result) {
                // An answer for a page past the one now wanted was asked before a refresh.
                if (page > NewsFragment.this.page) {
                    return;
                }
                if (page == 1) {
                    setPageStatus(ContentViewManager.VIEW_STATUS_NORMAL);
                }
                NewModel model = GsonUtils.getInstance().fromJson(result, NewModel.class);
                // The refresh indicator is stopped on every success, whether the load came from a
                // swipe, a scroll or the first load.
                swipeRefreshLayout.setRefreshing(false);
                if (page == 1) {
                    // Clearing only for page 1 makes a refresh replace the list while paging
                    // appends; for example, after pages 1 to 3 are shown (60 rows), a swipe leaves
                    // 20.
                    mAdapter.clear();
                }
                mAdapter.appendToList(model.getShowapi_res_body().getPagebean().getContentlist());
            }

            @Override
            public void onFailed(Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                if (page == 1) {
                    setPageStatus(ContentViewManager.VIEW_STATUS_NORMAL);
                } else if (page == NewsFragment.this.page) {
                    // The next bottom scroll asks for the failed page again.
                    NewsFragment.this.page--;
                }
                ToastUtils.getInstance().showShortMessage("加载失败");
            }
        });
    }
}

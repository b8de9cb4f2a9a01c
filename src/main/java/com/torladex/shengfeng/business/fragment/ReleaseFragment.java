/*
 * Lists Circle records loaded from the Bmob backend in pages of four, with pull-to-refresh and a
 * send button. Loading is started from onResume instead of onViewCreated, so every return to the
 * fragment reloads from page 1. The query's skip is derived from page and pageSize. currentSize,
 * the size of the most recent page, decides whether reaching the bottom fetches more records or
 * shows a toast. The send button sends users who are not logged in to the login route and everyone
 * else to the posting route.
 */
package com.torladex.shengfeng.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseFragment;
import com.torladex.shengfeng.baseui.ContentViewManager;
import com.torladex.shengfeng.baseui.listener.OnRcvItemClickListener;
import com.torladex.shengfeng.baseui.listener.RcvScrollListener;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.ReleaseRecyclerAdapter;
import com.torladex.shengfeng.business.model.Circle;
import com.torladex.shengfeng.business.util.ToastUtils;
import com.torladex.shengfeng.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReleaseFragment extends BaseFragment {

    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ReleaseRecyclerAdapter newRecyclerAdapter;
    public boolean isStart = false;
    private int pageSize = 4;
    private int page = 1;
    /**
     * Record count of the last non-null response; it is 0 until the first one arrives.
     */
    private int currentSize = 0;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_release;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isStart = true;
        // Reset so that returning, for example from the posting screen, reloads the first page and
        // replaces the list.
        page = 1;
        getData();
    }

    private void getData() {
        BmobQuery<Circle> query = new BmobQuery<>("Circle");
        query.setLimit(pageSize);
        // For example, page 3 skips (3 - 1) * 4 = 8 records and fetches at most 4 more, records 9
        // to 12.
        query.setSkip((page - 1) * pageSize);
        query.findObjects(new FindListener<Circle>() {
            @Override
            public void done(List<Circle> list, BmobException e) {
                // These run before the null check, so they also run when the query reports an
                // error.
                swipeRefreshLayout.setRefreshing(false);
                if (page == 1) {
                    setPageStatus(ContentViewManager.VIEW_STATUS_NORMAL);
                }
                // A null list leaves the rows shown and currentSize unchanged, and a failed next
                // page is asked for again at the next bottom scroll.
                if (list == null) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                if (page == 1) {
                    newRecyclerAdapter.clear();
                }
                newRecyclerAdapter.appendToList(list);
                // The bottom-scroll check compares this value with pageSize.
                currentSize = list.size();
            }
        });
    }

    private void initView() {
        rvProject.setLayoutManager(new LinearLayoutManager(getContext()));
        newRecyclerAdapter = new ReleaseRecyclerAdapter(getContext(), R.layout.item_release, new ArrayList<Circle>());
        rvProject.setAdapter(newRecyclerAdapter);
        newRecyclerAdapter.setOnItemClickListener(new OnRcvItemClickListener<Circle>() {
            @Override
            public void onItemClick(View v, Circle data, int position) {

            }
        });
        rvProject.addOnScrollListener(new RcvScrollListener() {
            // With pageSize 4, a last load of 4 records requests page + 1, and a load of 0 to 3
            // shows the toast with page unchanged. If the data ends exactly on a page boundary,
            // one more request still runs; it returns an empty list and sets currentSize to 0.
            @Override
            public void onBottom() {
                // A full page means there may be more to load
                if (currentSize == pageSize) {
                    page++;
                    getData();
                } else {
                    ToastUtils.getInstance().showShortMessage("没有更多数据了");
                }
            }
        });
        newRecyclerAdapter.setOnReportListener(new ReleaseRecyclerAdapter.OnReportListener() {
            @Override
            public void onReport() {
                // Reporting here only shows a toast; the adapter decides when onReport fires.
                ToastUtils.getInstance().showShortMessage("举报成功");
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
    }

    @OnClick(R.id.iv_release_send)
    public void send() {
        // Checked on each tap, so logging in or out while the fragment is open takes effect on the
        // next tap.
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
            return;
        }
        IntentCenter.startActivityByPath(getContext(), "release/send");
    }

}

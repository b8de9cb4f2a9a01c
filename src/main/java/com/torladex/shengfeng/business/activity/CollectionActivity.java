/*
 * Lists saved news items. The list is reloaded from DataUtils1.getCollectionData on every
 * onResume, so it shows changes made while another page was on top. Tapping a row opens the news
 * detail page through the "/new/detail" route with the item under the "data" extra.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.listener.OnRcvItemClickListener;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.NewsRecyclerAdapter;
import com.torladex.shengfeng.business.model.NewModel;
import com.torladex.shengfeng.business.util.DataUtils1;

import java.util.ArrayList;

public class CollectionActivity extends BaseActivity {

    /**
     * Reuses the commodity list layout and its RecyclerView id.
     */
    @BindView(R.id.rv_commodity)
    RecyclerView rvCollection;

    private NewsRecyclerAdapter mAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_commodity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // rvCollection is bound inside super.onCreate, so this call must come first.
        super.onCreate(savedInstanceState);
        getTitleView().setText("我的收藏");
        rvCollection.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this empty ArrayList by reference, and onResume fills it.
        mAdapter = new NewsRecyclerAdapter(this, R.layout.item_news, new ArrayList<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean>());
        rvCollection.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean>() {
            @Override
            public void onItemClick(View v, NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data);
                // Passes this Activity as the Context, so the new page opens in the current task.
                IntentCenter.startActivityByPath(CollectionActivity.this, "/new/detail", bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps rows from piling up each time the page resumes, for example after
        // returning from a detail page.
        mAdapter.clear();
        mAdapter.appendToList(DataUtils1.getCollectionData());
    }
}

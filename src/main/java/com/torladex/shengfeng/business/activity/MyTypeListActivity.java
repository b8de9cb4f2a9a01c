/*
 * Shows the category list parsed from a bundled JSON file as a two-column grid, and opens the
 * route "/my/class" for a tapped category. onCreate calls initView, which reads the text of
 * class.json through Utils.getJson and parses it with Gson into a MyType. It then hands that
 * object's list to MyTypeRecyclerAdapter. The item click listener forwards the tapped entry's id
 * and title in a Bundle.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.listener.OnRcvItemClickListener;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.MyTypeRecyclerAdapter;
import com.torladex.shengfeng.business.model.MyType;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.Utils;

public class MyTypeListActivity extends BaseActivity {

    @BindView(R.id.rv_my_type)
    RecyclerView rvType ;
    MyTypeRecyclerAdapter mTypeRecyclerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences rvType, so it has to run after the view fields are bound.
        initView();
    }

    private void initView() {
        getTitleView().setText("全部分类");
        String data = Utils.getJson("class.json",this);
        MyType myType = GsonUtils.getInstance().fromJson(data,MyType.class);
        // Span count 2 places cells two per row, filling each row left to right.
        rvType.setLayoutManager(new GridLayoutManager(this,2));
        mTypeRecyclerAdapter = new MyTypeRecyclerAdapter(this,R.layout.item_type,myType.getList());
        rvType.setAdapter(mTypeRecyclerAdapter);
        mTypeRecyclerAdapter.setOnItemClickListener(new OnRcvItemClickListener<MyType.ListBean>() {
            @Override
            public void onItemClick(View v, MyType.ListBean t, int p) {
                Bundle mBundle1 = new Bundle();
                mBundle1.putString("id",t.getId());
                mBundle1.putString("title",t.getTitle());
                // The keys "id" and "title" are the contract with whatever screen is registered
                // for the path "/my/class".
                IntentCenter.startActivityByPath(MyTypeListActivity.this, "/my/class",mBundle1);
            }
        });
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_type_list;
    }
}

/*
 * Lists the questions returned by MyData.getProblem() in a RecyclerView, or shows the tv_empty
 * text instead when there are none.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.adapter.ConsultationecyclerAdapter;
import com.torladex.shengfeng.business.model.MyData;
import com.torladex.shengfeng.business.model.Problem;

import java.util.List;

public class ConsultationListActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_consultation_list;
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * Stays null when the list is empty, because the adapter is only created in the non-empty
     * branch.
     */
    ConsultationecyclerAdapter mAdapter;
    private void initView() {
        getTitleView().setText("咨询问题");
        // The list is read only here, and initView runs only from onCreate.
        List<Problem.ProblemList> problemLists= MyData.getProblem();
        // Null and empty lists are handled the same way: the RecyclerView is hidden and the empty
        // message is shown, with no layout manager or adapter set.
        if (problemLists==null||problemLists.size()==0){
            rv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }else {
            rv.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new ConsultationecyclerAdapter(this, R.layout.item_consultation, problemLists);
            rv.setAdapter(mAdapter);
        }

    }
}

/*
 * Screen where the user types a question and submits it. On submit the text becomes a
 * Problem.ProblemList entry, the entry is passed to MyData.addProblem, and the screen closes.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.model.MyData;
import com.torladex.shengfeng.business.model.Problem;
import com.torladex.shengfeng.business.util.ToastUtils;

public class ConsultationActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_consultation;
    }

    @BindView(R.id.et_consultation)
    EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // Falls back to a fixed title when the launching intent carries no "title" extra.
        getTitleView().setText(title == null ? "问题咨询" : title);
    }

    @OnClick(R.id.tv_submit)
    public void ok(){
        String s=et.getText().toString();
        // Empty input only shows a toast and keeps the screen open. The text is not trimmed, so
        // input made only of spaces is not empty here and gets submitted.
        if (TextUtils.isEmpty(s)){
            ToastUtils.getInstance().showLongMessage("请输入问题！");
        }else {
            Problem.ProblemList problemList=new Problem.ProblemList();
            problemList.setProblem(s);
            // The id is the submission time in milliseconds.
            problemList.setId(System.currentTimeMillis());
            MyData.addProblem(problemList);
            ToastUtils.getInstance().showLongMessage("问题已提交，请等待客服人员与您联系！");
            finish();
        }
    }
}

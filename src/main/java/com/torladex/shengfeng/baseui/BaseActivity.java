/*
 * Builds every screen from one shared frame: a toolbar whose back arrow closes the page, plus the
 * subclass's content layout handed to ContentViewManager together with the root. Subclasses only
 * supply a layout id. After super.onCreate returns, their ButterKnife fields are bound and the
 * title can be set through getTitleView.
 */
package com.torladex.shengfeng.baseui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torladex.shengfeng.R;

import butterknife.ButterKnife;

/**
 * 页面基类：toolbar + 内容布局 + EmptyLayout
 */
public abstract class BaseActivity extends AppCompatActivity {

    private BaseToolBar mToolBar;

    protected abstract int getContentViewLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView then attaches it to the window.
        View root = getLayoutInflater().inflate(R.layout.base_ui_activity_layout, null);
        setContentView(root);
        mToolBar = root.findViewById(R.id.base_toolbar);
        mToolBar.inflateDefaultTitle();
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new ContentViewManager(root, getContentViewLayoutId());
        // Runs last, after the frame is built, so subclasses must touch bound views only after
        // calling super.onCreate.
        ButterKnife.bind(this);
    }

    public BaseToolBar getToolbar() {
        return mToolBar;
    }

    public TextView getTitleView() {
        return mToolBar.getTitleView();
    }

    /**
     * Takes a color resource id, not a color value; ContextCompat resolves it before it reaches
     * the window.
     */
    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}

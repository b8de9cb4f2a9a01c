/*
 * Works like BaseActivity for fragments, without the toolbar: the frame layout wraps the
 * subclass's content through ContentViewManager, and ButterKnife binds the subclass's fields
 * against that root. The manager is kept so callers can switch the page between its status views.
 */
package com.torladex.shengfeng.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torladex.shengfeng.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：内容布局 + EmptyLayout
 */
public abstract class BaseFragment extends Fragment {

    private ContentViewManager mContentViewManager;
    private Unbinder mUnbinder;

    protected abstract int getContentViewLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.base_ui_fragment_layout, container, false);
        mContentViewManager = new ContentViewManager(root, getContentViewLayoutId());
        // Binds against root rather than the Activity, since the fragment's views are not in the
        // window yet.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Unbinds after onDestroy, so subclasses can still use their bound views in their own onDestroy.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Null if onCreateView never ran; setting it to null afterwards keeps a second onDetach
        // from calling unbind again, which ButterKnife rejects.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public BaseActivity getBaseActivity() {
        // Null while detached; throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    // 0 正常，1 加载中，2 空，3 错误
    public void setPageStatus(int status) {
        // Valid only after onCreateView has created the manager; an earlier call throws
        // NullPointerException.
        mContentViewManager.setViewStatus(status);
    }
}

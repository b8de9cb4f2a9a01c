/*
 * Inflates a page's content layout into the root view's ViewStub and finds the EmptyLayout in the
 * same root, then switches that layout between loading, empty, error and hidden states.
 * setViewStatus records the new status, offers the change to an optional listener that can take it
 * over, and otherwise maps the status to an EmptyLayout show type. The setPageStatus overloads set
 * the status first and then fill in the empty layout's title, content or secondary button.
 */
package com.torladex.shengfeng.baseui;

import android.view.View;
import android.view.ViewStub;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.view.EmptyLayout;

/**
 * 管理根视图的内容视图 ，并处理<br/>
 *     1、初始化根视图下的特定ViewStub <br/>
 *  2、初始化 EmptyLayout <br/>
 *  3、快速管理状态切展示<br/>
 *
 */

public class ContentViewManager {
    /**
     * Status codes accepted by setViewStatus; any other int is stored but leaves the empty layout
     * unchanged.
     */
    public static final int VIEW_STATUS_NORMAL = 0;
    public static final int VIEW_STATUS_LOADING = 1;
    public static final int VIEW_STATUS_EMPTY = 2;
    public static final int VIEW_STATUS_ERROR = 3;
    private View mRootView;
    private EmptyLayout mEmptyLayout;
    private View mContentView;
    private int mCurrentStatus=VIEW_STATUS_NORMAL;
    private int mContentLayoutId = -1;
    private OnViewStatusChangeListener mOnViewStatusChangeListener;
    /**
     * The content layout id is stored before the null check so initContentView can validate it;
     * the content must be inflated before the empty layout is looked up.
     */
    public ContentViewManager(View rootView,int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
        if(rootView ==null){
            throw new IllegalStateException("bind rootview is null");
        }
        mRootView = rootView;
        initContentView();
        initEmptyLayout();
    }

    private void initEmptyLayout() {
        mEmptyLayout = (EmptyLayout)mRootView.findViewById(R.id.el_empty_layout);
    }

    private void initContentView() {
        if (mContentLayoutId == -1){
            throw new IllegalStateException("contentLayoutViewId is invalid");
        }
        // A ViewStub inflates only once and is then removed from the hierarchy, so the root must
        // still hold an uninflated vs_content_view; a second manager on the same root would not
        // find it.
        ViewStub contentView = (ViewStub) mRootView.findViewById(R.id.vs_content_view);
        contentView.setLayoutResource(mContentLayoutId);
        mContentView = contentView.inflate();
    }


    public View getContentView() {
        return mContentView;
    }

    public void setViewStatus(int viewStatus ){
        // Repeating the current status is ignored, so the listener is not called again for it.
        if (mCurrentStatus == viewStatus){return;}
        int oldStatus = mCurrentStatus;
        // The status is stored before the listener runs, so it counts as current even if the
        // listener intercepts it.
        mCurrentStatus = viewStatus;
        boolean isInIntercept = false;
        if (mOnViewStatusChangeListener!=null){
            // Returning true means the listener has handled the display itself; for example, going
            // from LOADING to EMPTY with a listener that returns true records EMPTY but leaves the
            // loading display as it was.
            isInIntercept = mOnViewStatusChangeListener.onStatusChange(oldStatus, mCurrentStatus, mEmptyLayout);
        }
        if (isInIntercept){
            return;
        }
        switch (mCurrentStatus){
            case VIEW_STATUS_NORMAL:
                // Only the normal status hides the empty layout; the other statuses just change
                // its show type.
                mEmptyLayout.setVisibility(View.GONE);
                break;
            case VIEW_STATUS_LOADING:
                mEmptyLayout.setShowType(EmptyLayout.TYPE_LOADING);
                break;
            case VIEW_STATUS_EMPTY:
                mEmptyLayout.setShowType(EmptyLayout.TYPE_NO_DATA);
                break;
            case VIEW_STATUS_ERROR:
                mEmptyLayout.setShowType(EmptyLayout.TYPE_NETWORK_ERROR);
                break;
        }
    }

    /**
     * The button listener is set even when the status was unchanged or intercepted, because these
     * setters run after setViewStatus returns.
     */
    public  void setPageStatus(int viewStatus,View.OnClickListener clickListener){
        setViewStatus(viewStatus);
        getEmptyLayout().setMinorBtnClickListener(clickListener);
    }

    public  void setPageStatus(int viewStatus,String minorButoonText, View.OnClickListener clickListener){
        setViewStatus(viewStatus);
        getEmptyLayout().setMinorBtnText(minorButoonText).setMinorBtnClickListener(clickListener);
    }

    public  void setPageStatus(int viewStatus,String title){
        setViewStatus(viewStatus);
        getEmptyLayout().setTitle(title);
    }
    public  void setPageStatus(int viewStatus,String title, String content){
        setViewStatus(viewStatus);
        getEmptyLayout().setTitle(title).setContent(content);
    }

    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    public void setOnViewStatusChangeListener(OnViewStatusChangeListener onViewStatusChangeListener) {
        mOnViewStatusChangeListener = onViewStatusChangeListener;
    }

    public interface OnViewStatusChangeListener{
        boolean onStatusChange(int oldStatus, int newStatus, EmptyLayout mEmptyLayout);
    }


}

/*
 * A LinearLayout that inflates a fixed child layout and shows placeholder screens over content:
 * loading, network error, no data and response error. setShowType is the main switch. It makes the
 * view visible, then sets up the progress bar, image, title, content and two text buttons for the
 * chosen type, and records the type in mEmptyState. Chainable setters can change parts of the
 * screen afterwards. Both buttons report to onClick, which passes clicks on to caller listeners
 * only when enabled. Setting the view to GONE, including through dismiss(), records
 * TYPE_HIDE_LAYOUT through the overridden setVisibility.
 */
package com.torladex.shengfeng.baseui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.torladex.shengfeng.R;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * TYPE_NORMAL and TYPE_HIDE_LAYOUT both hide the view, and afterwards getEmptyState() reports
     * TYPE_HIDE_LAYOUT, never TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 0;  // 隐藏布局
    public static final int TYPE_NETWORK_ERROR = 1; // 网络错误
    public static final int TYPE_LOADING = 2; // 加载中
    public static final int TYPE_NO_DATA = 3; // 空数据
    public static final int TYPE_HIDE_LAYOUT = 4;  // 隐藏布局
    public static final int TYPE_NO_DATA_ENABLE_CLICK = 5;  // 无数据能点击
    public static final int TYPE_RESPONSE_ERROR = 7; // 响应错误

    /**
     * Public so callers can change the icon directly; the other child views are reached only
     * through the setters.
     */
    public ImageView mImageView;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvMinorBtn;
    private TextView mTvMajorBtn;
    private ProgressBar mPb;
    private View.OnClickListener mMinorClickListener;
    private View.OnClickListener mMajorClickListener;

    /**
     * Set only by the cases of setShowType and by setVisibility(GONE); any other type leaves it
     * unchanged.
     */
    private int mEmptyState;
    /**
     * Both flags start true and are read in onClick; they block forwarding but do not disable the
     * button views.
     */
    private boolean mMinorClickEnable = true;
    private boolean mMajorClickEnable = true;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Passing this as the parent attaches the inflated children to this view, so rootView is
        // this layout itself.
        View rootView = View.inflate(getContext(), R.layout.empty_layout, this);
        mImageView = rootView.findViewById(R.id.img_error_layout);
        // The white background hides the content underneath while a placeholder state is shown.
        setBackgroundColor(Color.WHITE);
        mPb = rootView.findViewById(R.id.progress_bar);
        mTvTitle = rootView.findViewById(R.id.tv_error_layout_title);
        mTvContent = rootView.findViewById(R.id.tv_error_layout_content);
        mTvMinorBtn = rootView.findViewById(R.id.tv_minor_btn);
        mTvMajorBtn = rootView.findViewById(R.id.tv_major_btn);
        // Both buttons share this view as their listener, and onClick tells them apart by
        // identity.
        mTvMajorBtn.setOnClickListener(this);
        mTvMinorBtn.setOnClickListener(this);
        // Reads emptyShowType as the initial type. With no attribute, TYPE_NORMAL hides the view
        // at start.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyLayout);
        // 布局中设置的初始显示类型
        int type = typedArray.getInteger(R.styleable.EmptyLayout_emptyShowType, TYPE_NORMAL);
        typedArray.recycle();
        // Applied last, once every child view has been found, because setShowType works on those
        // views.
        setShowType(type);
    }

    /**
     * Goes through the overridden setVisibility, so the state becomes TYPE_HIDE_LAYOUT.
     */
    public void dismiss() {
        setVisibility(View.GONE);
    }

    public int getEmptyState() {
        return mEmptyState;
    }

    /**
     * True only for TYPE_NETWORK_ERROR; TYPE_RESPONSE_ERROR does not count as a load error here.
     */
    public boolean isLoadError() {
        return mEmptyState == TYPE_NETWORK_ERROR;
    }

    public boolean isLoading() {
        return mEmptyState == TYPE_LOADING;
    }

    @Override
    public void onClick(View v) {
        // A click passes on only if it came from that button, the button's flag is on and a
        // listener is set; otherwise it is ignored.
        if (v == mTvMajorBtn && mMajorClickEnable && mMajorClickListener != null) {
            mMajorClickListener.onClick(v);
        }
        if (v == mTvMinorBtn && mMinorClickEnable && mMinorClickListener != null) {
            mMinorClickListener.onClick(v);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only GONE changes the state. INVISIBLE and VISIBLE keep the last recorded type, so
        // getEmptyState() may report a placeholder type while the view is invisible.
        if (visibility == GONE)
            mEmptyState = TYPE_HIDE_LAYOUT;
        super.setVisibility(visibility);
    }

    /**
     * 设置图标
     */
    public EmptyLayout setEmptyImg(int drawableId) {
        // Changing the icon also makes it visible, so a state that hid it shows it again.
        if (mImageView != null) {
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageResource(drawableId);
        }
        return this;
    }

    /**
     * 设置图标是否可见
     */
    public EmptyLayout setEmptyImgVisible(boolean visibility) {
        if (mImageView != null)
            mImageView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置标题颜色
     */
    public EmptyLayout setTitleTextColor(@ColorRes int colorId) {
        if (mTvTitle != null) {
            mTvTitle.setTextColor(ContextCompat.getColor(getContext(), colorId));
        }
        return this;
    }

    /**
     * 设置内容颜色
     */
    public EmptyLayout setContentTextColor(@ColorRes int colorId) {
        if (mTvContent != null) {
            mTvContent.setTextColor(ContextCompat.getColor(getContext(), colorId));
        }
        return this;
    }

    /**
     * 设置标题文案
     */
    public EmptyLayout setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        return this;
    }

    /**
     * 设置标题文案
     */
    public EmptyLayout setTitle(int resId) {
        if (mTvTitle != null) {
            mTvTitle.setText(resId);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置标题是否可见
     */
    public EmptyLayout setTitleVisible(boolean visibility) {
        if (mTvTitle != null) {
            mTvTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 设置内容
     */
    public EmptyLayout setContent(String title) {
        if (mTvContent != null) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(title);
        }
        return this;
    }

    /**
     * 设置内容
     */
    public EmptyLayout setContent(int resId) {
        if (mTvContent != null) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(resId);
        }
        return this;
    }

    /**
     * 设置内容显示最大行数
     */
    public EmptyLayout setContentMaxLines(int lines) {
        // A count of zero or less is ignored and the current limit stays.
        if (mTvContent != null && lines > 0) {
            mTvContent.setMaxLines(lines);
        }
        return this;
    }

    /**
     * 设置内容是否可见
     */
    public EmptyLayout setContentVisible(boolean visibility) {
        if (mTvContent != null) {
            mTvContent.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 添加副按钮文案
     */
    public EmptyLayout setMinorBtnText(String title) {
        if (mTvMinorBtn != null) {
            mTvMinorBtn.setVisibility(View.VISIBLE);
            mTvMinorBtn.setText(title);
        }
        return this;
    }

    /**
     * 添加副按钮文案
     */
    public EmptyLayout setMinorBtnText(int resId) {
        if (mTvMinorBtn != null) {
            mTvMinorBtn.setVisibility(View.VISIBLE);
            mTvMinorBtn.setText(resId);
        }
        return this;
    }

    /**
     * 副按钮是否可见
     */
    public EmptyLayout setMinorBtnVisible(boolean visibility) {
        if (mTvMinorBtn != null) {
            mTvMinorBtn.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 添加副按钮点击监听
     */
    public EmptyLayout setMinorBtnClickListener(OnClickListener btnClickListener) {
        mMinorClickListener = btnClickListener;
        return this;
    }

    /**
     * 设置副按钮是否可点击
     */
    public EmptyLayout setMinorBtnClickEnable(boolean clickable) {
        this.mMinorClickEnable = clickable;
        return this;
    }

    /**
     * 添加主按钮文案
     */
    public EmptyLayout setMajorBtnText(String title) {
        if (mTvMajorBtn != null) {
            mTvMajorBtn.setVisibility(View.VISIBLE);
            mTvMajorBtn.setText(title);
        }
        return this;
    }

    /**
     * 添加主按钮文案
     */
    public EmptyLayout setMajorBtnText(int resId) {
        if (mTvMajorBtn != null) {
            mTvMajorBtn.setVisibility(View.VISIBLE);
            mTvMajorBtn.setText(resId);
        }
        return this;
    }

    /**
     * 主按钮是否可见
     */
    public EmptyLayout setMajorBtnVisible(boolean visibility) {
        if (mTvMajorBtn != null) {
            mTvMajorBtn.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 添加主按钮点击监听
     */
    public EmptyLayout setMajorBtnClickListener(OnClickListener btnClickListener) {
        mMajorClickListener = btnClickListener;
        return this;
    }

    /**
     * 设置主按钮是否可点击
     */
    public EmptyLayout setMajorBtnClickEnable(boolean clickable) {
        this.mMajorClickEnable = clickable;
        return this;
    }


    /**
     * 设置加载图标是否可见
     */
    public EmptyLayout setProgressBarVisible(boolean visibility) {
        if (mPb != null)
            mPb.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The view is made visible first, so a hidden layout comes back. Because that call leaves
     * mEmptyState alone, each case then sets the state itself. Types 0 and 4 hide the view again,
     * and any other unlisted type leaves it visible with its old views and state.
     */
    public void setShowType(int showType) {

        setVisibility(View.VISIBLE);

        switch (showType) {
            case TYPE_NORMAL:
            case TYPE_HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;
            // Shows only the progress bar and the loading title; the image, content text and both
            // buttons are hidden.
            case TYPE_LOADING:
                mEmptyState = TYPE_LOADING;
                setProgressBarVisible(true);
                setEmptyImgVisible(false);
                setTitle(R.string.empty_loading);
                setContentVisible(false);
                setMinorBtnVisible(false);
                setMajorBtnVisible(false);
                break;
            // The minor button becomes a reload button, and its click flag is turned back on, so
            // an earlier setMinorBtnClickEnable(false) no longer applies in this state.
            case TYPE_NETWORK_ERROR:
                mEmptyState = TYPE_NETWORK_ERROR;
                setTitle(R.string.empty_network_error_title);
                setContent(R.string.empty_network_error_content);
                setProgressBarVisible(false);
                setEmptyImgVisible(true);
                setMinorBtnText(R.string.empty_reload);
                setMinorBtnClickEnable(true);
                setMajorBtnVisible(false);
                break;
            // Only the image and the no-data text show; the title and both buttons are hidden.
            case TYPE_NO_DATA:
                mEmptyState = TYPE_NO_DATA;
                setProgressBarVisible(false);
                setEmptyImgVisible(true);
                setTitleVisible(false);
                setContent(R.string.empty_no_data);
                setMinorBtnVisible(false);
                setMajorBtnVisible(false);
                break;
            // The same as TYPE_NO_DATA, but with the minor button shown as a clickable reload
            // button.
            case TYPE_NO_DATA_ENABLE_CLICK:
                mEmptyState = TYPE_NO_DATA_ENABLE_CLICK;
                setProgressBarVisible(false);
                setEmptyImgVisible(true);
                setTitleVisible(false);
                setContent(R.string.empty_no_data);
                setMinorBtnVisible(true);
                setMinorBtnText(R.string.empty_reload);
                setMinorBtnClickEnable(true);
                setMajorBtnVisible(false);
                break;
            // The minor button is shown and enabled, but its text is not set here, so it keeps
            // whatever text it already had.
            case TYPE_RESPONSE_ERROR:
                mEmptyState = TYPE_RESPONSE_ERROR;
                setEmptyImgVisible(true);
                setProgressBarVisible(false);
                setTitle(R.string.empty_response_error_title);
                setContent(R.string.empty_response_error_content);
                setMinorBtnVisible(true);
                setMinorBtnClickEnable(true);
                setMajorBtnVisible(false);
                break;
            default:
                break;
        }
    }

}

/*
 * Builds an app-styled toolbar: a back-arrow navigation button sized to a fixed square, an
 * optional centered title, a left text view and a single right-hand view that is either a caller's
 * view, a text label or an icon. Construction applies the white style and then resizes the
 * navigation button. Each style sets both the toolbar background and, when the hosting context
 * resolves to a BaseActivity, the status bar color. The right-view setters share mRightView, so
 * the first text or icon call creates the view and later calls of the same kind only update its
 * content and click listener.
 */
package com.torladex.shengfeng.baseui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.utils.BaseUtil;
import com.torladex.shengfeng.baseui.utils.CollectionUtils;
import com.torladex.shengfeng.baseui.utils.DensityUtil;

import java.util.ArrayList;

/**
 * 项目中的toolbar
 *
 */
public class BaseToolBar extends Toolbar {

    /**
     * Marker put on the navigation button as its content description so getLeftIconView can find
     * that button among the toolbar's children.
     */
    private static final String NAVIGATION_ICON_CONTENT_DESCRIPTION = "navigation_icon";

    private TextView mTitleView;
    private TextView mLeftTextView;
    private View mRightView;
    /**
     * Size in dp of the navigation button and of right-hand icon views, which are both laid out as
     * squares of this side.
     */
    private int height = 40;
    /**
     * Padding in dp shared by the navigation button and by the left and right text views.
     */
    private int padding = 6;

    /**
     * The one- and two-argument constructors both end here, so init runs once for every instance
     * whichever constructor is used.
     */
    public BaseToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public BaseToolBar(Context context) {
        this(context, null);
    }

    public BaseToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init() {
        // Runs before the navigation button exists; if the context does not resolve to a
        // BaseActivity, only the background is set and the status bar is left alone.
        setToolBarStyle(ToolbarStyle.STYLE_WHITE);
        initNavigationIconView();
    }

    private void initNavigationIconView() {
        // The icon must be set before getLeftIconView runs, because the toolbar only has a
        // navigation button once an icon is present; otherwise the lookup returns null and the
        // sizing below is skipped.
        setNavigationIcon(R.mipmap.back_black);
        // A zero inset lets the title and other children start right after the navigation button
        // instead of after the default content inset.
        setContentInsetStartWithNavigation(0);
        AppCompatImageButton navigation = getLeftIconView();
        if (navigation != null) {
            ViewGroup.LayoutParams layoutParams = navigation.getLayoutParams();
            // Converts the 40 dp side to pixels through DensityUtil so the button is the same
            // physical size on any screen density.
            int heightPixels = DensityUtil.dip2px(getContext(), height);
            // A button with no layout params yet gets new ones; either way width and height are
            // then forced to the square side.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(heightPixels, heightPixels);
            }
            layoutParams.width = heightPixels;
            layoutParams.height = heightPixels;
            // 6 dp of padding on every side shrinks the drawn icon inside the 40 dp square to
            // about 28 dp.
            int dp2px = DensityUtil.dip2px(getContext(), padding);
            navigation.setPadding(dp2px, dp2px, dp2px, dp2px);
            navigation.setLayoutParams(layoutParams);
        }

    }

    /**
     * 获取所属的Activity
     */

    public BaseActivity getBaseActviity() {
        // Unwraps the view's context through BaseUtil and returns it only if it is a BaseActivity;
        // any other host yields null, so callers must check.
        final Context viewContext = BaseUtil.getViewContext(this.getContext());
        if (viewContext instanceof BaseActivity) {
            return (BaseActivity) viewContext;
        }
        return null;
    }

    /**
     * Each style pairs a background color with the same status bar color; the activity may be null
     * when the toolbar is built outside a BaseActivity.
     */
    public void setToolBarStyle(ToolbarStyle style) {
        BaseActivity activity = getBaseActviity();
        switch (style) {
            case STYLE_WHITE:
                setBackgroundResource(R.color.color_FFFFFF);
                if (activity != null) {
                    activity.setStatusBarColor(R.color.color_FFFFFF);
                }
                break;
            case STYLE_GRAY:
                setBackgroundResource(R.color.color_F6F6F6);
                if (activity != null) {
                    activity.setStatusBarColor(R.color.color_F6F6F6);
                }
                break;
            // STYLE_BLUE has no case of its own, so it takes this branch together with
            // STYLE_DEFAULT.
            case STYLE_DEFAULT:
            default:
                setBackgroundResource(R.color.zhuti);
                if (activity != null) {
                    activity.setStatusBarColor(R.color.zhuti);
                }
                break;
        }
    }


    /**
     * 填充默认的标题
     */
    public TextView inflateDefaultTitle() {
        // Must be called before any title setter, since the title view is created only here; each
        // call adds one more title view and mTitleView then refers to the newest.
        mTitleView = generateDefaultTitleView();
        addView(mTitleView);
        return mTitleView;
    }

    /**
     * Null until inflateDefaultTitle has been called.
     */
    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * Goes through getTitleView, so it throws NullPointerException if no title has been inflated;
     * the same holds for the size and color setters below.
     */
    public void setTitleText(CharSequence text) {
        getTitleView().setText(text);
    }

    public void setTitleSize(float size) {
        getTitleView().setTextSize(size);
    }

    public void setTitleSize(int unit, float size) {
        getTitleView().setTextSize(unit, size);
    }

    public void setTitleColor(int color) {
        getTitleView().setTextColor(color);
    }

    /**
     * 为toolbar的设置右侧View
     *  @param rightView
     * @param onClickListener
     */
    public void setRightView(final View rightView, OnClickListener onClickListener) {
        // The view's existing layout params must be null or a Toolbar.LayoutParams, as the cast
        // requires; null leads to default right-side params in the overload below.
        setRightView(rightView, (Toolbar.LayoutParams) rightView.getLayoutParams(), onClickListener);
    }


    /**
     * 为toolbar的设置右侧View
     *  @param rightView
     * @param layoutParams
     * @param onClickListener
     */
    public void setRightView(final View rightView, Toolbar.LayoutParams layoutParams, OnClickListener onClickListener) {
        // When no params are given, wrap-content width, full height and end gravity come from
        // generateRightViewLayoutParams.
        if (layoutParams == null) {
            layoutParams = generateRightViewLayoutParams();
        } else {
            // Params supplied by the caller keep their size, but their gravity is always
            // overwritten so the view sits at the right, centered vertically.
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        }
        addView(rightView, layoutParams);
        // Records the view so the text and icon overloads can later update it in place instead of
        // adding another.
        this.mRightView = rightView;
        //添加点击事件
        this.mRightView.setOnClickListener(onClickListener);

    }


    /**
     * 添加文字的右侧View
     *
     * @param rightContent 文字内容
     */
    public void setRightView(String rightContent, OnClickListener onClickListener) {
        setRightView(rightContent, RightStyle.NORMAL, onClickListener);
    }


    public void setRightView(String rightContent, RightStyle style, OnClickListener onClickListener) {
        // First call creates the label; later calls reuse it, so the style given after the first
        // call has no effect on the color.
        if (mRightView == null) {
            mRightView = generateRightTextView(rightContent, style);
            setRightView(mRightView, onClickListener);
        } else {
            // If the stored right view is not a TextView, for example an icon set earlier, the
            // call changes nothing, including the listener.
            if (mRightView instanceof TextView) {
                TextView textView = (TextView) mRightView;
                textView.setText(rightContent);
                mRightView.setOnClickListener(onClickListener);
            }
        }

    }

    /**
     * Builds a single-line label that is cut with an ellipsis at the end, 14 sp in size, with
     * horizontal padding of the shared 6 dp.
     */
    private View generateRightTextView(String title, RightStyle style) {
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        int color;
        // Only HIGHLIGHT picks the accent color; NORMAL and any other value use the default dark
        // text color.
        switch (style) {
            case HIGHLIGHT:
                color = ContextCompat.getColor(getContext(), R.color.color_F76120);
                break;
            default:
                color = ContextCompat.getColor(getContext(), R.color.color_222333);
                break;

        }
        textView.setTextColor(color);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(14);
        int px = DensityUtil.dip2px(getContext(), padding);
        textView.setPadding(px, 0, px, 0);
        // No gravity is set here; setRightView receives these non-null params and sets right and
        // vertical-center gravity on them.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textView.setPadding(px, 0, px, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


    /**
     * 添加图片的右侧View
     *
     * @param iconsId 图片 id
     */
    public void setRightView(int iconsId, OnClickListener onClickListener) {
        // Same reuse rule as the text overload: the icon is created once and later calls only swap
        // the image and listener when the stored view is an ImageView.
        if (mRightView == null) {
            mRightView = generateRightImageView(iconsId);
            setRightView(mRightView, onClickListener);
        } else {
            if (mRightView instanceof ImageView) {
                ImageView imageView = (ImageView) mRightView;
                imageView.setImageResource(iconsId);
                mRightView.setOnClickListener(onClickListener);
            }
        }
    }

    private View generateRightImageView(int iconsId) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(iconsId);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 10 dp padding inside the 40 dp square leaves about 20 dp for the image, which FIT_CENTER
        // scales into without cropping.
        int px = DensityUtil.dip2px(getContext(), 10);
        imageView.setPadding(px, px, px, px);
        int heightPixels = DensityUtil.dip2px(getContext(), height);
        imageView.setLayoutParams(new Toolbar.LayoutParams(heightPixels, heightPixels));
        return imageView;
    }


    public View getRightView() {
        return mRightView;
    }


    /**
     * Default right-side params for views that arrive without their own: wrap-content width,
     * toolbar height, placed at the end and vertically centered.
     */
    private Toolbar.LayoutParams generateRightViewLayoutParams() {
        Toolbar.LayoutParams layoutParam = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParam.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        return layoutParam;
    }


    /**
     * 生成默认的文本标题
     */
    private TextView generateDefaultTitleView() {
        // Single line, ellipsized, 16 sp, centered; the Gravity.CENTER on the layout params
        // centers the title across the whole toolbar width rather than after the navigation
        // button.
        TextView titleTextView = new TextView(getContext());
        titleTextView.setSingleLine();
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextColor(getResources().getColor(R.color.color_333333));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParam.gravity = Gravity.CENTER;
        titleTextView.setLayoutParams(layoutParam);
        return titleTextView;
    }

    /**
     * 设置标题左边的内容
     *
     * @param onClickListener
     */
    public void setLeftView(String leftContent, OnClickListener onClickListener) {
        // The left label is created and added once; later calls only replace its text.
        if (mLeftTextView == null) {
            mLeftTextView = generateLeftTextView(leftContent);
            LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Left and vertically centered, so the label sits next to the navigation button.
            layoutParam.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            addView(mLeftTextView, layoutParam);
        } else {
            mLeftTextView.setText(leftContent);
        }
        // Applied on every call, so passing null removes a previously set listener.
        mLeftTextView.setOnClickListener(onClickListener);
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public AppCompatImageButton getLeftIconView() {
        // Overwrites any content description already on the navigation button with the marker,
        // which makes the search below possible.
        setNavigationContentDescription(NAVIGATION_ICON_CONTENT_DESCRIPTION);
        final ArrayList<View> outViews = new ArrayList<>();
        // Searches the toolbar's descendants by content description rather than text; the flag
        // selects that mode.
        findViewsWithText(outViews, NAVIGATION_ICON_CONTENT_DESCRIPTION, FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        if (!CollectionUtils.isEmpty(outViews)) {
            // Returns the first match that is an AppCompatImageButton and null when none is found,
            // such as when no navigation icon is set.
            for (View outView : outViews) {
                if (outView instanceof AppCompatImageButton) {
                    return (AppCompatImageButton) outView;
                }
            }
        }
        return null;
    }

    /**
     * 创建左侧的View
     *
     * @param leftContent
     */
    private TextView generateLeftTextView(String leftContent) {
        TextView textView = new TextView(getContext());
        textView.setText(leftContent);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222333));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(14);
        int px = DensityUtil.dip2px(getContext(), padding);
        textView.setPadding(px, 0, px, 0);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return textView;
    }


    public void setLeftView(int iconsId, OnClickListener onClickListener) {
        // Replaces the back icon; a null listener keeps whatever navigation listener was set
        // before.
        setNavigationIcon(iconsId);
        if (onClickListener != null) {
            setNavigationOnClickListener(onClickListener);
        }
    }


    public void hideLeftIconView() {
        setLeftIconViewVisible(false);
    }

    public void showLeftIconView() {
        setLeftIconViewVisible(true);
    }

    /**
     * Works through the host activity's support action bar rather than this view; it has no effect
     * unless the unwrapped context is an AppCompatActivity with a non-null support action bar.
     */
    private void setLeftIconViewVisible(boolean visible) {
        Context context = getContext();
        if (context != null) {
            Context viewContext = BaseUtil.getViewContext(context);
            if (viewContext != null && (viewContext instanceof AppCompatActivity)) {
                ActionBar supportActionBar = ((AppCompatActivity) viewContext).getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(visible);
                }
            }
        }
    }

    /**
     * Chooses the background and status bar color used by setToolBarStyle.
     */
    public enum ToolbarStyle {
        STYLE_WHITE,
        STYLE_GRAY,
        STYLE_DEFAULT,
        STYLE_BLUE
    }

    /**
     * Chooses the text color of a generated right-hand label.
     */
    public enum RightStyle {
        NORMAL,
        HIGHLIGHT
    }
}

/*
 * Builds one TextView per ViewPager page inside a horizontal LinearLayout and keeps their styles
 * in step with the pager. Taps go to the pager, and the pager's page-selected event restyles the
 * tabs and tells the listener, so taps and swipes take the same path. setViewPager must run before
 * setCurrentTab, which uses the stored pager.
 */
package com.torladex.shengfeng.business.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of text tabs titled from the ViewPager adapter's page titles. A tap selects the page and
 * swipes move the selection; the selected tab is dark and bold, the others grey.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to at least this view's width when the tabs are narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        // Clears the tabs of any earlier call, so that the row matches the new pager.
        mTabsContainer.removeAllViews();
        // The adapter must already be set. The count and titles are read only once here, so later
        // adapter changes need another call.
        PagerAdapter adapter = vp.getAdapter();
        // 15 dp in pixels, for example 30 px at density 2.0.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the selected tab fires onTabReselect. Other taps only move the
                    // pager, and onTabSelect then follows from its page-selected event.
                    if (mViewPager.getCurrentItem() == position) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            }
        });
        // Styles the starting tab without telling the listener.
        updateTabSelection(vp.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        mViewPager.setCurrentItem(index);
        // Restyled directly as well, because the pager sends no page-selected event when the index
        // is already the current one.
        updateTabSelection(index);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Only TextViews are added to the container, so the cast holds; an out-of-range position
     * leaves every tab grey and normal.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }
}

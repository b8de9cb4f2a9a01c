/*
 * Hosts a two-page tab screen: initView creates a release page and a message page, serves them to
 * a ViewPager through a FragmentPagerAdapter, and ties a SlidingTabLayout to that pager. The
 * selected tab index lives in mType, which setType can preset before the view exists because
 * initView selects that tab only after wiring. Resume and hidden-state changes are forwarded to
 * the child pages. The send button opens the login screen instead of the send screen when no user
 * is logged in.
 */
package com.torladex.shengfeng.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseFragment;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.util.Utils;
import com.torladex.shengfeng.business.widget.SlidingTabLayout;

import java.util.ArrayList;

public class CircleFragment extends BaseFragment {

    /**
     * Order fixes page positions: index 0 is the release page and index 1 the message page,
     * matching mTitles by index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"发布", "消息"};
    private MyPagerAdapter mAdapter;
    /**
     * Set true on every onResume and never set back to false in this class.
     */
    public boolean isStart = false;
    private int mType = 0;
    private Fragment fragment1;
    private Fragment fragment2;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isStart = true;
        // Passes the resume on to the release page only while that page's own isStart flag is
        // true.
        if (((ReleaseFragment) fragment1).isStart) {
            fragment1.onResume();
        }
    }

    private void initView() {
        fragment1 = new ReleaseFragment();
        fragment2 = new MessageFragment();
        mFragments.add(fragment1);
        mFragments.add(fragment2);

        // Both views are looked up through the host activity rather than through the view passed
        // to onViewCreated.
        SlidingTabLayout tabLayout = getBaseActivity().findViewById(R.id.tl_2);
        ViewPager vp = getBaseActivity().findViewById(R.id.vp);
        // The child fragment manager makes the two pages children of this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(mAdapter);
        tabLayout.setViewPager(vp);

        // Applies any index set through setType before this point; for example, calling setType(1)
        // earlier opens the message tab first.
        tabLayout.setCurrentTab(mType);
        tabLayout.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps mType in step with the tab the user picks, so a later read reflects the
                // current tab.
                mType = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both pages get the hidden state whichever tab is showing; fragment1 and fragment2 are
        // assigned only in initView, so this relies on the view having been created.
        fragment1.onHiddenChanged(hidden);
        fragment2.onHiddenChanged(hidden);
    }

    public void setType(int type) {
        mType = type;
    }

    @OnClick(R.id.iv_release_send)
    public void send() {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
            return;
        }
        IntentCenter.startActivityByPath(getContext(), "release/send");
    }

    /**
     * Serves pages from mFragments and titles from mTitles by the same index, so the two must stay
     * the same length or getPageTitle goes out of range.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}

/*
 * Home screen that holds four fragments behind a bottom navigation bar. initView creates all four
 * once and puts the first one in fragment_container. After that, the item listener hides the
 * fragment on screen and shows the chosen one, adding it on first use. lastFragment records which
 * array index is on screen, and each tab also sets the toolbar's title and visibility.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.fragment.HomeFragment;
import com.torladex.shengfeng.business.fragment.MineFragment;
import com.torladex.shengfeng.business.fragment.NewsFragment;
import com.torladex.shengfeng.business.fragment.ReleaseFragment;

public class MainActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    private BottomNavigationView mBottomNavigationView;
    private Fragment homeFragment, mineFragment, newsFragment, circleFragment;
    /**
     * The index order matches the tabs: 0 home, 1 news, 2 ReleaseFragment, 3 mine. switchFragment
     * and lastFragment both use these indexes.
     */
    private Fragment[] fragments;
    /**
     * Index into fragments of the one now visible. It starts at 0 to match setDefaultFragment(0).
     */
    private int lastFragment = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        final TextView tvTitle = getToolbar().getTitleView();
        getToolbar().getLeftIconView().setVisibility(View.GONE);

        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        newsFragment = new NewsFragment();
        circleFragment = new ReleaseFragment();

        fragments = new Fragment[]{homeFragment, newsFragment, circleFragment, mineFragment};
        mBottomNavigationView = findViewById(R.id.bottom_navigation);
        // A null tint list keeps the menu icons' own colours instead of tinting them.
        mBottomNavigationView.setItemIconTintList(null);
        setDefaultFragment(0);
        tvTitle.setText("首页");
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_home:
                        // Selecting the tab already shown skips the transaction. For example,
                        // choosing action_query from home runs switchFragment(0, 1) and then sets
                        // lastFragment to 1.
                        if (lastFragment != 0) {
                            switchFragment(lastFragment, 0);
                            lastFragment = 0;
                        }
                        getToolbar().setVisibility(View.VISIBLE);
                        tvTitle.setText("首页");
                        return true;
                    case R.id.action_query:
                        if (lastFragment != 1) {
                            switchFragment(lastFragment, 1);
                            lastFragment = 1;
                        }
                        getToolbar().setVisibility(View.VISIBLE);
                        tvTitle.setText("资讯");
                        return true;
                    case R.id.action_release:
                        if (lastFragment != 2) {
                            switchFragment(lastFragment, 2);
                            lastFragment = 2;
                        }
                        getToolbar().setVisibility(View.VISIBLE);
                        tvTitle.setText("圈子");
                        return true;
                    case R.id.action_mine:
                        if (lastFragment != 3) {
                            switchFragment(lastFragment, 3);
                            lastFragment = 3;
                        }
                        // The mine tab hides the toolbar and leaves the title unchanged; every
                        // other tab makes the toolbar visible again.
                        getToolbar().setVisibility(View.GONE);
                        return true;
                }
                // An unknown id returns false, so the bar does not mark that item as selected.
                return false;
            }
        });
    }

    // 切换Fragment
    private void switchFragment(int lastFragment, int index) {
        // The parameter shadows the field, and callers update the field after this returns. A
        // fragment stays in the container once added and is only hidden, so its state survives tab
        // changes.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastFragment]);//隐藏上个Fragment
        if (fragments[index].isAdded() == false) {
            transaction.add(R.id.fragment_container, fragments[index]);
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // change may then be lost.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    private void setDefaultFragment(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace puts the first fragment in without hiding anything; the other fragments are
        // added later by switchFragment.
        transaction.replace(R.id.fragment_container, fragments[i]);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

/*
 * Drives the bottom navigation of a freshly set-up MainActivity through every tab. After each
 * switch it checks the toolbar's visibility, the title text and which single fragment is visible.
 * assertTab and visibleFragment do the checking. Each check first drains the main looper so that
 * posted fragment transactions and view updates have run before any state is read.
 */
package com.torladex.shengfeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.fragment.HomeFragment;
import com.torladex.shengfeng.business.fragment.MineFragment;
import com.torladex.shengfeng.business.fragment.NewsFragment;
import com.torladex.shengfeng.business.fragment.ReleaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Main screen: four tabs, each with its fragment and title; the mine tab hides the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void eachTabShowsItsFragmentAndTitle() {
        // setup() runs the activity through create, start and resume, so the starting tab is
        // already in place for the first check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        assertTab(main, HomeFragment.class, "首页");

        // Item ids don't match tab names one to one: action_query must show NewsFragment and
        // action_release must show ReleaseFragment.
        nav.setSelectedItemId(R.id.action_query);
        assertTab(main, NewsFragment.class, "资讯");
        nav.setSelectedItemId(R.id.action_release);
        assertTab(main, ReleaseFragment.class, "圈子");
        nav.setSelectedItemId(R.id.action_mine);
        // The mine tab is checked inline rather than through assertTab, because assertTab requires
        // a VISIBLE toolbar and this tab must hide it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.getToolbar().getVisibility());
        assertEquals(MineFragment.class, visibleFragment(main).getClass());
        // Going back to home proves the toolbar returns to VISIBLE after the mine tab set it to
        // GONE.
        nav.setSelectedItemId(R.id.action_home);
        assertTab(main, HomeFragment.class, "首页");
    }

    private static void assertTab(MainActivity main, Class<?> fragment, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.getToolbar().getVisibility());
        assertEquals(title, main.getTitleView().getText().toString());
        assertEquals(fragment, visibleFragment(main).getClass());
    }

    /**
     * Scans every fragment the activity's manager holds and fails if two are visible at once. It
     * returns null when none is visible, so the caller's getClass() then throws and the test
     * fails.
     */
    private static Fragment visibleFragment(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertTrue("one tab shown at a time", shown == null);
                shown = f;
            }
        }
        return shown;
    }
}

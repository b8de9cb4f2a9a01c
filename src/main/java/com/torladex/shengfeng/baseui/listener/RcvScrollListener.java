/*
 * Calls onBottom when a downward scroll leaves no room to scroll further down.
 */
package com.torladex.shengfeng.baseui.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表向下滚动到底部时回调 onBottom
 */
public abstract class RcvScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive only for downward scrolls; RecyclerView also reports dy of 0 after
        // layouts, which never triggers onBottom, and canScrollVertically(1) returns false once
        // nothing is left below.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onBottom();
        }
    }

    public abstract void onBottom();
}

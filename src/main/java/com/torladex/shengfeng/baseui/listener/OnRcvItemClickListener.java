/*
 * Callback for a tapped row, given the row view, its item and the position captured at bind time.
 */
package com.torladex.shengfeng.baseui.listener;

import android.view.View;

public interface OnRcvItemClickListener<T> {
    void onItemClick(View v, T itemData, int position);
}

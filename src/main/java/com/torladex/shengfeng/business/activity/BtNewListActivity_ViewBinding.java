/*
 * Binds BtNewListActivity's RecyclerView and SwipeRefreshLayout by id, and clears both fields
 * again on unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set. A missing view, or one of the wrong type, makes the lookup
 * throw during construction.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class BtNewListActivity_ViewBinding implements Unbinder {
  private BtNewListActivity target;

  public BtNewListActivity_ViewBinding(BtNewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BtNewListActivity_ViewBinding(BtNewListActivity target, View source) {
    this.target = target;

    target.rvBt = Utils.findRequiredViewAsType(source, R.id.rv_bt_new, "field 'rvBt'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BtNewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind call fail at the check
    // above instead of running twice.
    this.target = null;

    target.rvBt = null;
    target.sw = null;
  }
}

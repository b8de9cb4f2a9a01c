/*
 * Binds the RecyclerView and SwipeRefreshLayout of BtActivity into its fields and sets them back
 * to null on unbind. The one-argument constructor searches the decor view, so the content view
 * must be set first. A missing id or another view type throws.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class BtActivity_ViewBinding implements Unbinder {
  private BtActivity target;

  @UiThread
  public BtActivity_ViewBinding(BtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BtActivity_ViewBinding(BtActivity target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_character, "field 'rvHome'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.sw = null;
  }
}

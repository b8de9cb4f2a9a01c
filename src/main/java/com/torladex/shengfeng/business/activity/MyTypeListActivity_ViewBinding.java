/*
 * Binds MyTypeListActivity's rvType field to the view with id rv_my_type, and sets it back to null
 * on unbind.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class MyTypeListActivity_ViewBinding implements Unbinder {
  private MyTypeListActivity target;

  public MyTypeListActivity_ViewBinding(MyTypeListActivity target) {
    // With no source view given, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTypeListActivity_ViewBinding(MyTypeListActivity target, View source) {
    this.target = target;

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_my_type, "field 'rvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTypeListActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
  }
}

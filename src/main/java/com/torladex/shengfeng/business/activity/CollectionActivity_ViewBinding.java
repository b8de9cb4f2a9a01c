/*
 * Finds CollectionActivity's RecyclerView for ButterKnife.bind and sets it back to null on unbind.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // With only the Activity given, lookups search its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Throws if rv_commodity is absent from the layout or is not a RecyclerView.
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCollection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws; target is set to null before the fields so the binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollection = null;
  }
}

/*
 * Binds ConsultationListActivity's rv field to the RecyclerView with id rv and its tv field to the
 * TextView with id tv_empty, and nulls both in unbind.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class ConsultationListActivity_ViewBinding implements Unbinder {
  private ConsultationListActivity target;

  @UiThread
  public ConsultationListActivity_ViewBinding(ConsultationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationListActivity_ViewBinding(ConsultationListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or belongs to a view of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.rv = null;
    target.tv = null;
  }
}

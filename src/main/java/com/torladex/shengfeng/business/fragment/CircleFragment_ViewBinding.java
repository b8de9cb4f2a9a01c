/*
 * Connects the send image in CircleFragment's layout to its send method through a debouncing click
 * listener; unbind removes that listener and drops the fragment reference.
 */
package com.torladex.shengfeng.business.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View view2131231000;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_release_send, "method 'send'");
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231000.setOnClickListener(null);
    view2131231000 = null;
  }
}

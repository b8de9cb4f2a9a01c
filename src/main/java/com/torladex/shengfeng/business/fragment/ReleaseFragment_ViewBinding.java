/*
 * Binds ReleaseFragment's list and refresh layout fields and routes clicks on the send button,
 * through a debouncing listener, to send(). The button is also kept in view7f080118, only so
 * unbind can remove its listener. That listener holds the captured fragment, so the button would
 * keep the fragment reachable if the listener were not removed. unbind may be called once; a
 * repeated call throws.
 */
package com.torladex.shengfeng.business.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
  private ReleaseFragment target;

  private View view7f080118;

  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // findRequiredView throws if iv_release_send is missing, naming send in the message.
    view = Utils.findRequiredView(source, R.id.iv_release_send, "method 'send'");
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseFragment target = this.target;
    // The first unbind nulls target, so this check makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProject = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the button's reference to the fragment that the anonymous class
    // captured.
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
  }
}

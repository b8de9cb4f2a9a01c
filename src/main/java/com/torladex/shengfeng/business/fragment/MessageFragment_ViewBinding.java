/*
 * Binds the two message rows of MessageFragment's layout to its system method, passing along the
 * clicked view so the method can tell the rows apart. unbind detaches both listeners and drops the
 * fragment reference.
 */
package com.torladex.shengfeng.business.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view2131231151;

  private View view2131231150;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_message_system, "method 'system'");
    view2131231151 = view;
    // The debouncing listener ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, which system reads to choose its title.
        target.system(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_offical, "method 'system'");
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.system(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
  }
}

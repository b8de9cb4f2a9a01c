/*
 * Connects MessageActivity's two message rows to its system method and detaches them on unbind; it
 * binds only click listeners, no fields.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Row views are kept only so unbind can remove their listeners.
   */
  private View viewOffical;

  private View viewSystem;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The official and system rows both call system with the clicked view;
    // DebouncingOnClickListener drops repeat taps that arrive before clicks are re-enabled.
    view = Utils.findRequiredView(source, R.id.rl_message_offical, "method 'system'");
    viewOffical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.system(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_system, "method 'system'");
    viewSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.system(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the Activity.
    viewOffical.setOnClickListener(null);
    viewOffical = null;
    viewSystem.setOnClickListener(null);
    viewSystem = null;
  }
}

/*
 * Binds five views of BtDetailActivity into its fields and routes clicks on tv_consultation to
 * consultation(). The consultation view is looked up once, used for both the field and the
 * listener, and kept so unbind can detach the listener. The one-argument constructor searches the
 * decor view, so the content view must already be set.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class BtDetailActivity_ViewBinding implements Unbinder {
  private BtDetailActivity target;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View viewConsultation;

  @UiThread
  public BtDetailActivity_ViewBinding(BtDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BtDetailActivity_ViewBinding(final BtDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the tvC field and the click binding; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_consultation, "field 'tvC' and method 'consultation'");
    target.tvC = Utils.castView(view, R.id.tv_consultation, "field 'tvC'", TextView.class);
    viewConsultation = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so rapid
    // repeat taps collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consultation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvContent = null;
    target.tvC = null;

    // Removing the listener drops its reference to the activity.
    viewConsultation.setOnClickListener(null);
    viewConsultation = null;
  }
}

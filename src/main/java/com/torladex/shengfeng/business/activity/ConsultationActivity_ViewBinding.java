/*
 * Wires ConsultationActivity's EditText field and routes clicks on tv_submit to its ok() method,
 * then undoes both in unbind.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class ConsultationActivity_ViewBinding implements Unbinder {
  private ConsultationActivity target;

  /**
   * Holds the submit view so that unbind can still detach its click listener after target has been
   * cleared.
   */
  private View view7f08029d;

  @UiThread
  public ConsultationActivity_ViewBinding(ConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et_consultation, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'ok'");
    view7f08029d = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs, so a
    // fast double tap reaches ok() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is already null.
    this.target = null;

    target.et = null;

    view7f08029d.setOnClickListener(null);
    view7f08029d = null;
  }
}

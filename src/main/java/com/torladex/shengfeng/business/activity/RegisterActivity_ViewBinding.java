/*
 * Binds RegisterActivity's phone and password fields and routes taps on the submit view to
 * register; unbind sets the fields to null and removes the click listener.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewSubmit;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Field lookups throw if the id is missing or the view is not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'register'");
    viewSubmit = view;
    // Debounced, so repeat taps that land before clicks are re-enabled are dropped rather than
    // starting another register call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the target field can be cleared before its views are; a second unbind
    // throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;

    // Removing the listener drops its reference to the Activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

/*
 * Connects LoginActivity's six view fields to their ids. Clicks on login_btn go to login(View) and
 * clicks on register_btn go to register(View). unbind nulls the fields and removes both click
 * listeners.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners; one holds
   * login_btn and the other register_btn.
   */
  private View view7f080145;

  private View view7f0801a3;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a wrong view type throws, naming the field or method
    // it was meant for.
    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_user, "field 'tvPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUsername'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'login'");
    view7f080145 = view;
    // The listener is debounced, so a repeat tap that arrives before its posted reset runs is
    // dropped. The tapped view is passed on as login's argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'register'");
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.etUsername = null;
    target.tvContent = null;
    target.cb = null;

    view7f080145.setOnClickListener(null);
    view7f080145 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
  }
}

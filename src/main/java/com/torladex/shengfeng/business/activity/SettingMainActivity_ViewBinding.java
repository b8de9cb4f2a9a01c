/*
 * Binds SettingMainActivity's version text field and three clickable rows. The rows call logout,
 * removeUser and toSettPassword through debounced listeners. The constructor resolves each view by
 * id, and unbind clears the field and detaches all three listeners.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class SettingMainActivity_ViewBinding implements Unbinder {
  private SettingMainActivity target;

  /**
   * The clickable rows are kept only so that unbind can clear their listeners.
   */
  private View viewLogout;

  private View viewRemoveUser;

  private View viewPassword;

  public SettingMainActivity_ViewBinding(SettingMainActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SettingMainActivity_ViewBinding(final SettingMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvVersion'", TextView.class);
    // The logout, remove-account and password rows are looked up only for their clicks; none is
    // assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.tv_mine_logout, "method 'logout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_remove_user, "method 'removeUser'");
    viewRemoveUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_password, "method 'toSettPassword'");
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettPassword();
      }
    });
  }

  @Override
  public void unbind() {
    SettingMainActivity target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach an
    // unbound activity.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewRemoveUser.setOnClickListener(null);
    viewRemoveUser = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
  }
}

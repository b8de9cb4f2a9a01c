/*
 * Connects SettingSubmitActivity's annotated fields and its submit click handler to views in the
 * layout, and undoes that link on unbind. The constructor looks up each required view by id,
 * assigns it into the activity's package-visible fields, then wires the submit button to
 * target.submit(). unbind clears those fields and the listener so the views stop referring to the
 * activity. It may be called only once.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class SettingSubmitActivity_ViewBinding implements Unbinder {
  private SettingSubmitActivity target;

  /**
   * Kept only so that unbind can remove the listener it installed.
   */
  private View viewSubmit;

  public SettingSubmitActivity_ViewBinding(SettingSubmitActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingSubmitActivity_ViewBinding(final SettingSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent or of another
    // type, so a layout missing any of these ids cannot bind.
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_setting_password, "field 'llPassword'", LinearLayout.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_setting_feedback, "field 'etFeedback'", EditText.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_setting_old_password, "field 'etOldPwd'", EditText.class);
    target.etNewPwd1 = Utils.findRequiredViewAsType(source, R.id.et_setting_new_password_1, "field 'etNewPwd1'", EditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_setting_new_password_2, "field 'etNewPwd2'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    viewSubmit = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SettingSubmitActivity target = this.target;
    // A second call finds target null and throws, which makes unbinding a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPassword = null;
    target.etFeedback = null;
    target.etOldPwd = null;
    target.etNewPwd1 = null;
    target.etNewPwd2 = null;
    target.tvContent = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

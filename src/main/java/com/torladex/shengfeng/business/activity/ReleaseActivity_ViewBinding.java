/*
 * Binds ReleaseActivity's views and click handlers in Butter Knife style. The constructor looks up
 * each required view by id, assigns the activity's fields and attaches debounced click listeners
 * that call addImg and send. unbind reverses all of this.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners.
   */
  private View viewIvContent;

  private View viewTvSend;

  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_release_content, "field 'etContent'", EditText.class);
    // The image view is both a bound field and the click target for addImg.
    view = Utils.findRequiredView(source, R.id.iv_release_content, "field 'ivContent' and method 'addImg'");
    target.ivContent = Utils.castView(view, R.id.iv_release_content, "field 'ivContent'", ImageView.class);
    viewIvContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_send, "method 'send'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivContent = null;

    viewIvContent.setOnClickListener(null);
    viewIvContent = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}

/*
 * Binds MineInfoActivity's avatar and text views for ButterKnife and sets them back to null on
 * unbind.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // hold a CircleImageView at iv_avatar and a TextView at tv_content.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    // Unbinding twice throws; the fields are set to null after target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvContent = null;
  }
}

package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class QuotationActivity_ViewBinding implements Unbinder {
  private QuotationActivity target;

  @UiThread
  public QuotationActivity_ViewBinding(QuotationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationActivity_ViewBinding(QuotationActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}

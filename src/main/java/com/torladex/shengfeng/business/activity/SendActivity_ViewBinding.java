/*
 * Binds SendActivity's two card image views and phone field. It attaches debounced listeners that
 * call card1, card2 and ok. The constructor resolves each view by id, and unbind clears the three
 * fields and detaches all three listeners.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class SendActivity_ViewBinding implements Unbinder {
  private SendActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewCard1;

  private View viewCard2;

  private View viewOk;

  public SendActivity_ViewBinding(SendActivity target) {
    // The decor view is used as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SendActivity_ViewBinding(final SendActivity target, View source) {
    this.target = target;

    View view;
    // Each card view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_card1, "field 'ivCard1' and method 'card1'");
    target.ivCard1 = Utils.castView(view, R.id.iv_card1, "field 'ivCard1'", ImageView.class);
    viewCard1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card2, "field 'ivCard2' and method 'card2'");
    target.ivCard2 = Utils.castView(view, R.id.iv_card2, "field 'ivCard2'", ImageView.class);
    viewCard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card2();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The confirm view is found only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    SendActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard1 = null;
    target.ivCard2 = null;
    target.etPhone = null;

    viewCard1.setOnClickListener(null);
    viewCard1 = null;
    viewCard2.setOnClickListener(null);
    viewCard2 = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

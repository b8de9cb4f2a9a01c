/*
 * Connects a MineFragment to its inflated layout. The constructor looks up each required child
 * view in source, stores the icon, name and banner in the fragment's fields, and attaches
 * debouncing click listeners that forward taps to the fragment's handler methods. Each view that
 * gets a listener is also kept in its own field so unbind can detach it later. unbind may run only
 * once after construction; it clears the fragment's fields and listeners so the fragment no longer
 * refers to the old views.
 */
package com.torladex.shengfeng.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * This and the other View fields below hold the views that carry click listeners, kept only so
   * unbind can remove those listeners; all are null after unbind.
   */
  private View view7f08014d;

  private View view7f080153;

  private View view7f080151;

  private View view7f080135;

  private View view7f0802b2;

  private View view7f080190;

  private View view7f080144;

  private View view7f08013e;

  private View view7f0800cf;

  /**
   * findRequiredView throws if an id is absent from source, naming the field or method in its
   * message, so a layout edit that drops one of these ids fails here at bind time rather than
   * later as a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The icon and the title name both call toMineInfo, so tapping either one leads to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'ivMineIcon' and method 'toMineInfo'");
    target.ivMineIcon = Utils.castView(view, R.id.mine_icon, "field 'ivMineIcon'", CircleImageView.class);
    view7f08014d = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMineInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_title_name, "field 'tvName' and method 'toMineInfo'");
    target.tvName = Utils.castView(view, R.id.mine_title_name, "field 'tvName'", TextView.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMineInfo();
      }
    });
    // The banner is bound as a field only; it gets no listener and so needs no view field for
    // unbind.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_item, "method 'toSetting'");
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'collection'");
    view7f080135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    // The user protocol and privacy policy rows share toShow, which receives the clicked view p0;
    // that view is the only thing that tells the two rows apart.
    view = Utils.findRequiredView(source, R.id.user_protocol_item, "method 'toShow'");
    view7f0802b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_item, "method 'toShow'");
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShow(p0);
      }
    });
    // wrong and message also receive the clicked view rather than taking no arguments.
    view = Utils.findRequiredView(source, R.id.ll_wrong, "method 'wrong'");
    view7f080144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wrong(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'message'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_item, "method 'toFeedBack'");
    view7f0800cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFeedBack();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The first call nulls target, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views of a layout that has gone away.
    target.ivMineIcon = null;
    target.tvName = null;
    target.banner = null;

    // Each anonymous listener captures target, so listeners are removed as well; otherwise the
    // views would still reach the fragment.
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
  }
}

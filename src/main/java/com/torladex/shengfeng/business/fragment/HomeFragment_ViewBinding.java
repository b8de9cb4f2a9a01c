/*
 * Fills HomeFragment's four view fields from the inflated layout, requiring each view to exist
 * with the stated type, and wires the two more links to more1 and more2 through debouncing click
 * listeners. unbind reverses this: it clears the fields and listeners and drops the fragment
 * reference, so no bound view is still held afterwards.
 */
package com.torladex.shengfeng.business.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.business.widget.MarqueeTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131231366;

  private View view2131231367;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_home_message, "field 'tvMessage'", MarqueeTextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.rvHome1 = Utils.findRequiredViewAsType(source, R.id.rv_home1, "field 'rvHome1'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_more1, "method 'more1'");
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more2, "method 'more2'");
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more2();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled; a second
    // call throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.rvHome = null;
    target.rvHome1 = null;
    target.banner = null;

    // The listener views are kept from binding only so they can be detached here.
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
  }
}

/*
 * Binds QuotationFragment's list and refresh layout fields from the inflated view, and
 * construction throws if either required id is missing or of the wrong type. There are no click
 * listeners, so unbind only nulls the two fields. A second call throws IllegalStateException
 * because the first call cleared target.
 */
package com.torladex.shengfeng.business.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class QuotationFragment_ViewBinding implements Unbinder {
  private QuotationFragment target;

  public QuotationFragment_ViewBinding(QuotationFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuotationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.swipeRefreshLayout = null;
  }
}

/*
 * Binds SearchActivity's six view fields and routes the clear and cancel clicks to its single
 * onClick handler. The constructor resolves each required view by id and attaches debounced
 * listeners. unbind nulls the fields and detaches both listeners, and it may run only once.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewClear;

  private View viewCancel;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binding against the decor view needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rlv_search_result, "field 'rvContact'", RecyclerView.class);
    // Both listeners pass the clicked view p0 on to onClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound as fields only, with no listener attached.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvResult'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_search_result_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity no longer holds the views after unbinding.
    target.rvContact = null;
    target.ivClear = null;
    target.etSearch = null;
    target.tvResult = null;
    target.tvEmpty = null;
    target.tvCancel = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}

/*
 * Binds CharacterActivity's RecyclerView and SwipeRefreshLayout by id and nulls them on unbind.
 * With the one-argument constructor, the views are searched in the window decor view, so
 * setContentView must have run. A missing or wrongly typed view throws.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class CharacterActivity_ViewBinding implements Unbinder {
  private CharacterActivity target;

  public CharacterActivity_ViewBinding(CharacterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharacterActivity_ViewBinding(CharacterActivity target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_character, "field 'rvHome'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CharacterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.rvHome = null;
    target.sw = null;
  }
}

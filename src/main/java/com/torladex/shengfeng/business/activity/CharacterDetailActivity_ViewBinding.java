/*
 * Binds the detail screen's text and image views by id and connects the consultation text view to
 * its click handler. A single lookup both fills the tvC field and receives the click listener. The
 * binder keeps its own reference to that view, so unbind can still remove the listener after the
 * activity's fields are cleared. The one-argument constructor searches the window decor view, so
 * the layout must already be set.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CharacterDetailActivity_ViewBinding implements Unbinder {
  private CharacterDetailActivity target;

  private View tvConsultationView;

  public CharacterDetailActivity_ViewBinding(CharacterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharacterDetailActivity_ViewBinding(final CharacterDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyDes = Utils.findRequiredViewAsType(source, R.id.tv_company_des, "field 'tvCompanyDes'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    // One lookup serves both the field and the method, which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_consultation, "field 'tvC' and method 'consultation'");
    target.tvC = Utils.castView(view, R.id.tv_consultation, "field 'tvC'", TextView.class);
    tvConsultationView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a fast double tap calls consultation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consultation();
      }
    });
  }

  @Override
  public void unbind() {
    CharacterDetailActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyDes = null;
    target.tvCompanyType = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvPosition = null;
    target.iv = null;
    target.ivCompany = null;
    target.tvC = null;

    // The listener is removed through the binder's own reference, since the activity's tvC field
    // has just been nulled.
    tvConsultationView.setOnClickListener(null);
    tvConsultationView = null;
  }
}

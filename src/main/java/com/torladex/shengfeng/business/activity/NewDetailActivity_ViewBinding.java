/*
 * Connects NewDetailActivity's annotated fields and click methods to views in its layout, and
 * undoes this on unbind. The constructor looks up each view by id, assigns the fields, and puts a
 * DebouncingOnClickListener on the four clickable views. It keeps those views in fields so unbind
 * can remove the listeners. The send button gets one listener that calls sendComment and then
 * send. unbind nulls every bound field on the activity, clears the listeners, and may run only
 * once.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class NewDetailActivity_ViewBinding implements Unbinder {
  private NewDetailActivity target;

  private View collectionClickView;

  private View thumbUpClickView;

  private View commentClickView;

  private View sendClickView;

  public NewDetailActivity_ViewBinding(NewDetailActivity target) {
    // With no source view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewDetailActivity_ViewBinding(final NewDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_news_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvTime'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_new_content, "field 'rvContent'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_food_details_input_comment, "field 'etComment'", EditText.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_food_details_comment, "field 'llComment'", LinearLayout.class);
    target.llInputComment = Utils.findRequiredViewAsType(source, R.id.ll_food_details_input_comment, "field 'llInputComment'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast to the field type,
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_food_details_collection_bottom, "field 'ivCollection' and method 'collection'");
    target.ivCollection = Utils.castView(view, R.id.iv_food_details_collection_bottom, "field 'ivCollection'", ImageView.class);
    collectionClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, and doClick forwards the click to the
    // activity method; target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_food_details_thumb_up, "field 'ivThumbUp' and method 'ThumbUp'");
    target.ivThumbUp = Utils.castView(view, R.id.iv_food_details_thumb_up, "field 'ivThumbUp'", ImageView.class);
    thumbUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ThumbUp();
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_details_comment, "field 'rvComment'", RecyclerView.class);
    target.llNoComment = Utils.findRequiredViewAsType(source, R.id.ll_food_details_comment_empty, "field 'llNoComment'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_food_details_comment, "method 'comment'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    // This view carries two @OnClick methods; a View holds only one click listener, so both calls
    // share it.
    view = Utils.findRequiredView(source, R.id.tv_food_details_comment_send, "method 'sendComment' and method 'send'");
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // sendComment runs first, so it reads the typed text and clears the field before send
        // reads it.
        target.sendComment();
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    NewDetailActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvScore = null;
    target.tvTime = null;
    target.rvContent = null;
    target.etComment = null;
    target.llComment = null;
    target.llInputComment = null;
    target.ivCollection = null;
    target.ivThumbUp = null;
    target.rvComment = null;
    target.llNoComment = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // saved view reference is cleared.
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    thumbUpClickView.setOnClickListener(null);
    thumbUpClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}

/*
 * Connects the five view fields of CommentReviewFragment to views found by id in its layout, and
 * unbind sets each of them back to null. findRequiredViewAsType throws when an id is missing or
 * its view has another type. The layout must therefore contain all five ids, each with the
 * matching view type.
 */
package com.velritro.bakbuckcaptain.Fragments.CommentReview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class CommentReviewFragment_ViewBinding implements Unbinder {
  private CommentReviewFragment target;

  @UiThread
  public CommentReviewFragment_ViewBinding(CommentReviewFragment target, View source) {
    this.target = target;

    target.rv_comment_review = Utils.findRequiredViewAsType(source, R.id.rv_comment_review, "field 'rv_comment_review'", RecyclerView.class);
    target.nestedscrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedscrollView'", NestedScrollView.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.pb_nexPage = Utils.findRequiredViewAsType(source, R.id.pb_nexPage, "field 'pb_nexPage'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReviewFragment target = this.target;
    // Clearing target first makes any later unbind call throw, rather than nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_comment_review = null;
    target.nestedscrollView = null;
    target.rl_container = null;
    target.rl_no_data = null;
    target.pb_nexPage = null;
  }
}

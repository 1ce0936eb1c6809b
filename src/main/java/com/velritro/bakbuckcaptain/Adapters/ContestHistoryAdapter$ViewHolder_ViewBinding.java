/*
 * Binds the eight views of a contest history row into the fields of
 * ContestHistoryAdapter.ViewHolder, and clears them again on unbind. The constructor finds each
 * view in the source view by id and casts it to the field's widget type. ButterKnife raises an
 * error if a view is missing or has another type. After unbind, every field is null and the binder
 * can't be reused.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class ContestHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContestHistoryAdapter.ViewHolder target;

  @UiThread
  public ContestHistoryAdapter$ViewHolder_ViewBinding(ContestHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the layout lacks this id or holds
    // another widget type there.
    target.progressBar_upload = Utils.findRequiredViewAsType(source, R.id.progressBar_upload, "field 'progressBar_upload'", ProgressBar.class);
    target.iv_channel_image = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'iv_channel_image'", ImageView.class);
    target.iv_delete_contest = Utils.findRequiredViewAsType(source, R.id.iv_delete_contest, "field 'iv_delete_contest'", ImageView.class);
    target.iv_upload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_categoryname = Utils.findRequiredViewAsType(source, R.id.tv_categoryname, "field 'tv_categoryname'", TextView.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestHistoryAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar_upload = null;
    target.iv_channel_image = null;
    target.iv_delete_contest = null;
    target.iv_upload = null;
    target.tv_question = null;
    target.tv_categoryname = null;
    target.tv_upload = null;
    target.ll_upload = null;
  }
}

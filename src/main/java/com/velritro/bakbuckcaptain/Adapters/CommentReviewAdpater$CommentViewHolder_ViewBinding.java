/*
 * Connects a CommentViewHolder to the views of its row. The constructor looks up each view by id
 * in the source view and stores it in the holder's matching field. unbind later clears those
 * fields and drops the holder reference. unbind can run once per binding: a second call finds
 * target null and throws.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentReviewAdpater$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentReviewAdpater.CommentViewHolder target;

  @UiThread
  public CommentReviewAdpater$CommentViewHolder_ViewBinding(CommentReviewAdpater.CommentViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent from source or
    // the view there has another type.
    target.tv_userComment = Utils.findRequiredViewAsType(source, R.id.tv_userComment, "field 'tv_userComment'", TextView.class);
    target.tv_accepted = Utils.findRequiredViewAsType(source, R.id.tv_accepted, "field 'tv_accepted'", TextView.class);
    target.tv_rejected = Utils.findRequiredViewAsType(source, R.id.tv_rejected, "field 'tv_rejected'", TextView.class);
    target.tv_offensive = Utils.findRequiredViewAsType(source, R.id.tv_offensive, "field 'tv_offensive'", TextView.class);
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    target.tv_spam = Utils.findRequiredViewAsType(source, R.id.tv_spam, "field 'tv_spam'", TextView.class);
    target.rl_comment_container = Utils.findRequiredViewAsType(source, R.id.rl_comment_container, "field 'rl_comment_container'", RelativeLayout.class);
    target.circle_image = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circle_image'", CircleImageView.class);
    target.ll_reject_container = Utils.findRequiredViewAsType(source, R.id.ll_reject_container, "field 'll_reject_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReviewAdpater.CommentViewHolder target = this.target;
    // Clearing target before nulling the fields is what makes a repeated unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to any view of its row.
    target.tv_userComment = null;
    target.tv_accepted = null;
    target.tv_rejected = null;
    target.tv_offensive = null;
    target.tv_personal = null;
    target.tv_spam = null;
    target.rl_comment_container = null;
    target.circle_image = null;
    target.ll_reject_container = null;
  }
}

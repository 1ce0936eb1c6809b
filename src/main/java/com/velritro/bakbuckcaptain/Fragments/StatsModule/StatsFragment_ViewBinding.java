/*
 * Copies views out of an inflated layout into the view fields of a StatsFragment, then clears them
 * again on request. The constructor looks up each id in the given root view and stores the typed
 * result on the fragment. unbind later sets each of those fields back to null and drops the
 * fragment reference. Construction must come first, and unbind works only once, because the
 * cleared reference is what marks the bindings as released.
 */
package com.velritro.bakbuckcaptain.Fragments.StatsModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

/**
 * Implements Unbinder so that a caller can release every binding through that one interface,
 * without knowing the field list.
 */
public class StatsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings were already released.
   */
  private StatsFragment target;

  /**
   * Must run on the main thread, as the annotation states. source must be the root of a layout
   * that contains every id below. Each lookup throws at once, naming its field in the message, if
   * the id is missing or the view has another type, so a layout mismatch shows up here rather than
   * as a null field later.
   */
  @UiThread
  public StatsFragment_ViewBinding(StatsFragment target, View source) {
    this.target = target;

    // The quoted string is used only in the error text. The class argument sets the type the view
    // is cast to, so an id bound with the wrong widget class fails in this call.
    target.ll_question_created = Utils.findRequiredViewAsType(source, R.id.ll_question_created, "field 'll_question_created'", LinearLayout.class);
    target.ll_question_review = Utils.findRequiredViewAsType(source, R.id.ll_question_review, "field 'll_question_review'", LinearLayout.class);
    target.ll_competation_review = Utils.findRequiredViewAsType(source, R.id.ll_competation_review, "field 'll_competation_review'", LinearLayout.class);
    target.ll_question_accepted = Utils.findRequiredViewAsType(source, R.id.ll_question_accepted, "field 'll_question_accepted'", LinearLayout.class);
    target.ll_question_rejected = Utils.findRequiredViewAsType(source, R.id.ll_question_rejected, "field 'll_question_rejected'", LinearLayout.class);
    target.ll_awc = Utils.findRequiredViewAsType(source, R.id.ll_awc, "field 'll_awc'", LinearLayout.class);
    // Two TextViews sit among the LinearLayout fields, here and at tv_review_awc; each declared
    // class must match the widget in the layout, or the cast fails.
    target.tv_inReview = Utils.findRequiredViewAsType(source, R.id.tv_inReview, "field 'tv_inReview'", TextView.class);
    target.ll_review_accepted = Utils.findRequiredViewAsType(source, R.id.ll_review_accepted, "field 'll_review_accepted'", LinearLayout.class);
    target.ll_review_inReview = Utils.findRequiredViewAsType(source, R.id.ll_review_inReview, "field 'll_review_inReview'", LinearLayout.class);
    target.ll_review_rejected = Utils.findRequiredViewAsType(source, R.id.ll_review_rejected, "field 'll_review_rejected'", LinearLayout.class);
    target.tv_review_awc = Utils.findRequiredViewAsType(source, R.id.tv_review_awc, "field 'tv_review_awc'", TextView.class);
    target.ll_comment_review = Utils.findRequiredViewAsType(source, R.id.ll_comment_review, "field 'll_comment_review'", LinearLayout.class);
    target.tv_questionCreated_count = Utils.findRequiredViewAsType(source, R.id.tv_questionCreated_count, "field 'tv_questionCreated_count'", TextView.class);
    target.tv_questionAccepted_count = Utils.findRequiredViewAsType(source, R.id.tv_questionAccepted_count, "field 'tv_questionAccepted_count'", TextView.class);
    target.tv_questionRejected_count = Utils.findRequiredViewAsType(source, R.id.tv_questionRejected_count, "field 'tv_questionRejected_count'", TextView.class);
    target.tv_questionawc_count = Utils.findRequiredViewAsType(source, R.id.tv_questionawc_count, "field 'tv_questionawc_count'", TextView.class);
    target.tv_questionInreview_count = Utils.findRequiredViewAsType(source, R.id.tv_questionInreview_count, "field 'tv_questionInreview_count'", TextView.class);
    target.tv_reviewCreated_count = Utils.findRequiredViewAsType(source, R.id.tv_reviewCreated_count, "field 'tv_reviewCreated_count'", TextView.class);
    target.tv_reviewAccepted_count = Utils.findRequiredViewAsType(source, R.id.tv_reviewAccepted_count, "field 'tv_reviewAccepted_count'", TextView.class);
    target.tv_reviewRejected_count = Utils.findRequiredViewAsType(source, R.id.tv_reviewRejected_count, "field 'tv_reviewRejected_count'", TextView.class);
    target.tv_reviewawc_count = Utils.findRequiredViewAsType(source, R.id.tv_reviewawc_count, "field 'tv_reviewawc_count'", TextView.class);
    target.tv_reviewInReview_count = Utils.findRequiredViewAsType(source, R.id.tv_reviewInReview_count, "field 'tv_reviewInReview_count'", TextView.class);
    target.tv_competationReview_count = Utils.findRequiredViewAsType(source, R.id.tv_competationReview_count, "field 'tv_competationReview_count'", TextView.class);
    target.tv_commetsReview_count = Utils.findRequiredViewAsType(source, R.id.tv_commetsReview_count, "field 'tv_commetsReview_count'", TextView.class);
    // The lookups do not depend on one another, so their order carries no meaning; ll_container is
    // simply bound last.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are, which leaves this object
    // marked as released for the rest of the method.
    StatsFragment target = this.target;
    // A second call finds null here and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must also be added
    // here, or it keeps its view after unbind.
    target.ll_question_created = null;
    target.ll_question_review = null;
    target.ll_competation_review = null;
    target.ll_question_accepted = null;
    target.ll_question_rejected = null;
    target.ll_awc = null;
    target.tv_inReview = null;
    target.ll_review_accepted = null;
    target.ll_review_inReview = null;
    target.ll_review_rejected = null;
    target.tv_review_awc = null;
    target.ll_comment_review = null;
    target.tv_questionCreated_count = null;
    target.tv_questionAccepted_count = null;
    target.tv_questionRejected_count = null;
    target.tv_questionawc_count = null;
    target.tv_questionInreview_count = null;
    target.tv_reviewCreated_count = null;
    target.tv_reviewAccepted_count = null;
    target.tv_reviewRejected_count = null;
    target.tv_reviewawc_count = null;
    target.tv_reviewInReview_count = null;
    target.tv_competationReview_count = null;
    target.tv_commetsReview_count = null;
    target.ll_container = null;
  }
}

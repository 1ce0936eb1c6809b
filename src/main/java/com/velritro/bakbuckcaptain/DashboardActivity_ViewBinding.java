/*
 * Looks up each dashboard view by id in the source view tree and stores it in the matching
 * DashboardActivity field, and unbind sets every one of those fields back to null. The
 * one-argument constructor searches the activity window's decor view, so binding only works once
 * the activity's content view is set. Each lookup is required: a missing id or a view of another
 * class fails construction with an exception that names the field from the quoted text. unbind may
 * run once per binding, and the constructor and unbind must list the same fields.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; the reference is held until unbind clears it.
   */
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // The decor view holds the content view only after setContentView has run; if this runs
    // earlier, the first required lookup already fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the class passed
    // last. It throws with the quoted field text if the id is absent or the view has another type,
    // so a new field here needs its id in the layout with that exact class.
    target.tv_goto_create_contest = Utils.findRequiredViewAsType(source, R.id.tv_goto_create_contest, "field 'tv_goto_create_contest'", TextView.class);
    target.ll_create_contest = Utils.findRequiredViewAsType(source, R.id.ll_create_contest, "field 'll_create_contest'", LinearLayout.class);
    target.rl_website_container = Utils.findRequiredViewAsType(source, R.id.rl_website_container, "field 'rl_website_container'", RelativeLayout.class);
    // The id is spelled rl_youtbe_container while the field is rl_youtube_container; renaming
    // either one must keep this pairing.
    target.rl_youtube_container = Utils.findRequiredViewAsType(source, R.id.rl_youtbe_container, "field 'rl_youtube_container'", RelativeLayout.class);
    target.rl_certificate_activity = Utils.findRequiredViewAsType(source, R.id.rl_certificate_activity, "field 'rl_certificate_activity'", RelativeLayout.class);
    target.card_play_on_bakbuck = Utils.findRequiredViewAsType(source, R.id.card_play_on_bakbuck, "field 'card_play_on_bakbuck'", CardView.class);
    target.ll_review_contest = Utils.findRequiredViewAsType(source, R.id.ll_review_contest, "field 'll_review_contest'", LinearLayout.class);
    target.ll_reviewCompetition = Utils.findRequiredViewAsType(source, R.id.ll_reviewCompetition, "field 'll_reviewCompetition'", LinearLayout.class);
    // The layout's view for this id must be a CircleImageView, not a plain ImageView, for the cast
    // to succeed.
    target.iv_user_image = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'iv_user_image'", CircleImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_approved_question_count = Utils.findRequiredViewAsType(source, R.id.tv_approved_question_count, "field 'tv_approved_question_count'", TextView.class);
    target.tv_created_question_count = Utils.findRequiredViewAsType(source, R.id.tv_created_question_count, "field 'tv_created_question_count'", TextView.class);
    target.tv_coin_count = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tv_coin_count'", TextView.class);
    target.tv_accept_ratio = Utils.findRequiredViewAsType(source, R.id.tv_accept_ratio, "field 'tv_accept_ratio'", TextView.class);
    target.iv_logout_user = Utils.findRequiredViewAsType(source, R.id.iv_logout_user, "field 'iv_logout_user'", ImageView.class);
    target.card_submitted_contests = Utils.findRequiredViewAsType(source, R.id.card_submitted_contests, "field 'card_submitted_contests'", CardView.class);
    target.tv_ticker_create = Utils.findRequiredViewAsType(source, R.id.tv_ticker_create, "field 'tv_ticker_create'", TextView.class);
    target.ll_wallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
    target.cv_tutorial_video = Utils.findRequiredViewAsType(source, R.id.cv_tutorial_video, "field 'cv_tutorial_video'", CardView.class);
    target.rl_comment_review = Utils.findRequiredViewAsType(source, R.id.rl_comment_review, "field 'rl_comment_review'", RelativeLayout.class);
    target.rv_suggestion = Utils.findRequiredViewAsType(source, R.id.rv_suggestion, "field 'rv_suggestion'", RecyclerView.class);
    target.tv_remaining_contest = Utils.findRequiredViewAsType(source, R.id.tv_remaining_contest, "field 'tv_remaining_contest'", TextView.class);
    target.tv_remaining_competition = Utils.findRequiredViewAsType(source, R.id.tv_remaining_competition, "field 'tv_remaining_competition'", TextView.class);
    target.tv_remaining_profile = Utils.findRequiredViewAsType(source, R.id.tv_remaining_profile, "field 'tv_remaining_profile'", TextView.class);
    target.tv_remaining_comment = Utils.findRequiredViewAsType(source, R.id.tv_remaining_comment, "field 'tv_remaining_comment'", TextView.class);
    target.rl_wallet_container = Utils.findRequiredViewAsType(source, R.id.rl_wallet_container, "field 'rl_wallet_container'", RelativeLayout.class);
    target.ll_stats_container = Utils.findRequiredViewAsType(source, R.id.ll_stats_container, "field 'll_stats_container'", LinearLayout.class);
    target.ll_reviewCompetitionAdmin = Utils.findRequiredViewAsType(source, R.id.ll_reviewCompetitionAdmin, "field 'll_reviewCompetitionAdmin'", LinearLayout.class);
    target.rl_profile_review = Utils.findRequiredViewAsType(source, R.id.rl_profile_review, "field 'rl_profile_review'", RelativeLayout.class);
    target.rl_ideas_container = Utils.findRequiredViewAsType(source, R.id.rl_ideas_container, "field 'rl_ideas_container'", RelativeLayout.class);
    target.rl_complain_contain = Utils.findRequiredViewAsType(source, R.id.rl_complain_contain, "field 'rl_complain_contain'", RelativeLayout.class);
    target.fl_extension_container = Utils.findRequiredViewAsType(source, R.id.fl_extension_container, "field 'fl_extension_container'", FrameLayout.class);
    target.fl_tutorial_container = Utils.findRequiredViewAsType(source, R.id.fl_tutorial_container, "field 'fl_tutorial_container'", FrameLayout.class);
    target.card_amount = Utils.findRequiredViewAsType(source, R.id.card_amount, "field 'card_amount'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the views are released.
    DashboardActivity target = this.target;
    // A second call finds null here and throws this IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null so the activity no longer holds the
    // views; a field added there but left out here stays referenced after unbind.
    target.tv_goto_create_contest = null;
    target.ll_create_contest = null;
    target.rl_website_container = null;
    target.rl_youtube_container = null;
    target.rl_certificate_activity = null;
    target.card_play_on_bakbuck = null;
    target.ll_review_contest = null;
    target.ll_reviewCompetition = null;
    target.iv_user_image = null;
    target.tv_userName = null;
    target.tv_approved_question_count = null;
    target.tv_created_question_count = null;
    target.tv_coin_count = null;
    target.tv_accept_ratio = null;
    target.iv_logout_user = null;
    target.card_submitted_contests = null;
    target.tv_ticker_create = null;
    target.ll_wallet = null;
    target.cv_tutorial_video = null;
    target.rl_comment_review = null;
    target.rv_suggestion = null;
    target.tv_remaining_contest = null;
    target.tv_remaining_competition = null;
    target.tv_remaining_profile = null;
    target.tv_remaining_comment = null;
    target.rl_wallet_container = null;
    target.ll_stats_container = null;
    target.ll_reviewCompetitionAdmin = null;
    target.rl_profile_review = null;
    target.rl_ideas_container = null;
    target.rl_complain_contain = null;
    target.fl_extension_container = null;
    target.fl_tutorial_container = null;
    target.card_amount = null;
  }
}

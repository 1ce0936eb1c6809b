/*
 * Binds NewReviewCompetitionActivity's @BindView fields for ButterKnife. The constructor looks up
 * nine views under a root view and assigns them to the activity's fields. unbind clears the same
 * fields and can run only once.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewReviewCompetitionActivity_ViewBinding implements Unbinder {
  private NewReviewCompetitionActivity target;

  @UiThread
  public NewReviewCompetitionActivity_ViewBinding(NewReviewCompetitionActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReviewCompetitionActivity_ViewBinding(NewReviewCompetitionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or the view is not of the given class.
    // The quoted field name goes into the error message.
    target.viewPager_container = Utils.findRequiredViewAsType(source, R.id.viewPager_container, "field 'viewPager_container'", ViewPager.class);
    target.ll_submit_contest = Utils.findRequiredViewAsType(source, R.id.ll_submit_contest, "field 'll_submit_contest'", LinearLayout.class);
    target.rl_main_container = Utils.findRequiredViewAsType(source, R.id.rl_main_container, "field 'rl_main_container'", RelativeLayout.class);
    target.rl_bottom_bar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rl_bottom_bar'", RelativeLayout.class);
    target.rl_rules_container = Utils.findRequiredViewAsType(source, R.id.rl_rules_container, "field 'rl_rules_container'", RelativeLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_okay = Utils.findRequiredViewAsType(source, R.id.tv_okay, "field 'tv_okay'", TextView.class);
    target.rl_rule_overlay = Utils.findRequiredViewAsType(source, R.id.rl_rule_overlay, "field 'rl_rule_overlay'", RelativeLayout.class);
    target.rvRules = Utils.findRequiredViewAsType(source, R.id.rvRules, "field 'rvRules'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReviewCompetitionActivity target = this.target;
    // target is set to null on the first call, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager_container = null;
    target.ll_submit_contest = null;
    target.rl_main_container = null;
    target.rl_bottom_bar = null;
    target.rl_rules_container = null;
    target.rl_no_data = null;
    target.tv_okay = null;
    target.rl_rule_overlay = null;
    target.rvRules = null;
  }
}

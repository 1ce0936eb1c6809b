/*
 * Binds thirteen views of ReviewProfileActivity's layout into its fields with ButterKnife and
 * nulls them in unbind(). It uses the same ids and types as the competition screen's binding. Both
 * layouts must therefore carry that full set, including the rules container, rule overlay and a
 * RecyclerView for rules. The activity reference is held from construction until the single
 * permitted unbind().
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

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ReviewProfileActivity_ViewBinding implements Unbinder {
  private ReviewProfileActivity target;

  @UiThread
  public ReviewProfileActivity_ViewBinding(ReviewProfileActivity target) {
    // The decor-view root requires setContentView to have run, or none of the ids below can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewProfileActivity_ViewBinding(ReviewProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is absent or the view has another
    // class, so construction either binds all thirteen fields or stops at the first failure.
    target.viewPager_container = Utils.findRequiredViewAsType(source, R.id.viewPager_container, "field 'viewPager_container'", ViewPager.class);
    target.ll_submit_contest = Utils.findRequiredViewAsType(source, R.id.ll_submit_contest, "field 'll_submit_contest'", LinearLayout.class);
    target.rl_main_container = Utils.findRequiredViewAsType(source, R.id.rl_main_container, "field 'rl_main_container'", RelativeLayout.class);
    target.rl_bottom_bar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rl_bottom_bar'", RelativeLayout.class);
    target.rl_rules_container = Utils.findRequiredViewAsType(source, R.id.rl_rules_container, "field 'rl_rules_container'", RelativeLayout.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    target.tv_contest_count = Utils.findRequiredViewAsType(source, R.id.tv_contest_count, "field 'tv_contest_count'", TextView.class);
    target.tv_top_contest_count = Utils.findRequiredViewAsType(source, R.id.tv_top_contest_count, "field 'tv_top_contest_count'", TextView.class);
    target.dots_indicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dots_indicator'", DotsIndicator.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_okay = Utils.findRequiredViewAsType(source, R.id.tv_okay, "field 'tv_okay'", TextView.class);
    target.rl_rule_overlay = Utils.findRequiredViewAsType(source, R.id.rl_rule_overlay, "field 'rl_rule_overlay'", RelativeLayout.class);
    target.rvRules = Utils.findRequiredViewAsType(source, R.id.rvRules, "field 'rvRules'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewProfileActivity target = this.target;
    // Throws on a second call, because the first unbind() cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the thirteen fields in constructor order so the activity drops its view references.
    target.viewPager_container = null;
    target.ll_submit_contest = null;
    target.rl_main_container = null;
    target.rl_bottom_bar = null;
    target.rl_rules_container = null;
    target.tv_loading = null;
    target.tv_contest_count = null;
    target.tv_top_contest_count = null;
    target.dots_indicator = null;
    target.rl_no_data = null;
    target.tv_okay = null;
    target.rl_rule_overlay = null;
    target.rvRules = null;
  }
}

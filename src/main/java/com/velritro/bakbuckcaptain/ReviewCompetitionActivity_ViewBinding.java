/*
 * Binds thirteen views of ReviewCompetitionActivity's layout to its fields through ButterKnife and
 * clears them in unbind(). The constructor resolves each id under a root view and writes the typed
 * result into the activity. unbind() drops the activity reference and nulls the same thirteen
 * fields. Besides stock widgets, it binds a ViewPager, a RecyclerView for rules and a
 * DotsIndicator from the viewpagerdotsindicator library.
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

public class ReviewCompetitionActivity_ViewBinding implements Unbinder {
  private ReviewCompetitionActivity target;

  @UiThread
  public ReviewCompetitionActivity_ViewBinding(ReviewCompetitionActivity target) {
    // The decor-view root is valid only after setContentView, because the lookups below need the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewCompetitionActivity_ViewBinding(ReviewCompetitionActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another class.
    // The layout must supply all thirteen ids with matching types, including a DotsIndicator for
    // dots_indicator.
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
    ReviewCompetitionActivity target = this.target;
    // Throws on a repeat call, because the first unbind() already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in constructor order so the activity no longer references the old views.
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

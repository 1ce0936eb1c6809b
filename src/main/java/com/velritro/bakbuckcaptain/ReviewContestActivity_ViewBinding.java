/*
 * Binds nine views of ReviewContestActivity's layout into its fields with ButterKnife and releases
 * them in unbind(). The ids are a subset of the competition screen's set. They leave out the rules
 * container, rule overlay, okay button and rules list, so this layout needs none of those. The
 * constructor stores the activity and fills the fields, and unbind() may run once and nulls them.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ReviewContestActivity_ViewBinding implements Unbinder {
  private ReviewContestActivity target;

  @UiThread
  public ReviewContestActivity_ViewBinding(ReviewContestActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewContestActivity_ViewBinding(ReviewContestActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw IllegalStateException during
    // construction.
    target.viewPager_container = Utils.findRequiredViewAsType(source, R.id.viewPager_container, "field 'viewPager_container'", ViewPager.class);
    target.ll_submit_contest = Utils.findRequiredViewAsType(source, R.id.ll_submit_contest, "field 'll_submit_contest'", LinearLayout.class);
    target.rl_main_container = Utils.findRequiredViewAsType(source, R.id.rl_main_container, "field 'rl_main_container'", RelativeLayout.class);
    target.rl_bottom_bar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rl_bottom_bar'", RelativeLayout.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    target.tv_contest_count = Utils.findRequiredViewAsType(source, R.id.tv_contest_count, "field 'tv_contest_count'", TextView.class);
    target.tv_top_contest_count = Utils.findRequiredViewAsType(source, R.id.tv_top_contest_count, "field 'tv_top_contest_count'", TextView.class);
    target.dots_indicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dots_indicator'", DotsIndicator.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewContestActivity target = this.target;
    // Guards against a repeat call, since the first unbind() nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the nine fields so the activity no longer holds the old views.
    target.viewPager_container = null;
    target.ll_submit_contest = null;
    target.rl_main_container = null;
    target.rl_bottom_bar = null;
    target.tv_loading = null;
    target.tv_contest_count = null;
    target.tv_top_contest_count = null;
    target.dots_indicator = null;
    target.rl_no_data = null;
  }
}

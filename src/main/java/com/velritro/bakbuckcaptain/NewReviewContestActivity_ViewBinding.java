/*
 * Binds NewReviewContestActivity's @BindView fields for ButterKnife. The constructor assigns nine
 * views, including the loading and count texts and the DotsIndicator, from a root view, and unbind
 * clears each one once.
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

public class NewReviewContestActivity_ViewBinding implements Unbinder {
  private NewReviewContestActivity target;

  @UiThread
  public NewReviewContestActivity_ViewBinding(NewReviewContestActivity target) {
    // Searches the whole window by passing the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReviewContestActivity_ViewBinding(NewReviewContestActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong class, naming the field
    // in the message.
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
    NewReviewContestActivity target = this.target;
    // A cleared binding cannot be unbound again. The second call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

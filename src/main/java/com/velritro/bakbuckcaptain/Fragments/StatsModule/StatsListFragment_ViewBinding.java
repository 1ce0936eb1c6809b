/*
 * Fills the four view fields of a StatsListFragment from its inflated layout and clears them again
 * on unbind. Each lookup throws if its id is missing or the view is of another type, and a second
 * unbind throws as well.
 */
package com.velritro.bakbuckcaptain.Fragments.StatsModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class StatsListFragment_ViewBinding implements Unbinder {
  private StatsListFragment target;

  /**
   * source must be the root view holding all four ids, including the NestedScrollView that the
   * paging listener is attached to.
   */
  @UiThread
  public StatsListFragment_ViewBinding(StatsListFragment target, View source) {
    this.target = target;

    target.rv_statsList = Utils.findRequiredViewAsType(source, R.id.rv_statsList, "field 'rv_statsList'", RecyclerView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are, so a second unbind fails on the check above.
    this.target = null;

    target.rv_statsList = null;
    target.iv_close = null;
    target.tv_title = null;
    target.nestedScrollView = null;
  }
}

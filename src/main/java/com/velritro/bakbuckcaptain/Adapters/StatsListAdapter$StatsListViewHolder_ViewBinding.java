/*
 * Fills the five TextView fields of a StatsListAdapter row holder from a row view, and later
 * clears them. The constructor looks up each field by id in the source view and stores the holder.
 * unbind can succeed only once: it drops its stored holder first and throws if called again.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class StatsListAdapter$StatsListViewHolder_ViewBinding implements Unbinder {
  private StatsListAdapter.StatsListViewHolder target;

  @UiThread
  public StatsListAdapter$StatsListViewHolder_ViewBinding(
      StatsListAdapter.StatsListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source view or the view is not a
    // TextView; the quoted field name is what that error message shows.
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_sr_no = Utils.findRequiredViewAsType(source, R.id.tv_sr_no, "field 'tv_sr_no'", TextView.class);
    target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
    target.tv_reject_reason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tv_reject_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsListAdapter.StatsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields is what makes a second unbind reach the
    // exception above.
    this.target = null;

    target.tv_question = null;
    target.tv_status = null;
    target.tv_sr_no = null;
    target.tv_created_date = null;
    target.tv_reject_reason = null;
  }
}

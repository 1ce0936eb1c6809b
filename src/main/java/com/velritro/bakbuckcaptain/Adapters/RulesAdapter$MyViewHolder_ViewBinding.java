/*
 * Connects a rules row holder to its one text view. The constructor finds tvRule in the row by id
 * and stores it, and unbind clears it; a missing or mistyped view throws at construction.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class RulesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RulesAdapter.MyViewHolder target;

  @UiThread
  public RulesAdapter$MyViewHolder_ViewBinding(RulesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesAdapter.MyViewHolder target = this.target;
    // Clearing target before the field makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;
  }
}

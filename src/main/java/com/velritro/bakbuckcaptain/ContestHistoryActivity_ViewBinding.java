/*
 * Copies three views of a ContestHistoryActivity into its fields and clears them again. The views
 * are looked up under one root view, by default the window's decor view, so the activity's layout
 * must be in place first. unbind then nulls each field and may run just once per binding.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ContestHistoryActivity_ViewBinding implements Unbinder {
  private ContestHistoryActivity target;

  @UiThread
  public ContestHistoryActivity_ViewBinding(ContestHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestHistoryActivity_ViewBinding(ContestHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type. The
    // quoted field name goes into that message.
    target.recycler_contest_history = Utils.findRequiredViewAsType(source, R.id.recycler_contest_history, "field 'recycler_contest_history'", RecyclerView.class);
    target.fab_create_contest = Utils.findRequiredViewAsType(source, R.id.fab_create_contest, "field 'fab_create_contest'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_contest_history = null;
    target.fab_create_contest = null;
    target.toolbar = null;
  }
}

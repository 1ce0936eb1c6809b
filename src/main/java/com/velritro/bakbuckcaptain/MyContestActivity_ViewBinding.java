/*
 * Fills MyContestActivity's list, toolbar and scroll view fields from the view tree and sets them
 * back to null in unbind, which throws if it is called a second time.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyContestActivity_ViewBinding implements Unbinder {
  private MyContestActivity target;

  @UiThread
  public MyContestActivity_ViewBinding(MyContestActivity target) {
    // Searches the window's decor view, so it must run after setContentView, as the
    // ButterKnife.bind call in onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContestActivity_ViewBinding(MyContestActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout with the stated class, or construction throws.
    target.recycler_my_contests = Utils.findRequiredViewAsType(source, R.id.recycler_my_contests, "field 'recycler_my_contests'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sv_contest = Utils.findRequiredViewAsType(source, R.id.sv_contest, "field 'sv_contest'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_my_contests = null;
    target.toolbar = null;
    target.sv_contest = null;
  }
}

/*
 * Lets ButterKnife assign ReviewListActivity's one Button field and clear it again. The
 * constructor resolves the button id under a root view, and unbind() nulls the field once and
 * throws if called twice.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReviewListActivity_ViewBinding implements Unbinder {
  private ReviewListActivity target;

  @UiThread
  public ReviewListActivity_ViewBinding(ReviewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewListActivity_ViewBinding(ReviewListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not a Button.
    target.btn_review_competition = Utils.findRequiredViewAsType(source, R.id.btn_review_competition, "field 'btn_review_competition'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_review_competition = null;
  }
}

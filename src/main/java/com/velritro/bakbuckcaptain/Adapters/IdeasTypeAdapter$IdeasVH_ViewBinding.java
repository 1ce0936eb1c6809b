/*
 * Binds the two views of an idea-type row into IdeasTypeAdapter.IdeasVH, and clears them on
 * unbind. The fields are filled from the ids ll_reject_container and tv_reject_reason, so their
 * names don't match the ids behind them.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class IdeasTypeAdapter$IdeasVH_ViewBinding implements Unbinder {
  private IdeasTypeAdapter.IdeasVH target;

  @UiThread
  public IdeasTypeAdapter$IdeasVH_ViewBinding(IdeasTypeAdapter.IdeasVH target, View source) {
    this.target = target;

    target.ll_type_container = Utils.findRequiredViewAsType(source, R.id.ll_reject_container, "field 'll_type_container'", LinearLayout.class);
    target.tv_idea_type = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tv_idea_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeasTypeAdapter.IdeasVH target = this.target;
    // target is nulled on the first unbind, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_type_container = null;
    target.tv_idea_type = null;
  }
}

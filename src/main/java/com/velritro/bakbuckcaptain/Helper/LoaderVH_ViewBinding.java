/*
 * Fills a LoaderVH's two container fields from its row view and clears them again on unbind, which
 * may run only once. The lookups are optional, so a layout lacking either ID binds without error
 * and leaves that field null.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class LoaderVH_ViewBinding implements Unbinder {
  private LoaderVH target;

  @UiThread
  public LoaderVH_ViewBinding(LoaderVH target, View source) {
    this.target = target;

    target.ll_progressContainer = Utils.findOptionalViewAsType(source, R.id.ll_progressContainer, "field 'll_progressContainer'", LinearLayout.class);
    target.ll_postContainer = Utils.findOptionalViewAsType(source, R.id.ll_postContainer, "field 'll_postContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.ll_progressContainer = null;
    target.ll_postContainer = null;
  }
}

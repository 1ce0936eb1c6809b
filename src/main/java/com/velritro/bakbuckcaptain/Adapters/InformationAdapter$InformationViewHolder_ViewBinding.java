/*
 * Binds the single text view of an information row into InformationAdapter.InformationViewHolder,
 * and clears it on unbind.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class InformationAdapter$InformationViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.InformationViewHolder target;

  @UiThread
  public InformationAdapter$InformationViewHolder_ViewBinding(
      InformationAdapter.InformationViewHolder target, View source) {
    this.target = target;

    target.tv_information = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tv_information'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.InformationViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_information = null;
  }
}

/*
 * Connects a reject-reason row holder to its container layout and its reason text. The constructor
 * finds both by id in the row and stores them in the holder, and unbind nulls them. The container
 * is the view that takes clicks and the reject styling in the adapter.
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

public class ProfileRejectReasonAdapter$ProfileRejectReasonVH_ViewBinding implements Unbinder {
  private ProfileRejectReasonAdapter.ProfileRejectReasonVH target;

  @UiThread
  public ProfileRejectReasonAdapter$ProfileRejectReasonVH_ViewBinding(
      ProfileRejectReasonAdapter.ProfileRejectReasonVH target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at construction, with the field named in the
    // message.
    target.ll_reject_container = Utils.findRequiredViewAsType(source, R.id.ll_reject_container, "field 'll_reject_container'", LinearLayout.class);
    target.tv_reject_reason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tv_reject_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileRejectReasonAdapter.ProfileRejectReasonVH target = this.target;
    // unbind works only once: target is nulled first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_reject_container = null;
    target.tv_reject_reason = null;
  }
}

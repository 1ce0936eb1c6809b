/*
 * Connects a passbook row holder to its image view and four text views. The constructor finds each
 * one by id in the row and stores it in the holder, and unbind releases them. The image field is
 * filled from the view with id civ_profile_image, so that field's name and its id differ.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class PassbookAdapter$PassbookViewHolder_ViewBinding implements Unbinder {
  private PassbookAdapter.PassbookViewHolder target;

  @UiThread
  public PassbookAdapter$PassbookViewHolder_ViewBinding(PassbookAdapter.PassbookViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not the requested type, stops construction with an exception
    // that names the field.
    target.civ_image = Utils.findRequiredViewAsType(source, R.id.civ_profile_image, "field 'civ_image'", ImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_transaction_status = Utils.findRequiredViewAsType(source, R.id.tv_transaction_status, "field 'tv_transaction_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassbookAdapter.PassbookViewHolder target = this.target;
    // Because target is cleared first, unbind works once per binding and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_image = null;
    target.tv_amount = null;
    target.tv_userName = null;
    target.tv_date = null;
    target.tv_transaction_status = null;
  }
}

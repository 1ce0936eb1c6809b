/*
 * Wires the five views of a transaction row into a TransactionViewHolder and releases them later.
 * The constructor looks up each view by id in the row's root view and assigns it to the holder's
 * fields. unbind sets those fields back to null and drops the holder, so it can run only once per
 * binding.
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

public class AllTransactionAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private AllTransactionAdapter.TransactionViewHolder target;

  @UiThread
  public AllTransactionAdapter$TransactionViewHolder_ViewBinding(
      AllTransactionAdapter.TransactionViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view found is not of the given class.
    target.civ_profile_image = Utils.findRequiredViewAsType(source, R.id.civ_profile_image, "field 'civ_profile_image'", ImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_transaction_status = Utils.findRequiredViewAsType(source, R.id.tv_transaction_status, "field 'tv_transaction_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTransactionAdapter.TransactionViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_profile_image = null;
    target.tv_amount = null;
    target.tv_userName = null;
    target.tv_date = null;
    target.tv_transaction_status = null;
  }
}

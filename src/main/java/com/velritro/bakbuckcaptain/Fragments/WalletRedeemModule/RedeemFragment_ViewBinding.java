/*
 * Binds a RedeemFragment to its inflated layout. The constructor looks up ten views in the source
 * view by resource ID and stores each in the fragment's matching field. unbind later sets every
 * one of those fields back to null. The binding keeps a reference to the fragment until unbind
 * runs, and unbind may run only once.
 */
package com.velritro.bakbuckcaptain.Fragments.WalletRedeemModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class RedeemFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private RedeemFragment target;

  @UiThread
  public RedeemFragment_ViewBinding(RedeemFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent from the layout or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails at
    // bind time, not later with a null field.
    target.rv_passbook = Utils.findRequiredViewAsType(source, R.id.rv_passbook, "field 'rv_passbook'", RecyclerView.class);
    target.tv_viewTransaction = Utils.findRequiredViewAsType(source, R.id.tv_viewTransaction, "field 'tv_viewTransaction'", TextView.class);
    target.ll_overlay = Utils.findRequiredViewAsType(source, R.id.ll_overlay, "field 'll_overlay'", LinearLayout.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_redeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
    target.ll_skimmer_overlay = Utils.findRequiredViewAsType(source, R.id.ll_skimmer_overlay, "field 'll_skimmer_overlay'", LinearLayout.class);
    target.ll_redeem_btn_container = Utils.findRequiredViewAsType(source, R.id.ll_redeem_btn_container, "field 'll_redeem_btn_container'", LinearLayout.class);
    target.iv_redeem = Utils.findRequiredViewAsType(source, R.id.iv_redeem, "field 'iv_redeem'", ImageView.class);
    target.iv_information = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'iv_information'", ImageView.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the check above and throw,
    // instead of repeating silently.
    this.target = null;

    target.rv_passbook = null;
    target.tv_viewTransaction = null;
    target.ll_overlay = null;
    target.tv_amount = null;
    target.tv_redeem = null;
    target.ll_skimmer_overlay = null;
    target.ll_redeem_btn_container = null;
    target.iv_redeem = null;
    target.iv_information = null;
    target.rl_container = null;
  }
}

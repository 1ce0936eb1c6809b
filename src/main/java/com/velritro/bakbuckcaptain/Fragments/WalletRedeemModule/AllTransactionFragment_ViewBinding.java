/*
 * Assigns the two view fields of an AllTransactionFragment from its inflated layout and sets them
 * back to null on unbind. ButterKnife.bind finds this class by the target's class name.
 */
package com.velritro.bakbuckcaptain.Fragments.WalletRedeemModule;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class AllTransactionFragment_ViewBinding implements Unbinder {
  private AllTransactionFragment target;

  @UiThread
  public AllTransactionFragment_ViewBinding(AllTransactionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, naming the field in its message.
    target.rv_allTransaction = Utils.findRequiredViewAsType(source, R.id.rv_allTransaction, "field 'rv_allTransaction'", RecyclerView.class);
    target.ll_skeloton_layout = Utils.findRequiredViewAsType(source, R.id.ll_skeloton_layout, "field 'll_skeloton_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTransactionFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_allTransaction = null;
    target.ll_skeloton_layout = null;
  }
}

/*
 * Connects the views of ProductionDetailActivity's layout to its fields and later releases them,
 * as a ButterKnife Unbinder. The constructor looks up each of 43 view ids under a root view and
 * assigns the typed result straight into the activity's package-visible fields, so the activity
 * can use them as soon as construction returns. The binding keeps its activity reference until
 * unbind() clears it, and unbind() then nulls every field it set. The calls must run on the UI
 * thread, with construction first and then a single unbind().
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Each instance serves one activity object. The ids here must match both the fields declared in
 * ProductionDetailActivity and the layout it inflates, or binding fails.
 */
public class ProductionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), and it doubles as the already-cleared
   * flag checked there.
   */
  private ProductionDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have called
   * setContentView first. Otherwise the ids below are absent and the first lookup throws.
   */
  @UiThread
  public ProductionDetailActivity_ViewBinding(ProductionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Lookups run in the order written. If one throws, fields
   * already assigned stay set and the caller gets no binding object to unbind.
   */
  @UiThread
  public ProductionDetailActivity_ViewBinding(ProductionDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class. The quoted field description only feeds that error
    // message.
    target.fl_orderSummary = Utils.findRequiredViewAsType(source, R.id.fl_orderSummary, "field 'fl_orderSummary'", FrameLayout.class);
    target.fl_orderPlaced = Utils.findRequiredViewAsType(source, R.id.fl_orderPlaced, "field 'fl_orderPlaced'", FrameLayout.class);
    target.ll_prodOrderContinue = Utils.findRequiredViewAsType(source, R.id.ll_prodOrderContinue, "field 'll_prodOrderContinue'", LinearLayout.class);
    target.shop_main = Utils.findRequiredViewAsType(source, R.id.shop_main, "field 'shop_main'", RelativeLayout.class);
    // The three share-order containers are requested as RelativeLayout, so the view for each of
    // these ids must be a RelativeLayout or a subclass to pass the type check.
    target.ll_share_order_bakbuck = Utils.findRequiredViewAsType(source, R.id.ll_share_order_bakbuck, "field 'll_share_order_bakbuck'", RelativeLayout.class);
    target.ll_share_order_whatsapp = Utils.findRequiredViewAsType(source, R.id.ll_share_order_whatsapp, "field 'll_share_order_whatsapp'", RelativeLayout.class);
    target.ll_share_order_facebook = Utils.findRequiredViewAsType(source, R.id.ll_share_order_facebook, "field 'll_share_order_facebook'", RelativeLayout.class);
    target.progressBar_share_order_bakbuck = Utils.findRequiredViewAsType(source, R.id.progressBar_share_order_bakbuck, "field 'progressBar_share_order_bakbuck'", ProgressBar.class);
    target.progressBar_share_order_whatsapp = Utils.findRequiredViewAsType(source, R.id.progressBar_share_order_whatsapp, "field 'progressBar_share_order_whatsapp'", ProgressBar.class);
    target.progressBar_share_order_facebook = Utils.findRequiredViewAsType(source, R.id.progressBar_share_order_facebook, "field 'progressBar_share_order_facebook'", ProgressBar.class);
    target.iv_share_order_bakbuck = Utils.findRequiredViewAsType(source, R.id.iv_share_order_bakbuck, "field 'iv_share_order_bakbuck'", ImageView.class);
    target.iv_order_placed = Utils.findRequiredViewAsType(source, R.id.iv_order_placed, "field 'iv_order_placed'", ImageView.class);
    target.tv_order_placed_title = Utils.findRequiredViewAsType(source, R.id.tv_order_placed_title, "field 'tv_order_placed_title'", TextView.class);
    target.tv_order_placed_des = Utils.findRequiredViewAsType(source, R.id.tv_order_placed_des, "field 'tv_order_placed_des'", TextView.class);
    target.tv_share_order_text = Utils.findRequiredViewAsType(source, R.id.tv_share_order_text, "field 'tv_share_order_text'", TextView.class);
    target.ll_shatepost_image = Utils.findRequiredViewAsType(source, R.id.ll_shatepost_image, "field 'll_shatepost_image'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_order_delivery_date = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_date, "field 'tv_order_delivery_date'", TextView.class);
    // The two payment-option containers are requested as CardView, and their RadioButtons are
    // bound as separate fields below, so the activity holds the card and the button independently.
    target.ll_upi = Utils.findRequiredViewAsType(source, R.id.ll_upi, "field 'll_upi'", CardView.class);
    target.ll_bank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", CardView.class);
    target.rb_upi = Utils.findRequiredViewAsType(source, R.id.rb_upi, "field 'rb_upi'", RadioButton.class);
    target.rb_bank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rb_bank'", RadioButton.class);
    target.ll_upi_section = Utils.findRequiredViewAsType(source, R.id.ll_upi_section, "field 'll_upi_section'", LinearLayout.class);
    target.ll_bank_section = Utils.findRequiredViewAsType(source, R.id.ll_bank_section, "field 'll_bank_section'", LinearLayout.class);
    target.ll_UPIInput = Utils.findRequiredViewAsType(source, R.id.ll_UPIInput, "field 'll_UPIInput'", LinearLayout.class);
    target.llTransfer = Utils.findRequiredViewAsType(source, R.id.llTransfer, "field 'llTransfer'", LinearLayout.class);
    // The only EditText fields here are etUPIID, etAccNo, etAccNoConfirm and etIFSC. The three
    // account inputs each have a LinearLayout wrapper bound next to them.
    target.etUPIID = Utils.findRequiredViewAsType(source, R.id.etUPIID, "field 'etUPIID'", EditText.class);
    target.tvUPIUserName = Utils.findRequiredViewAsType(source, R.id.tvUPIUserName, "field 'tvUPIUserName'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.pbUPI = Utils.findRequiredViewAsType(source, R.id.pbUPI, "field 'pbUPI'", ProgressBar.class);
    target.lletAccNo = Utils.findRequiredViewAsType(source, R.id.lletAccNo, "field 'lletAccNo'", LinearLayout.class);
    target.etAccNo = Utils.findRequiredViewAsType(source, R.id.etAccNo, "field 'etAccNo'", EditText.class);
    target.lletAccNoConfirm = Utils.findRequiredViewAsType(source, R.id.lletAccNoConfirm, "field 'lletAccNoConfirm'", LinearLayout.class);
    target.etAccNoConfirm = Utils.findRequiredViewAsType(source, R.id.etAccNoConfirm, "field 'etAccNoConfirm'", EditText.class);
    target.lletIFSC = Utils.findRequiredViewAsType(source, R.id.lletIFSC, "field 'lletIFSC'", LinearLayout.class);
    target.etIFSC = Utils.findRequiredViewAsType(source, R.id.etIFSC, "field 'etIFSC'", EditText.class);
    target.lltv_transfertoacc = Utils.findRequiredViewAsType(source, R.id.lltv_transfertoacc, "field 'lltv_transfertoacc'", LinearLayout.class);
    target.tv_transfertoacc = Utils.findRequiredViewAsType(source, R.id.tv_transfertoacc, "field 'tv_transfertoacc'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.pbBranchName = Utils.findRequiredViewAsType(source, R.id.pbBranchName, "field 'pbBranchName'", ProgressBar.class);
    target.ll_upi_conatiner = Utils.findRequiredViewAsType(source, R.id.ll_upi_conatiner, "field 'll_upi_conatiner'", LinearLayout.class);
    target.ll_upi_cancel = Utils.findRequiredViewAsType(source, R.id.ll_upi_cancel, "field 'll_upi_cancel'", LinearLayout.class);
    target.pbBankTransfer = Utils.findRequiredViewAsType(source, R.id.pbBankTransfer, "field 'pbBankTransfer'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind() works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared through a local copy, so the binding stops referencing the
    // activity while the field resets below still reach it.
    this.target = null;

    // Resets every field in constructor order. After this, any activity code that dereferences
    // these views throws NullPointerException.
    target.fl_orderSummary = null;
    target.fl_orderPlaced = null;
    target.ll_prodOrderContinue = null;
    target.shop_main = null;
    target.ll_share_order_bakbuck = null;
    target.ll_share_order_whatsapp = null;
    target.ll_share_order_facebook = null;
    target.progressBar_share_order_bakbuck = null;
    target.progressBar_share_order_whatsapp = null;
    target.progressBar_share_order_facebook = null;
    target.iv_share_order_bakbuck = null;
    target.iv_order_placed = null;
    target.tv_order_placed_title = null;
    target.tv_order_placed_des = null;
    target.tv_share_order_text = null;
    target.ll_shatepost_image = null;
    target.toolbar = null;
    target.tv_order_delivery_date = null;
    target.ll_upi = null;
    target.ll_bank = null;
    target.rb_upi = null;
    target.rb_bank = null;
    target.ll_upi_section = null;
    target.ll_bank_section = null;
    target.ll_UPIInput = null;
    target.llTransfer = null;
    target.etUPIID = null;
    target.tvUPIUserName = null;
    target.tvTransfer = null;
    target.pbUPI = null;
    target.lletAccNo = null;
    target.etAccNo = null;
    target.lletAccNoConfirm = null;
    target.etAccNoConfirm = null;
    target.lletIFSC = null;
    target.etIFSC = null;
    target.lltv_transfertoacc = null;
    target.tv_transfertoacc = null;
    target.tvBranchName = null;
    target.pbBranchName = null;
    target.ll_upi_conatiner = null;
    target.ll_upi_cancel = null;
    target.pbBankTransfer = null;
  }
}

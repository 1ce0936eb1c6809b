/*
 * Wires forty-eight view fields of a BankTransferFragment to views in its inflated layout and sets
 * the same forty-eight back to null on unbind. The fields fall into an order-placed screen with
 * three share rows, then three payout groups, each with a card, a radio button, a section and
 * inputs. Each lookup requires the id to exist in the layout with the stated type, so the
 * constructor throws if any one is missing. The constructor and unbind() must name the same fields
 * for the fragment to release every view it was given.
 */
package com.velritro.bakbuckcaptain.Fragments.WalletRedeemModule;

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
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritro.bakbuckcaptain.R;

public class BankTransferFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is what marks the bindings as
   * already released.
   */
  private BankTransferFragment target;

  @UiThread
  public BankTransferFragment_ViewBinding(BankTransferFragment target, View source) {
    // Keeps the fragment so that unbind can later reach the same fields it assigns here.
    this.target = target;

    // Order summary and order-placed frames, the continue row and the root layout, all looked up
    // by id in the fragment's layout.
    target.fl_orderSummary = Utils.findRequiredViewAsType(source, R.id.fl_orderSummary, "field 'fl_orderSummary'", FrameLayout.class);
    target.fl_orderPlaced = Utils.findRequiredViewAsType(source, R.id.fl_orderPlaced, "field 'fl_orderPlaced'", FrameLayout.class);
    target.ll_prodOrderContinue = Utils.findRequiredViewAsType(source, R.id.ll_prodOrderContinue, "field 'll_prodOrderContinue'", LinearLayout.class);
    target.shop_main = Utils.findRequiredViewAsType(source, R.id.shop_main, "field 'shop_main'", RelativeLayout.class);
    // The three share rows are bound as RelativeLayout, so the layout must declare each of them as
    // a RelativeLayout or a subclass of it, or the cast check throws.
    target.ll_share_order_bakbuck = Utils.findRequiredViewAsType(source, R.id.ll_share_order_bakbuck, "field 'll_share_order_bakbuck'", RelativeLayout.class);
    target.ll_share_order_whatsapp = Utils.findRequiredViewAsType(source, R.id.ll_share_order_whatsapp, "field 'll_share_order_whatsapp'", RelativeLayout.class);
    target.ll_share_order_facebook = Utils.findRequiredViewAsType(source, R.id.ll_share_order_facebook, "field 'll_share_order_facebook'", RelativeLayout.class);
    // Each share row has its own progress bar, in the same order as the rows above.
    target.progressBar_share_order_bakbuck = Utils.findRequiredViewAsType(source, R.id.progressBar_share_order_bakbuck, "field 'progressBar_share_order_bakbuck'", ProgressBar.class);
    target.progressBar_share_order_whatsapp = Utils.findRequiredViewAsType(source, R.id.progressBar_share_order_whatsapp, "field 'progressBar_share_order_whatsapp'", ProgressBar.class);
    target.progressBar_share_order_facebook = Utils.findRequiredViewAsType(source, R.id.progressBar_share_order_facebook, "field 'progressBar_share_order_facebook'", ProgressBar.class);
    // Image and text views of the order-placed screen, including the delivery date text.
    target.iv_share_order_bakbuck = Utils.findRequiredViewAsType(source, R.id.iv_share_order_bakbuck, "field 'iv_share_order_bakbuck'", ImageView.class);
    target.iv_order_placed = Utils.findRequiredViewAsType(source, R.id.iv_order_placed, "field 'iv_order_placed'", ImageView.class);
    target.tv_order_placed_title = Utils.findRequiredViewAsType(source, R.id.tv_order_placed_title, "field 'tv_order_placed_title'", TextView.class);
    target.tv_order_placed_des = Utils.findRequiredViewAsType(source, R.id.tv_order_placed_des, "field 'tv_order_placed_des'", TextView.class);
    target.tv_share_order_text = Utils.findRequiredViewAsType(source, R.id.tv_share_order_text, "field 'tv_share_order_text'", TextView.class);
    target.ll_shatepost_image = Utils.findRequiredViewAsType(source, R.id.ll_shatepost_image, "field 'll_shatepost_image'", LinearLayout.class);
    target.tv_order_delivery_date = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_date, "field 'tv_order_delivery_date'", TextView.class);
    // ll_upi and ll_bank are bound as CardView despite their prefix. The type here must match the
    // layout, not the name.
    target.ll_upi = Utils.findRequiredViewAsType(source, R.id.ll_upi, "field 'll_upi'", CardView.class);
    target.ll_bank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", CardView.class);
    // One radio button per payout card. Selection between them is handled in the fragment itself,
    // not here.
    target.rb_upi = Utils.findRequiredViewAsType(source, R.id.rb_upi, "field 'rb_upi'", RadioButton.class);
    target.rb_bank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rb_bank'", RadioButton.class);
    // The UPI and bank sections each wrap their group's inputs, separately from the cards above.
    target.ll_upi_section = Utils.findRequiredViewAsType(source, R.id.ll_upi_section, "field 'll_upi_section'", LinearLayout.class);
    target.ll_bank_section = Utils.findRequiredViewAsType(source, R.id.ll_bank_section, "field 'll_bank_section'", LinearLayout.class);
    // UPI group: input row, transfer row, the id field, a name text, a transfer label and a
    // progress bar.
    target.ll_UPIInput = Utils.findRequiredViewAsType(source, R.id.ll_UPIInput, "field 'll_UPIInput'", LinearLayout.class);
    target.llTransfer = Utils.findRequiredViewAsType(source, R.id.llTransfer, "field 'llTransfer'", LinearLayout.class);
    target.etUPIID = Utils.findRequiredViewAsType(source, R.id.etUPIID, "field 'etUPIID'", EditText.class);
    target.tvUPIUserName = Utils.findRequiredViewAsType(source, R.id.tvUPIUserName, "field 'tvUPIUserName'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.pbUPI = Utils.findRequiredViewAsType(source, R.id.pbUPI, "field 'pbUPI'", ProgressBar.class);
    // The account number is entered in two separate EditTexts, each bound together with its own
    // wrapping LinearLayout.
    target.lletAccNo = Utils.findRequiredViewAsType(source, R.id.lletAccNo, "field 'lletAccNo'", LinearLayout.class);
    target.etAccNo = Utils.findRequiredViewAsType(source, R.id.etAccNo, "field 'etAccNo'", EditText.class);
    target.lletAccNoConfirm = Utils.findRequiredViewAsType(source, R.id.lletAccNoConfirm, "field 'lletAccNoConfirm'", LinearLayout.class);
    target.etAccNoConfirm = Utils.findRequiredViewAsType(source, R.id.etAccNoConfirm, "field 'etAccNoConfirm'", EditText.class);
    // IFSC input and the transfer-to-account row, each with its wrapping layout.
    target.lletIFSC = Utils.findRequiredViewAsType(source, R.id.lletIFSC, "field 'lletIFSC'", LinearLayout.class);
    target.etIFSC = Utils.findRequiredViewAsType(source, R.id.etIFSC, "field 'etIFSC'", EditText.class);
    target.lltv_transfertoacc = Utils.findRequiredViewAsType(source, R.id.lltv_transfertoacc, "field 'lltv_transfertoacc'", LinearLayout.class);
    target.tv_transfertoacc = Utils.findRequiredViewAsType(source, R.id.tv_transfertoacc, "field 'tv_transfertoacc'", TextView.class);
    // Branch name text with its own progress bar, separate from pbBankTransfer below.
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.pbBranchName = Utils.findRequiredViewAsType(source, R.id.pbBranchName, "field 'pbBranchName'", ProgressBar.class);
    // UPI container and its cancel row, followed by the bank transfer progress bar.
    target.ll_upi_conatiner = Utils.findRequiredViewAsType(source, R.id.ll_upi_conatiner, "field 'll_upi_conatiner'", LinearLayout.class);
    target.ll_upi_cancel = Utils.findRequiredViewAsType(source, R.id.ll_upi_cancel, "field 'll_upi_cancel'", LinearLayout.class);
    target.pbBankTransfer = Utils.findRequiredViewAsType(source, R.id.pbBankTransfer, "field 'pbBankTransfer'", ProgressBar.class);
    // The last six fields form a third payout group: a card, a radio button, a progress bar, a
    // number input, a transfer row and a section.
    target.cv_paytm = Utils.findRequiredViewAsType(source, R.id.cv_paytm, "field 'cv_paytm'", CardView.class);
    target.rb_paytm = Utils.findRequiredViewAsType(source, R.id.rb_paytm, "field 'rb_paytm'", RadioButton.class);
    target.pbPaytm = Utils.findRequiredViewAsType(source, R.id.pbPaytm, "field 'pbPaytm'", ProgressBar.class);
    target.etPaytmNo = Utils.findRequiredViewAsType(source, R.id.etPaytmNo, "field 'etPaytmNo'", EditText.class);
    target.llPaytmTransfer = Utils.findRequiredViewAsType(source, R.id.llPaytmTransfer, "field 'llPaytmTransfer'", LinearLayout.class);
    target.ll_paytm_section = Utils.findRequiredViewAsType(source, R.id.ll_paytm_section, "field 'll_paytm_section'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is cleared on the next line.
    BankTransferFragment target = this.target;
    // A repeated unbind throws here rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null here, in the same order, so the fragment
    // holds no views once its layout is gone.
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
    target.cv_paytm = null;
    target.rb_paytm = null;
    target.pbPaytm = null;
    target.etPaytmNo = null;
    target.llPaytmTransfer = null;
    target.ll_paytm_section = null;
  }
}

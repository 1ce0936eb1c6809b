/*
 * Lets the user pick a payout method, check the destination, and send the amount shown on the
 * target RedeemFragment through one shared redeem call. Clicks on each card or radio button go
 * through selectMethod, which shows only that method's input section. UPI is checked by two
 * chained calls (lookup code, then holder name) before the same button switches from verifying to
 * transferring. A bank payout needs matching account numbers and an IFSC that was looked up as it
 * was typed. Paytm first posts the number, then redeems. A successful redeem swaps in the
 * order-placed panel and sets redeemed, which onDestroyView reads to rebuild the wallet.
 */
package com.velritro.bakbuckcaptain.Fragments.WalletRedeemModule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.ReturnDataModel;
import com.velritro.bakbuckcaptain.Models.WalletModel.IFSCModel;
import com.velritro.bakbuckcaptain.Models.WalletModel.UPILookupModel;
import com.velritro.bakbuckcaptain.Models.WalletModel.UPIModel;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.velritro.bakbuckcaptain.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payout screen of the wallet. RedeemFragment adds it over R.id.container and is its target
 * fragment: the whole balance shown there goes by UPI, bank account or Paytm through redeemReward.
 */
public class BankTransferFragment extends Fragment {

    @BindView(R.id.fl_orderSummary)
    FrameLayout fl_orderSummary;
    @BindView(R.id.fl_orderPlaced)
    FrameLayout fl_orderPlaced;
    @BindView(R.id.ll_prodOrderContinue)
    LinearLayout ll_prodOrderContinue;
    @BindView(R.id.shop_main)
    RelativeLayout shop_main;
    @BindView(R.id.ll_share_order_bakbuck)
    RelativeLayout ll_share_order_bakbuck;
    @BindView(R.id.ll_share_order_whatsapp)
    RelativeLayout ll_share_order_whatsapp;
    @BindView(R.id.ll_share_order_facebook)
    RelativeLayout ll_share_order_facebook;
    @BindView(R.id.progressBar_share_order_bakbuck)
    ProgressBar progressBar_share_order_bakbuck;
    @BindView(R.id.progressBar_share_order_whatsapp)
    ProgressBar progressBar_share_order_whatsapp;
    @BindView(R.id.progressBar_share_order_facebook)
    ProgressBar progressBar_share_order_facebook;
    @BindView(R.id.iv_share_order_bakbuck)
    ImageView iv_share_order_bakbuck;
    @BindView(R.id.iv_order_placed)
    ImageView iv_order_placed;
    @BindView(R.id.tv_order_placed_title)
    TextView tv_order_placed_title;
    @BindView(R.id.tv_order_placed_des)
    TextView tv_order_placed_des;
    @BindView(R.id.tv_share_order_text)
    TextView tv_share_order_text;
    @BindView(R.id.ll_shatepost_image)
    LinearLayout ll_shatepost_image;
    @BindView(R.id.tv_order_delivery_date)
    TextView tv_order_delivery_date;
    @BindView(R.id.ll_upi)
    CardView ll_upi;
    @BindView(R.id.ll_bank)
    CardView ll_bank;
    @BindView(R.id.rb_upi)
    RadioButton rb_upi;
    @BindView(R.id.rb_bank)
    RadioButton rb_bank;
    @BindView(R.id.ll_upi_section)
    LinearLayout ll_upi_section;
    @BindView(R.id.ll_bank_section)
    LinearLayout ll_bank_section;
    @BindView(R.id.ll_UPIInput)
    LinearLayout ll_UPIInput;
    @BindView(R.id.llTransfer)
    LinearLayout llTransfer;
    @BindView(R.id.etUPIID)
    EditText etUPIID;
    @BindView(R.id.tvUPIUserName)
    TextView tvUPIUserName;
    @BindView(R.id.tvTransfer)
    TextView tvTransfer;
    @BindView(R.id.pbUPI)
    ProgressBar pbUPI;
    @BindView(R.id.lletAccNo)
    LinearLayout lletAccNo;
    @BindView(R.id.etAccNo)
    EditText etAccNo;
    @BindView(R.id.lletAccNoConfirm)
    LinearLayout lletAccNoConfirm;
    @BindView(R.id.etAccNoConfirm)
    EditText etAccNoConfirm;
    @BindView(R.id.lletIFSC)
    LinearLayout lletIFSC;
    @BindView(R.id.etIFSC)
    EditText etIFSC;
    @BindView(R.id.lltv_transfertoacc)
    LinearLayout lltv_transfertoacc;
    @BindView(R.id.tv_transfertoacc)
    TextView tv_transfertoacc;
    @BindView(R.id.tvBranchName)
    TextView tvBranchName;
    @BindView(R.id.pbBranchName)
    ProgressBar pbBranchName;
    @BindView(R.id.ll_upi_conatiner)
    LinearLayout ll_upi_conatiner;
    @BindView(R.id.ll_upi_cancel)
    LinearLayout ll_upi_cancel;
    @BindView(R.id.pbBankTransfer)
    ProgressBar pbBankTransfer;
    @BindView(R.id.cv_paytm)
    CardView cv_paytm;
    @BindView(R.id.rb_paytm)
    RadioButton rb_paytm;
    @BindView(R.id.pbPaytm)
    ProgressBar pbPaytm;
    @BindView(R.id.etPaytmNo)
    EditText etPaytmNo;
    @BindView(R.id.llPaytmTransfer)
    LinearLayout llPaytmTransfer;
    @BindView(R.id.ll_paytm_section)
    LinearLayout ll_paytm_section;

    /**
     * Set to the host activity in onCreateView and used for toasts, animations and system
     * services.
     */
    private Context mContext;
    private SharedPreferences sharedPreferences;
    private InputMethodManager imm;
    private Vibrator vibrator;
    private GetApiData getApiData;
    /**
     * Set true only when verifyIFSC gets a branch back for the code still in etIFSC. Every IFSC
     * edit clears it, and the bank transfer is refused while it is false.
     */
    private boolean ifscVerified = false;
    /**
     * Set by a successful redeem; onDestroyView reads it once and clears it.
     */
    private boolean redeemed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_transfer, container, false);
        // Binding must come before anything below touches a bound view, since every listener uses
        // those fields.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        sharedPreferences = mContext.getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // One Retrofit service is shared by every request this screen makes.
        getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);

        // Cancel, and Done on the order-placed panel, close the payout screen.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        };
        ll_upi_cancel.setOnClickListener(close);
        ll_prodOrderContinue.setOnClickListener(close);

        // Each method's card and radio button select it: 0 UPI, 1 bank, 2 Paytm.
        CardView[] cards = {ll_upi, ll_bank, cv_paytm};
        RadioButton[] radioButtons = {rb_upi, rb_bank, rb_paytm};
        for (int i = 0; i < cards.length; i++) {
            // Copied into a final local because the anonymous listener captures it, while i itself
            // moves on each pass.
            final int method = i;
            View.OnClickListener select = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectMethod(method);
                }
            };
            cards[i].setOnClickListener(select);
            radioButtons[i].setOnClickListener(select);
        }

        etUPIID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the shown name and puts the button back to its verify label, so
                // a verified holder name does not carry over to a changed ID.
                resetUPIContainer("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // One button serves both UPI steps, and its current label picks the action. For a new ID
        // like a@b the label is verify_upi, so a tap starts the lookup; after a name comes back
        // the label is transfer, so the next tap redeems.
        tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ID without '@' is rejected before either step runs.
                if (!etUPIID.getText().toString().contains("@")) {
                    shake(ll_UPIInput);
                    Toast.makeText(mContext, getString(R.string.properUPI), Toast.LENGTH_SHORT).show();
                } else if (tvTransfer.getText().toString().equals(getString(R.string.verify_upi))) {
                    // Button, row and input are locked during the lookup, so a second tap or an
                    // edit cannot start another one; resetUPIContainer unlocks them on every
                    // outcome.
                    pbUPI.setVisibility(View.VISIBLE);
                    tvTransfer.setText(R.string.verifyingupi);
                    tvTransfer.setEnabled(false);
                    llTransfer.setBackgroundResource(R.drawable.roundgrey3);
                    etUPIID.setEnabled(false);
                    upiVerifyAccount();
                } else if (tvTransfer.getText().toString().equals(getString(R.string.transfer))) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("method", "upi");
                    param.put("bhim_upi_id", etUPIID.getText().toString());
                    redeem(param, tvTransfer, llTransfer, pbUPI);
                }
            }
        });

        tv_transfertoacc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checks run before deciding, so every faulty field shakes on the same tap.
                boolean isValid = true;
                if (etAccNo.getText().toString().length() <= 0) {
                    shake(lletAccNo);
                    isValid = false;
                }
                if (etAccNoConfirm.getText().toString().length() <= 0) {
                    shake(lletAccNoConfirm);
                    isValid = false;
                }
                // The IFSC check is in an else-if, so with mismatched numbers only the mismatch
                // toast shows.
                if (!etAccNo.getText().toString().equals(etAccNoConfirm.getText().toString())) {
                    shake(etAccNoConfirm);
                    Toast.makeText(mContext, getString(R.string.accountconfirm), Toast.LENGTH_SHORT).show();
                    isValid = false;
                } else if (!ifscVerified) {
                    // The IFSC must have been looked up and found before money can go to it.
                    shake(lletIFSC);
                    Toast.makeText(mContext, getString(R.string.wrongifsc), Toast.LENGTH_SHORT).show();
                    isValid = false;
                }
                if (isValid) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("method", "bank");
                    param.put("account_number", etAccNo.getText().toString());
                    param.put("account_ifsc", etIFSC.getText().toString());
                    redeem(param, tv_transfertoacc, lltv_transfertoacc, pbBankTransfer);
                }
            }
        });

        etIFSC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change invalidates an earlier lookup, even before the new one answers.
                ifscVerified = false;
                // IFSC codes are 11 characters long
                if (s.length() == 11) {
                    // At exactly 11 characters the keyboard hides and a lookup starts. The row
                    // turns purple before the answer arrives, but the click handler still refuses
                    // while ifscVerified is false. Any other length greys the row.
                    imm.hideSoftInputFromWindow(etIFSC.getWindowToken(), 0);
                    lltv_transfertoacc.setBackgroundResource(R.drawable.roundpurplesubmit);
                    tvBranchName.setVisibility(View.GONE);
                    pbBranchName.setVisibility(View.VISIBLE);
                    verifyIFSC(s.toString());
                } else {
                    lltv_transfertoacc.setBackgroundResource(R.drawable.roundgrey3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The Paytm number is saved on the profile first, then the transfer goes to it.
        llPaytmTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only number shakes the field and sends nothing.
                if (etPaytmNo.getText().toString().trim().length() <= 0) {
                    shake(etPaytmNo);
                    return;
                }
                // Final so the callback can reuse the same map. The redeem request then carries
                // paytm_number, method and, added by redeem, amount.
                final HashMap<String, String> param = new HashMap<>();
                param.put("paytm_number", etPaytmNo.getText().toString().trim());
                // Disabled while the profile update runs. redeem keeps it disabled, and
                // transferFailed enables it again.
                llPaytmTransfer.setEnabled(false);
                pbPaytm.setVisibility(View.VISIBLE);
                getApiData.postPaytmRequest(token(), param).enqueue(new Callback<ReturnDataModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ReturnDataModel> call, @NonNull Response<ReturnDataModel> response) {
                        // Once the fragment is detached, getString and its views can no longer be
                        // used, so late answers are dropped. Every callback here starts with this
                        // check.
                        if (!isAdded()) {
                            return;
                        }
                        if (response.body() != null && response.body().isStatus()) {
                            param.put("method", "paytm");
                            redeem(param, llPaytmTransfer, llPaytmTransfer, pbPaytm);
                        } else {
                            // A false status or a missing body stops before any redeem is sent,
                            // and shows the server's message if there is one.
                            transferFailed(response.body(), llPaytmTransfer, llPaytmTransfer, pbPaytm);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReturnDataModel> call, @NonNull Throwable t) {
                        if (isAdded()) {
                            transferFailed(null, llPaytmTransfer, llPaytmTransfer, pbPaytm);
                        }
                    }
                });
            }
        });

        View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WhatsApp and Facebook buttons target their app package; the first button
                // gets null, meaning no fixed target.
                String packageName = v == ll_share_order_whatsapp ? "com.whatsapp"
                        : v == ll_share_order_facebook ? "com.facebook.katana" : null;
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, tv_share_order_text.getText().toString()).setPackage(packageName);
                // The first button, or a missing app, offers the system share sheet.
                if (packageName == null || intent.resolveActivity(mContext.getPackageManager()) == null) {
                    // The package is cleared before wrapping, so the chooser lists every app that
                    // accepts plain text, not just the one that was missing.
                    intent = Intent.createChooser(intent.setPackage(null), null);
                }
                startActivity(intent);
            }
        };
        ll_share_order_bakbuck.setOnClickListener(share);
        ll_share_order_whatsapp.setOnClickListener(share);
        ll_share_order_facebook.setOnClickListener(share);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detach then attach on the target fragment rebuilds its view. commitAllowingStateLoss
        // lets this run even after state has been saved. The flag is cleared first so a second
        // destroy does not repeat it.
        super.onDestroyView();
        // After a redeem the wallet underneath is rebuilt, so it shows the new balance and passbook.
        if (redeemed) {
            redeemed = false;
            getTargetFragment().getFragmentManager().beginTransaction().detach(getTargetFragment())
                    .attach(getTargetFragment()).commitAllowingStateLoss();
        }
    }

    private String token() {
        // With no stored token this yields just "Bearer ".
        return "Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, "");
    }

    /**
     * Feedback for each validation error: the vibrate animation on the given view plus a 30 ms
     * buzz.
     */
    private void shake(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.vibrate));
        vibrator.vibrate(30);
    }

    /**
     * Setting these fields fires their text watchers: clearing etUPIID runs resetUPIContainer(""),
     * and clearing etIFSC resets ifscVerified.
     */
    private void clearFields() {
        etAccNo.setText("");
        etAccNoConfirm.setText("");
        etIFSC.setText("");
        etUPIID.setText("");
        etPaytmNo.setText("");
    }

    /**
     * Index order 0 UPI, 1 bank, 2 Paytm must match the arrays in onCreateView. The chosen card
     * gets the primary colour and the rest grey, only its radio is checked, and only its section
     * is visible.
     */
    private void selectMethod(int method) {
        vibrator.vibrate(30);
        CardView[] cards = {ll_upi, ll_bank, cv_paytm};
        RadioButton[] radioButtons = {rb_upi, rb_bank, rb_paytm};
        LinearLayout[] sections = {ll_upi_section, ll_bank_section, ll_paytm_section};
        for (int i = 0; i < cards.length; i++) {
            cards[i].setCardBackgroundColor(i == method ? getResources().getColor(R.color.contest_primaryColor) : Color.parseColor("#eeeeee"));
            radioButtons[i].setChecked(i == method);
            sections[i].setVisibility(i == method ? View.VISIBLE : View.GONE);
        }
    }

    private void verifyIFSC(final String ifsc) {
        // The request URL is IFSC_URL with the code appended; the key is passed as the second
        // argument.
        Call<IFSCModel> call = getApiData.getIFSCData(Config.IFSC_URL + ifsc, "YOUR_IFSC_API_KEY");
        call.enqueue(new Callback<IFSCModel>() {
            @Override
            public void onResponse(@NonNull Call<IFSCModel> call, @NonNull Response<IFSCModel> response) {
                // An answer for a code the user has since changed is dropped.
                if (!isAdded() || !ifsc.equals(etIFSC.getText().toString())) {
                    return;
                }
                pbBranchName.setVisibility(View.GONE);
                tvBranchName.setVisibility(View.VISIBLE);
                // A non-null branch counts as a match; the bank and the branch are shown on two
                // lines.
                if (response.body() != null && response.body().getBranch() != null) {
                    ifscVerified = true;
                    tvBranchName.setText(response.body().getBank() + "\n" + response.body().getBranch());
                } else {
                    // No branch leaves ifscVerified false, so the bank transfer stays refused.
                    tvBranchName.setText(getString(R.string.wrongifsc));
                }
            }

            @Override
            public void onFailure(@NonNull Call<IFSCModel> call, @NonNull Throwable t) {
                if (isAdded()) {
                    // On a network failure only the spinner is hidden. tvBranchName stays hidden
                    // and the code stays unverified until it is edited to 11 characters again.
                    pbBranchName.setVisibility(View.GONE);
                    Toast.makeText(mContext, getString(R.string.wrongifsc), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Step 1 of the UPI check: the payout service answers the UPI ID with a lookup code. */
    private void upiVerifyAccount() {
        // The UPI ID goes in the body with the stored token as apikey, alongside the bearer
        // header.
        HashMap<String, String> param = new HashMap<>();
        param.put("bhim_upi_id", etUPIID.getText().toString());
        param.put("apikey", sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
        getApiData.upiVerifyAccount(Config.BASE_URL_UPI + "upi/verify", token(), param).enqueue(new Callback<UPILookupModel>() {
            @Override
            public void onResponse(@NonNull Call<UPILookupModel> call, @NonNull Response<UPILookupModel> response) {
                if (!isAdded()) {
                    return;
                }
                // A missing lookup code is treated as a bad ID: the input unlocks and the message
                // shows in red.
                if (response.body() != null && response.body().getLookupCode() != null) {
                    upiVerifyAccountClientResponse(response.body().getLookupCode());
                } else {
                    resetUPIContainer(getString(R.string.properUPI));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UPILookupModel> call, @NonNull Throwable t) {
                if (isAdded()) {
                    resetUPIContainer(getString(R.string.txt_tryAgain));
                }
            }
        });
    }

    /** Step 2: the lookup code gives the account holder's name; then the button transfers. */
    private void upiVerifyAccountClientResponse(String accRef) {
        HashMap<String, String> param = new HashMap<>();
        param.put("lookup_code", accRef);
        getApiData.getUpiDetails(Config.BASE_URL_UPI + "upi/details", token(), param).enqueue(new Callback<UPIModel>() {
            @Override
            public void onResponse(@NonNull Call<UPIModel> call, @NonNull Response<UPIModel> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null && response.body().getName() != null) {
                    // Order matters here. resetUPIContainer sets red text and the verify label, so
                    // the green colour and the transfer label must be applied after it.
                    resetUPIContainer(response.body().getName());
                    tvUPIUserName.setTextColor(Color.parseColor("#388E3C"));
                    tvTransfer.setText(R.string.transfer);
                } else {
                    resetUPIContainer(getString(R.string.properUPI));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UPIModel> call, @NonNull Throwable t) {
                if (isAdded()) {
                    resetUPIContainer(getString(R.string.txt_tryAgain));
                }
            }
        });
    }

    /**
     * Every UPI outcome ends here. It shows the message in red, restores the verify label, and
     * re-enables the button, its row and the input.
     */
    private void resetUPIContainer(String message) {
        pbUPI.setVisibility(View.GONE);
        tvUPIUserName.setVisibility(View.VISIBLE);
        tvUPIUserName.setText(message);
        tvTransfer.setText(R.string.verify_upi);
        tvUPIUserName.setTextColor(Color.parseColor("#f44336"));
        tvTransfer.setEnabled(true);
        llTransfer.setBackgroundResource(R.drawable.roundpurplesubmit);
        etUPIID.setEnabled(true);
    }

    /** Sends the whole balance by the chosen method; button is disabled and its row greyed meanwhile. */
    private void redeem(HashMap<String, String> param, final View button, final View row, final ProgressBar progressBar) {
        button.setEnabled(false);
        row.setBackgroundResource(R.drawable.roundgrey3);
        progressBar.setVisibility(View.VISIBLE);
        // The amount is the text of the target's tv_amount as displayed. The cast requires the
        // target fragment to be a RedeemFragment, or it throws ClassCastException.
        param.put("amount", ((RedeemFragment) getTargetFragment()).tv_amount.getText().toString());
        getApiData.postRedeemReward(token(), param).enqueue(new Callback<ReturnDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ReturnDataModel> call, @NonNull Response<ReturnDataModel> response) {
                if (!isAdded()) {
                    return;
                }
                // A null body or a false status counts as failure, and the button is re-enabled
                // for another try.
                if (response.body() == null || !response.body().isStatus()) {
                    transferFailed(response.body(), button, row, progressBar);
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Marks the wallet for a rebuild when this screen closes.
                redeemed = true;
                vibrator.vibrate(50);
                // Clearing also runs the text watchers, which reset the UPI row and ifscVerified.
                clearFields();
                // Hides the payout form and fades in the order-placed panel, filled with the
                // redeem texts; the delivery-date line does not apply and is hidden.
                fl_orderSummary.setVisibility(View.GONE);
                tv_share_order_text.setText(getString(R.string.txt_redeemShareText));
                tv_order_placed_title.setText(getString(R.string.txt_redeemPlaced));
                tv_order_placed_des.setText(getString(R.string.txt_redeemPlacedDes));
                iv_order_placed.setImageResource(R.drawable.icon_pray);
                fl_orderPlaced.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fadein);
                fl_orderPlaced.startAnimation(animation);
                tv_order_delivery_date.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<ReturnDataModel> call, @NonNull Throwable t) {
                if (isAdded()) {
                    transferFailed(null, button, row, progressBar);
                }
            }
        });
    }

    /**
     * Undoes redeem's busy state: hides the spinner, re-enables the button, turns the row purple
     * again, and toasts the server message or a try-again text. For Paytm the same view is both
     * button and row.
     */
    private void transferFailed(ReturnDataModel body, View button, View row, ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
        button.setEnabled(true);
        row.setBackgroundResource(R.drawable.roundpurplesubmit);
        Toast.makeText(mContext, body != null ? body.getMessage() : getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
    }
}

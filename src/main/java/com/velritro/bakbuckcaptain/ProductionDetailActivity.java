/*
 * Drives a product screen's payout step. After onCreate binds the views and lays a shimmer
 * placeholder over the main layout, the user picks UPI or bank transfer, and each choice shows its
 * own input section. The UPI button's label serves as its state, and any edit of the UPI id puts
 * it back to the verify state through resetUPIContainer. Bank details are checked field by field
 * on submit, and an 11-character IFSC entry starts an asynchronous Retrofit lookup whose result
 * fills the branch label. The back button hides the summary overlay first and is swallowed while
 * the order-placed overlay shows.
 */
package com.velritro.bakbuckcaptain;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Models.WalletModel.IFSCModel;
import com.velritro.bakbuckcaptain.Network.NetworkSingleton;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class ProductionDetailActivity extends AppCompatActivity {
    @BindView(R.id.ll_share_order_bakbuck)
    RelativeLayout ll_share_order_bakbuck;
    @BindView(R.id.iv_share_order_bakbuck)
    ImageView iv_share_order_bakbuck;
    @BindView(R.id.progressBar_share_order_bakbuck)
    ProgressBar progressBar_share_order_bakbuck;
    @BindView(R.id.ll_share_order_whatsapp)
    RelativeLayout ll_share_order_whatsapp;
    @BindView(R.id.progressBar_share_order_whatsapp)
    ProgressBar progressBar_share_order_whatsapp;
    @BindView(R.id.progressBar_share_order_facebook)
    ProgressBar progressBar_share_order_facebook;
    @BindView(R.id.tv_share_order_text)
    TextView tv_share_order_text;
    @BindView(R.id.ll_shatepost_image)
    LinearLayout ll_shatepost_image;
    @BindView(R.id.ll_share_order_facebook)
    RelativeLayout ll_share_order_facebook;
    RoundCornerProgressBar roundProgress_donation;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder mBuilder;
    private String channelUrl = "";
    private String notifiTitle = "";
    private String notifiDes = "";
    private int importance = 4;
    private String channelid;
    private CharSequence name;
    private String productLink;
    private InputMethodManager imm;
    private Vibrator vibrator;
    private TextView toolBarTitle;
    ImageView iv_summary_no_funds;
    ProgressBar progressBar_summary;
    LinearLayout ll_summary_cancel;

    private Context mContext;
    private SharedPreferences sharedPreferences;
    private LayoutInflater layoutInflater;
    /**
     * Shimmer placeholder that onCreate lays over shop_main while the real content is not yet
     * shown.
     */
    private SkeletonScreen skeletonScreen;

    @BindView(R.id.shop_main)
    RelativeLayout shop_main;
    @BindView(R.id.fl_orderSummary)
    FrameLayout fl_orderSummary;
    @BindView(R.id.fl_orderPlaced)
    FrameLayout fl_orderPlaced;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_prodOrderContinue)
    LinearLayout ll_prodOrderContinue;
    @BindView(R.id.ll_UPIInput)
    LinearLayout ll_UPIInput;
    @BindView(R.id.ll_upi_conatiner)
    LinearLayout ll_upi_conatiner;
    @BindView(R.id.ll_upi_section)
    LinearLayout ll_upi_section;
    @BindView(R.id.ll_bank_section)
    LinearLayout ll_bank_section;
    @BindView(R.id.ll_upi_cancel)
    LinearLayout ll_upi_cancel;
    @BindView(R.id.ll_bank)
    CardView ll_bank;
    @BindView(R.id.ll_upi)
    CardView ll_upi;
    @BindView(R.id.rb_upi)
    RadioButton rb_upi;
    @BindView(R.id.rb_bank)
    RadioButton rb_bank;

    @BindView(R.id.etUPIID)
    EditText etUPIID;
    @BindView(R.id.etIFSC)
    EditText etIFSC;
    @BindView(R.id.etAccNo)
    EditText etAccNo;
    @BindView(R.id.etAccNoConfirm)
    EditText etAccNoConfirm;

    @BindView(R.id.tvTransfer)
    TextView tvTransfer;
    @BindView(R.id.tv_transfertoacc)
    TextView tv_transfertoacc;
    @BindView(R.id.tvUPIUserName)
    TextView tvUPIUserName;
    @BindView(R.id.tv_order_delivery_date)
    TextView tv_order_delivery_date;
    @BindView(R.id.tv_order_placed_title)
    TextView tv_order_placed_title;
    @BindView(R.id.tv_order_placed_des)
    TextView tv_order_placed_des;

    @BindView(R.id.iv_order_placed)
    ImageView iv_order_placed;

    @BindView(R.id.pbUPI)
    ProgressBar pbUPI;
    @BindView(R.id.pbBranchName)
    ProgressBar pbBranchName;
    @BindView(R.id.pbBankTransfer)
    ProgressBar pbBankTransfer;
    @BindView(R.id.tvBranchName)
    TextView tvBranchName;
    @BindView(R.id.llTransfer)
    LinearLayout llTransfer;
    @BindView(R.id.lletIFSC)
    LinearLayout lletIFSC;
    @BindView(R.id.lletAccNo)
    LinearLayout lletAccNo;
    @BindView(R.id.lletAccNoConfirm)
    LinearLayout lletAccNoConfirm;
    @BindView(R.id.lltv_transfertoacc)
    LinearLayout lltv_transfertoacc;

    ShineButton shine_like_count;
    ViewPager viewpager_images;
    RecyclerView recycler_product_review;
    CardView card_related_products_container;
    /**
     * Request code compared in onActivityResult; only a result with this code and RESULT_OK closes
     * the order summary overlay.
     */
    private static final int EDIT_PROFILE_RESULT = 34;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw under the status bar, which the next line makes transparent, while
        // keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_product_detail);
        // Must run after setContentView because it looks views up in the inflated layout; if it
        // ran earlier every bound field would stay null and the listener setup below would throw.
        ButterKnife.bind(this);
        mContext = this;
        // Mode 0 keeps the preferences private to the app; the stored user token is read from here
        // in upiVerifyAccount.
        sharedPreferences = getSharedPreferences(Config.SHAREDPREF, 0);

        layoutInflater = getLayoutInflater();
        // Binds the shimmer layout over shop_main with a 500 ms sweep at angle 0 and shows it at
        // once.
        skeletonScreen = Skeleton.bind(shop_main)
                .duration(500)
                .angle(0)
                .color(R.color.shimmer_color)
                .load(R.layout.custom_skimmer_shop_layout)
                .show();
        // Used for the short 30 ms pulses that mark a validation failure or a method switch.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        ll_prodOrderContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Looked up here because this view is not bound by ButterKnife above.
        ll_summary_cancel = findViewById(R.id.ll_summary_cancel);
        ll_summary_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fl_orderSummary.setVisibility(View.GONE);
            }
        });
        // Cancelling from the UPI panel hides both the summary overlay and the UPI container, not
        // just one.
        ll_upi_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fl_orderSummary.setVisibility(View.GONE);
                ll_upi_conatiner.setVisibility(View.GONE);
            }
        });

        // The card and its radio button call the same selector, so tapping either leaves the same
        // state; the selector unchecks the other button itself.
        ll_upi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMethoUPI();
            }
        });

        rb_upi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMethoUPI();
            }
        });

        ll_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMethoBank();
            }
        });

        rb_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMethoBank();
            }
        });


        // Any change to the UPI id, including the one clearFields makes, calls resetUPIContainer
        // with an empty message, so an earlier verification result is dropped and the id has to be
        // verified again before the button shows transfer.
        etUPIID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetUPIContainer("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The '@' test runs before anything else, so text without '@', such as
                // "name.bank", only shows the toast and leaves the button state untouched.
                if (!etUPIID.getText().toString().contains("@")) {
                    Toast.makeText(mContext, getResources().getString(R.string.properUPI), Toast.LENGTH_SHORT).show();
                } else {
                    // The button's current label is its state: the verify_upi label means the id
                    // still needs checking, the transfer label means it was accepted.
                    if (tvTransfer.getText().toString().equals(getResources().getString(R.string.verify_upi))) {
                        if (etUPIID.getText().toString().length() <= 0) {
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.vibrate);
                            ll_UPIInput.startAnimation(animation);
                            vibrator.vibrate(30);

                        } else {
                            // While verification runs the button and the input are disabled and
                            // greyed; resetUPIContainer is what enables them again.
                            pbUPI.setVisibility(View.VISIBLE);
                            tvTransfer.setText(R.string.verifyingupi);
                            tvTransfer.setEnabled(false);
                            llTransfer.setBackgroundResource(R.drawable.roundgrey3);
                            etUPIID.setEnabled(false);
                            upiVerifyAccount();
                        }
                    } else if (tvTransfer.getText().toString().equals(getResources().getString(R.string.transfer))) {
                        tvTransfer.setEnabled(false);
                        pbUPI.setVisibility(View.VISIBLE);
                        llTransfer.setBackgroundResource(R.drawable.roundgrey3);
                    }
                }
            }
        });

        tv_transfertoacc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.vibrate);
                // Each check runs even after an earlier one fails, so all bad fields shake
                // together; with an empty account number and an empty IFSC both rows shake and the
                // phone pulses twice.
                boolean isValid = true;
                if (etAccNo.getText().toString().length() <= 0) {
                    lletAccNo.startAnimation(animation);
                    vibrator.vibrate(30);
                    isValid = false;
                }
                if (etAccNoConfirm.getText().toString().length() <= 0) {
                    lletAccNoConfirm.startAnimation(animation);
                    vibrator.vibrate(30);
                    isValid = false;
                }
                if (etIFSC.getText().toString().length() <= 0) {
                    lletIFSC.startAnimation(animation);
                    vibrator.vibrate(30);
                    isValid = false;
                }
                // Two empty fields are equal and pass this test, so only differing text such as
                // "12345" against "12346" shakes the confirm field and shows the toast.
                if (!etAccNo.getText().toString().equals(etAccNoConfirm.getText().toString())) {
                    etAccNoConfirm.startAnimation(animation);
                    Toast.makeText(mContext, getString(R.string.accountconfirm), Toast.LENGTH_SHORT).show();
                    vibrator.vibrate(30);
                    isValid = false;
                }
                // On success the submit row is greyed, disabled and given a spinner before the
                // fields are cleared; clearing them fires both text watchers, which grey the row
                // again and reset the UPI container.
                if (isValid) {
                    lltv_transfertoacc.setBackground(getResources().getDrawable(R.drawable.roundgrey3));
                    lltv_transfertoacc.setEnabled(false);
                    pbBankTransfer.setVisibility(View.VISIBLE);
                    clearFields();
                }
            }
        });

        etIFSC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // IFSC codes are 11 characters long
                if (s.length() == 11) {
                    imm.hideSoftInputFromWindow(etIFSC.getWindowToken(), 0);
                    lltv_transfertoacc.setBackground(getResources().getDrawable(R.drawable.roundpurplesubmit));
                    tvBranchName.setVisibility(View.GONE);
                    pbBranchName.setVisibility(View.VISIBLE);
                    verifyIFSC();
                } else {
                    lltv_transfertoacc.setBackground(getResources().getDrawable(R.drawable.roundgrey3));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Setting the text fires the watchers: the IFSC watcher sees length 0 and greys the submit
     * row, and the UPI watcher calls resetUPIContainer with an empty message.
     */
    private void clearFields() {
        etAccNo.setText("");
        etAccNoConfirm.setText("");
        etIFSC.setText("");
        etUPIID.setText("");
    }

    /**
     * Highlights the UPI card, greys the bank card and keeps the two radio buttons mutually
     * exclusive; the bank section is set GONE so it takes no space.
     */
    private void selectMethoUPI() {
        vibrator.vibrate(30);
        ll_bank.setCardBackgroundColor(Color.parseColor("#eeeeee"));
        rb_bank.setChecked(false);
        rb_upi.setChecked(true);
        ll_upi.setCardBackgroundColor(getResources().getColor(R.color.contest_primaryColor));
        ll_upi_section.setVisibility(View.VISIBLE);
        ll_bank_section.setVisibility(View.GONE);
    }

    private void selectMethoBank() {
        vibrator.vibrate(30);
        ll_upi.setCardBackgroundColor(Color.parseColor("#eeeeee"));
        rb_upi.setChecked(false);
        rb_bank.setChecked(true);
        ll_bank.setCardBackgroundColor(getResources().getColor(R.color.contest_primaryColor));
        ll_bank_section.setVisibility(View.VISIBLE);
        // The UPI section is made INVISIBLE rather than GONE here, so it keeps its layout space
        // while hidden, unlike the bank section in selectMethoUPI.
        ll_upi_section.setVisibility(View.INVISIBLE);
    }


    private void orderProduct(final LinearLayout ll_prodOrderNowContainer, final ProgressBar progressBar_order, final int productID, final String accountNo, final String IFSC) {
        ll_prodOrderNowContainer.setEnabled(false);
        progressBar_order.setVisibility(View.VISIBLE);
        String url = "https://admin.bakbuck.com/api/captain/v1/product/" + productID + "/order?apikey=" + sharedPreferences.getString(Config.SHARED_USERTOKEN, "");
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("return", "" + s.toString());
                        progressBar_order.setVisibility(View.GONE);
                        Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibe.vibrate(50);
                        fl_orderSummary.setVisibility(View.GONE);
                        tv_share_order_text.setText(getString(R.string.txt_hintDOnationShareText4));
                        tv_order_placed_title.setText(getString(R.string.txt_hintShopDonationOrder1));
                        tv_order_placed_des.setText(getString(R.string.txt_hintShopDonationOrder2));
                        iv_order_placed.setImageResource(R.drawable.icon_pray);
                        fl_orderPlaced.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fadein);
                        fl_orderPlaced.startAnimation(animation);
                        tv_order_delivery_date.setVisibility(View.GONE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                        ll_prodOrderNowContainer.setEnabled(true);
                        progressBar_order.setVisibility(View.GONE);
                        fl_orderSummary.setVisibility(View.GONE);
                        Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibe.vibrate(50);
                        fl_orderPlaced.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fadein);
                        fl_orderPlaced.startAnimation(animation);
                        Log.d("return", "" + volleyError.toString());

                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                //add parameters
                if (accountNo != null) {
                    params.put("account_number", accountNo);
                    params.put("account_ifsc", IFSC);
                }
                return params;
            }

        };
        NetworkSingleton.getInstance(ProductionDetailActivity.this).addToRequestQueue(request);
    }


    /**
     * Fields are cleared on every back press. If the order-placed overlay is showing, the press is
     * swallowed and the activity stays. If only the summary overlay is showing, it is hidden.
     * Otherwise the default handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        clearFields();
        if (fl_orderPlaced.getVisibility() == View.VISIBLE) {
            return;
        }
        if (fl_orderSummary.getVisibility() == View.VISIBLE) {
            fl_orderSummary.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Only the edit-profile request code with RESULT_OK hides the summary; any other code or a
     * cancelled result leaves the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_PROFILE_RESULT) {
            if (resultCode == RESULT_OK) {
                fl_orderSummary.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds the lookup URL by appending the current IFSC text to Config.IFSC_URL and enqueues the
     * call, so the result arrives later in one of the two callbacks below.
     */
    private void verifyIFSC() {
        GetApiData getIFSCDetails = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        Call<IFSCModel> call = getIFSCDetails.getIFSCData(Config.IFSC_URL + etIFSC.getText().toString(), "YOUR_IFSC_API_KEY");
        call.enqueue(new Callback<IFSCModel>() {
            @Override
            public void onResponse(@NonNull Call<IFSCModel> call, @NonNull retrofit2.Response<IFSCModel> response) {
                // Serialises the whole Retrofit response with Gson only to log it.
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                String myJson = gson.toJson(response);
                Log.d("apiResponse", "" + myJson);
                // Retrofit gives a null body for a non-successful HTTP response; in that case
                // nothing here runs, so the spinner stays visible and the branch label stays
                // hidden.
                if (response.body() != null) {
                    // A body without a branch is treated as an unknown code and shows the
                    // wrong-IFSC message in the branch label instead of bank and branch.
                    if (response.body().getBranch() != null) {
                        tvBranchName.setText(response.body().getBank() + "\n" + response.body().getBranch());
                    } else {
                        tvBranchName.setText(getResources().getString(R.string.wrongifsc));
                    }
                    tvBranchName.setVisibility(View.VISIBLE);
                    pbBranchName.setVisibility(View.GONE);
                }
            }

            // A network or parsing failure only shows a toast; the branch spinner is not hidden
            // and the branch label stays hidden.
            @Override
            public void onFailure(@NonNull Call<IFSCModel> call, @NonNull Throwable t) {
                Log.d("apierror", "" + t.getLocalizedMessage() + " cause -->" + t.getCause());
                Toast.makeText(mContext, getResources().getString(R.string.wrongifsc), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void upiVerifyAccount() {
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        HashMap param = new HashMap();
        param.put("bhim_upi_id", etUPIID.getText().toString());
        param.put("apikey", sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
    }

    private void upiVerifyAccountClientResponse(String accRef) {
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        HashMap param = new HashMap();
        param.put("lookup_code", accRef);
    }

    /**
     * Returns the UPI panel to its verify state: hides the spinner, shows the message in the error
     * colour, restores the verify_upi label and the active background, and enables the button and
     * the input again. The text watcher passes an empty message, so the name line is shown but
     * blank.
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

}

/*
 * Shows the wallet balance, a short passbook list and a redeem button, and opens two further
 * screens from it. When the view is created, it tints the status bar, shows a shimmer placeholder
 * and sends a passbook request with "type" set to 0. A reply with a body fills the list, balance
 * text and note list. Its redeem flag decides whether the button opens the BankTransferFragment or
 * shows a snackbar. The button stays disabled until such a reply arrives. The history link adds
 * the AllTransactionFragment over R.id.container, and the info icon shows the latest notes in a
 * dialog.
 */
package com.velritro.bakbuckcaptain.Fragments.WalletRedeemModule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.snackbar.Snackbar;
import com.velritro.bakbuckcaptain.Adapters.InformationAdapter;
import com.velritro.bakbuckcaptain.Adapters.PassbookAdapter;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.PassBookModels.PassBookMaster;
import com.velritro.bakbuckcaptain.Models.PassBookModels.RecentTransactionModel;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemFragment extends Fragment {
    @BindView(R.id.ll_redeem_btn_container)
    LinearLayout ll_redeem_btn_container;
    @BindView(R.id.tv_redeem)
    TextView tv_redeem;
    @BindView(R.id.iv_redeem)
    ImageView iv_redeem;
    @BindView(R.id.tv_viewTransaction)
    TextView tv_viewTransaction;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.rv_passbook)
    RecyclerView rv_passbook;
    @BindView(R.id.ll_skimmer_overlay)
    LinearLayout ll_skimmer_overlay;
    @BindView(R.id.ll_overlay)
    LinearLayout ll_overlay;
    @BindView(R.id.iv_information)
    ImageView iv_information;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    private Vibrator vibrator;
    /**
     * Both child fragments are created once per onCreateView and then reused, which is why the
     * click handlers check isAdded before adding them.
     */
    public AllTransactionFragment allTransactionFragment;
    public BankTransferFragment bankTransferFragment;
    private Context mContext;
    private SharedPreferences sharedPreferences;
    private ArrayList<RecentTransactionModel> recentTransactionModelList = new ArrayList<>();
    private PassbookAdapter passbookAdapter;
    private SkeletonScreen skeletonScreen;
    /**
     * Set only from the reply; it gates the redeem click, which cannot fire before then because
     * the button starts disabled.
     */
    private boolean redeemStatus=false;
    private String amount,note="";
    /**
     * Starts empty so the information dialog has a list to show if opened before the reply; the
     * reply replaces the reference.
     */
    private ArrayList<String> informationList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the translucent flag and adding the system-bar-backgrounds flag lets
        // setStatusBarColor take effect. The colour is set on the activity's window, so it stays
        // after this fragment is left.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getActivity(),R.color.teal));
        View view=inflater.inflate(R.layout.fragment_redeem,container,false);
        ButterKnife.bind(this,view);
        mContext=getActivity();
        // Both reply branches below enable it again. A failed or bodiless reply leaves it
        // disabled.
        ll_redeem_btn_container.setEnabled(false);
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        sharedPreferences = getActivity().getSharedPreferences(Config.SHAREDPREF,Context.MODE_PRIVATE);
        allTransactionFragment=new AllTransactionFragment();
        bankTransferFragment=new BankTransferFragment();
        // Lets the transfer screen reach this fragment through getTargetFragment(), with request
        // code 0.
        bankTransferFragment.setTargetFragment(this, 0);
        rv_passbook.setLayoutManager(new LinearLayoutManager(mContext));
        skeletonScreen = Skeleton.bind(rv_passbook)
                .adapter(passbookAdapter)
                .duration(500)
                .angle(0)
                .color(R.color.shimmer_color)
                .load(R.layout.skimmer_leader_board)
                .show();
        Map<String, Integer> map = new HashMap<>();
        map.put("type",0);
        GetApiData getApiData=RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        Call<PassBookMaster> call=getApiData.getPassbook("Bearer "+sharedPreferences.getString(Config.SHARED_USERTOKEN,""),map);
        call.enqueue(new Callback<PassBookMaster>() {
            @Override
            public void onResponse(Call<PassBookMaster> call, Response<PassBookMaster> response) {
                if (response.body()!=null) {
                    // The view may be gone when the reply arrives; returning here avoids
                    // getResources(), which throws when the fragment is not attached.
                    if (!isAdded())
                        return;

                    skeletonScreen.hide();
                    recentTransactionModelList = response.body().getData();
                    passbookAdapter = new PassbookAdapter(recentTransactionModelList, mContext);
                    rv_passbook.setAdapter(passbookAdapter);
                    tv_amount.setText(String.valueOf(response.body().getCurrent_amount()));
                    // Both branches enable the button, and the flag only changes what a tap does.
                    // With redeem_status false, the button gets the dark teal background and a tap
                    // shows the snackbar. With true, it gets the purple background plus white text
                    // and icon, and a tap opens the transfer screen.
                    if (!response.body().isRedeem_status()) {
                        redeemStatus=false;
                        ll_redeem_btn_container.setBackground(getResources().getDrawable(R.drawable.roundtealdark));
                        tv_redeem.setBackground(getResources().getDrawable(R.drawable.roundtealdark));
                        ll_redeem_btn_container.setEnabled(true);
                    }
                    else
                    {
                        redeemStatus=true;
                        ll_redeem_btn_container.setEnabled(true);
                        ll_redeem_btn_container.setBackground(getResources().getDrawable(R.drawable.roundpurpledark));
                        tv_redeem.setTextColor(Color.parseColor("#ffffff"));
                        iv_redeem.setColorFilter(Color.parseColor("#ffffff"));
                    }
                    // The info dialog reads this field when it is opened, so a dialog opened after
                    // the reply shows these notes.
                    informationList= response.body().getNote();

                    Log.d("listsize", "onResponse: "+informationList.size());
                }
                else {
                    // An error status ends the loading like a failure; the button stays disabled.
                    onFailure(call, null);
                }

            }

            @Override
            public void onFailure(Call<PassBookMaster> call, Throwable t) {
                skeletonScreen.hide();
                Toast.makeText(mContext, R.string.txt_tryAgain, Toast.LENGTH_SHORT).show();
            }
        });
        tv_viewTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding the same fragment instance twice throws IllegalStateException, so a
                // second tap while the history is shown does nothing.
                if (allTransactionFragment.isAdded())
                    return;
                // add keeps this fragment's view underneath, and the back stack entry lets Back
                // remove the history. commitAllowingStateLoss lets the commit go through even
                // after state has been saved.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, allTransactionFragment)
                        .addToBackStack("transaction").commitAllowingStateLoss();
            }
        });

        ll_redeem_btn_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redeemStatus) {
                    // Same guard as the history link: the single bankTransferFragment instance may
                    // be added only once at a time.
                    if (bankTransferFragment.isAdded())
                        return;
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.container,bankTransferFragment)
                            .addToBackStack("bandtransfer").commitAllowingStateLoss();
                }
                else {
                    // The snackbar is anchored to rl_container, and its text is turned white by
                    // finding the snackbar's own text view by id.
                    Snackbar snackbar=Snackbar.make(rl_container,getString(R.string.txt_cantredeem),Snackbar.LENGTH_LONG);
                    TextView textView=snackbar.getView().findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    snackbar.show();
                }
            }
        });
        iv_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 40 ms vibration marks the tap before the dialog opens.
                vibrator.vibrate(40);

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Inflated with a null parent because the dialog supplies the container once
                // setView is called.
                View informationView = getLayoutInflater().inflate(R.layout.information_view,null);
                RecyclerView rvInformation=informationView.findViewById(R.id.rv_information);

                builder.setView(informationView);

                AlertDialog informationDialog = builder.create();
                informationDialog.show();
                rvInformation.setLayoutManager(new LinearLayoutManager(mContext));
                // The adapter is built from the field's current list on every tap, so notes from
                // the latest reply are shown.
                InformationAdapter adapter=new InformationAdapter(informationList);
                rvInformation.setAdapter(adapter);
            }
        });

        return view;
    }
}

/*
 * Shows the user's passbook entries in a list. When the view is created, it shows a shimmer
 * placeholder over the RecyclerView and sends a passbook request with "type" set to 1 and the
 * stored user token as a bearer header. The reply replaces the list and adapter fields with an
 * AllTransactionAdapter over the returned entries. A reply without a body and a network failure
 * both hide the placeholder and show a retry toast.
 */
package com.velritro.bakbuckcaptain.Fragments.WalletRedeemModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.velritro.bakbuckcaptain.Adapters.AllTransactionAdapter;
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

public class AllTransactionFragment extends Fragment {
    private Context mContext;
    private SharedPreferences sharedPreferences;
    /**
     * Starts empty so the field is never null before the reply arrives; the reply replaces the
     * reference rather than adding to this list.
     */
    private ArrayList<RecentTransactionModel> passBookMasterList = new ArrayList<>();
    AllTransactionAdapter allTransactionAdapter;
    private SkeletonScreen skeletonScreen;
    /**
     * Assigned by ButterKnife.bind in onCreateView, so it is null before that call and again after
     * the bindings are cleared.
     */
    @BindView(R.id.rv_allTransaction)
    RecyclerView rv_allTransaction;
    @BindView(R.id.ll_skeloton_layout)
    LinearLayout ll_skeloton_layout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_all_transaction,container,false);
        // Must run before rv_allTransaction is used on the next lines, because this call is what
        // assigns that field from the inflated view.
        ButterKnife.bind(this,view);
        mContext=getActivity();
        sharedPreferences =getActivity().getSharedPreferences(Config.SHAREDPREF,Context.MODE_PRIVATE);
        rv_allTransaction.setLayoutManager(new LinearLayoutManager(mContext));
        // The placeholder stays in place of the list until one of the callbacks calls hide(). It
        // is shown before the request is sent so that it covers the whole wait.
        skeletonScreen = Skeleton.bind(rv_allTransaction)
                .adapter(allTransactionAdapter)
                .duration(500)
                .angle(0)
                .color(R.color.shimmer_color)
                .load(R.layout.skimmer_leader_board)
                .show();
        Map<String,Integer> map=new HashMap<>();
        map.put("type",1);
        GetApiData getApiData=RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // The token is read at request time, so a token saved after this fragment was built is
        // still used; without a stored token the request still goes out with the default value.
        Call<PassBookMaster> call=getApiData.getPassbook("Bearer "+sharedPreferences.getString(Config.SHARED_USERTOKEN,""),map);
        // enqueue sends the call in the background, and on Android Retrofit delivers both
        // callbacks on the main thread, so they can touch the views directly.
        call.enqueue(new Callback<PassBookMaster>() {
            @Override
            public void onResponse(Call<PassBookMaster> call, Response<PassBookMaster> response) {
                // A null body (for example, a non-2xx status) ends the placeholder like a failure.
                if (response.body()!=null) {
                    skeletonScreen.hide();
                    passBookMasterList = response.body().getData();
                    allTransactionAdapter = new AllTransactionAdapter(passBookMasterList, mContext);
                    rv_allTransaction.setAdapter(allTransactionAdapter);
                }
                else {
                    // On this path t is null, so onFailure must not dereference it.
                    onFailure(call, null);
                }

            }

            @Override
            public void onFailure(Call<PassBookMaster> call, Throwable t) {
                skeletonScreen.hide();
                Toast.makeText(mContext, R.string.txt_tryAgain, Toast.LENGTH_SHORT).show();
            }
        });
        // Returned before the reply arrives; the list fills in later from the callback.
        return view;
    }
}

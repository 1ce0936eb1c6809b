/*
 * Shows one paged list of contest stats in a bottom sheet, taking the endpoint and title from
 * whichever string argument it was opened with. The first page is fetched when the view is created
 * and fills a new adapter. Scrolling down to the end of the content then requests the next page by
 * number and appends it. The nextPage field links the two paths: only a successful first load can
 * set it, so paging cannot start before that page has arrived.
 */
package com.velritro.bakbuckcaptain.Fragments.StatsModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velritro.bakbuckcaptain.Adapters.StatsListAdapter;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.DashboardActivity;
import com.velritro.bakbuckcaptain.Models.MyContestModels.MyContestData;
import com.velritro.bakbuckcaptain.Models.MyContestModels.MyContestMaster;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatsListFragment extends BottomSheetDialogFragment {

    private StatsListAdapter statsListAdapter;
    /**
     * Starts empty and is replaced by the first page's list; later pages go to the adapter's
     * addAll and are not assigned here.
     */
    private ArrayList<MyContestData> myContestDataList = new ArrayList<>();
    private SharedPreferences sharedPreferences;

    @BindView(R.id.rv_statsList)
    RecyclerView rv_statsList;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Endpoint taken from the arguments; it stays null if none of the known keys is present.
     */
    private String url;
    /**
     * Number of the last page requested. The first request uses the bare url and counts as page 1.
     */
    private int CURRENT_PAGE = 1;
    /**
     * Next-page link from the last response, used only as a flag: null stops paging, and each
     * request is built from url and CURRENT_PAGE rather than from this value.
     */
    private String nextPage = null;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stats_list, container, false);
        ButterKnife.bind(this, rootView);
        // Read from the host activity so that the saved user token can be sent as a bearer token
        // with each request.
        sharedPreferences = getActivity().getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);

        // Every check below runs, so if several keys are present the last matching one sets both
        // url and title. For example, a bundle holding both questionCreated and awc loads the awc
        // endpoint.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.getString("questionCreated") != null) {
                url = bundle.getString("questionCreated");
                tv_title.setText(getString(R.string.txt_allcontestcreated));
            }
            if (bundle.getString("questionAccepted") != null) {
                url = bundle.getString("questionAccepted");
                tv_title.setText(getString(R.string.txt_aceptedquestions));
            }
            if (bundle.getString("questionRejected") != null) {
                url = bundle.getString("questionRejected");
                tv_title.setText(getString(R.string.txt_rejectedquestions));
            }
            if (bundle.getString("awc") != null) {
                url = bundle.getString("awc");
                tv_title.setText(getString(R.string.txt_aceptedwchangesquestions));
            }
            if (bundle.getString("inreview") != null) {
                url = bundle.getString("inreview");
                tv_title.setText(getString(R.string.txt_inreviewquestion));
            }
            if (bundle.getString("questionReview") != null) {
                url = bundle.getString("questionReview");
                tv_title.setText(getString(R.string.txt_allcontestreview));
            }
            if (bundle.getString("reviewRejectedBundle") != null) {
                url = bundle.getString("reviewRejectedBundle");
                tv_title.setText(getString(R.string.txt_rejectedcontestreview));
            }
            if (bundle.getString("reviewAcceptBundle") != null) {
                url = bundle.getString("reviewAcceptBundle");
                tv_title.setText(getString(R.string.txt_acceptedcontestreview));
            }
            if (bundle.getString("reviewawc") != null) {
                url = bundle.getString("reviewawc");
                tv_title.setText(getString(R.string.txt_inprogresscontestreview));
            }
            if (bundle.getString("reviewInreview") != null) {
                url = bundle.getString("reviewInreview");
                tv_title.setText(getString(R.string.txt_inprogresscontestreview));
            }
            if (bundle.getString("competationReview") != null) {
                url = bundle.getString("competationReview");
                tv_title.setText(getString(R.string.txt_compreview));
            }
            if (bundle.getString("commentReview") != null) {
                url = bundle.getString("commentReview");
                tv_title.setText(getString(R.string.txt_commentreview));
            }

        }
        Log.d("UrlCheck", "onCreateView: " + url);


        // The cast requires the host to be a DashboardActivity, and the sheet is closed through
        // that activity.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) getActivity()).closeFragment(StatsListFragment.this);
            }
        });

        // Runs after url is chosen, because both the first load and the paging requests use it.
        getStatsList();
        return rootView;
    }

    private void getStatsList() {

        //we will implement pagination here
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child holds the scrolled content. The bottom is reached when scrollY is
                // at least its height minus the viewport height. For example, with 2000 px of
                // content and an 800 px viewport, this fires at scrollY 1200 or more, and only
                // while scrolling down. nextPage is cleared while a page loads, so only one request
                // runs at a time and none follows the last page.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (nextPage != null && (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        //code to fetch more data for endless scrolling
                        nextPage = null;
                        // Since the first load counts as page 1, the first scroll that qualifies
                        // requests page 2.
                        CURRENT_PAGE++;

                        getNextPageList();
                        Log.d("paginationnn", "onScrollChange: " + CURRENT_PAGE);
                    }
                }
            }
        });

        GetApiData apiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);

        apiData.getStats(url, "Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, "")).enqueue(new Callback<MyContestMaster>() {
            @Override
            public void onResponse(Call<MyContestMaster> call, Response<MyContestMaster> response) {
                if (response.body() != null) {

                    // Each successful first load builds a fresh adapter around this list, and
                    // updateNextPageFeedUi later appends to that adapter.
                    myContestDataList = response.body().getData();
                    /////set adapter

                    statsListAdapter = new StatsListAdapter(myContestDataList);
                    rv_statsList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_statsList.setAdapter(statsListAdapter);

                    // If links or the next link are missing, nextPage stays null and a single-page
                    // result never starts paging. A failed first load also leaves it null, since
                    // its failure handler is empty.
                    nextPage = response.body().getLinks() != null ? response.body().getLinks().getNext() : null;
                }
            }

            @Override
            public void onFailure(Call<MyContestMaster> call, Throwable t) {
            }
        });
    }

    private void getNextPageList() {

        GetApiData apiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);

        // The page number is added as a query parameter, so with CURRENT_PAGE 3 the request goes
        // to url followed by "?page=3".
        apiData.getStats(url + "?page=" + CURRENT_PAGE, "Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, "")).enqueue(new Callback<MyContestMaster>() {
            @Override
            public void onResponse(Call<MyContestMaster> call, Response<MyContestMaster> response) {
                if (response.body() != null) {
                    //update the feed ui
                    updateNextPageFeedUi(response);
                    Log.d("afhlk", "onResponse: " + nextPage);
                } else {
                    // A response with no body takes the failure path with a null Throwable, so it
                    // is rolled back the same way as a network error.
                    onFailure(call, null);
                }
            }

            // The page is not counted as loaded, so the next scroll asks for it again.
            @Override
            public void onFailure(Call<MyContestMaster> call, Throwable t) {
                CURRENT_PAGE--;
                // Any non-null value re-arms the scroll listener. The stored string is the failed
                // request's address, and it serves only as that flag.
                nextPage = call.request().url().toString();
            }
        });
    }

    /**
     * Reads the new next link before appending, so the flag is set again as soon as the page
     * arrives. With a next link, the page is appended as received. On the last page, only a
     * non-null, non-empty list is appended. statsListAdapter exists here because paging needs a
     * non-null nextPage, which only the first page's success can set.
     */
    private void updateNextPageFeedUi(Response<MyContestMaster> response) {

        if (response.body() != null) {
            nextPage = response.body().getLinks() != null ? response.body().getLinks().getNext() : null;
            if (nextPage != null) {
                ArrayList<MyContestData> list = response.body().getData();
                statsListAdapter.addAll(list);
            } else {
                ArrayList<MyContestData> list = response.body().getData();
                if (list != null && list.size() > 0) {
                    statsListAdapter.addAll(list);
                }
            }
        }
    }

    /**
     * Only logs before the standard fragment teardown.
     */
    @Override
    public void onDestroy() {
        Log.d("aklsjnflk", "onDestroy: ");
        super.onDestroy();
    }

}

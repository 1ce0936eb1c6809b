/*
 * Shows the contests returned for the stored token as a paged list. onCreate reads the token, sets
 * up the toolbar and list, and then requests the first page while a skeleton placeholder covers
 * the list. The first reply fills the adapter and stores the server's next link. Scrolling the
 * outer NestedScrollView to its bottom requests page currentPage + 1, and its items replace the
 * adapter's loading footer. The scroll listener and both callbacks share nextPageLink, isLoading
 * and currentPage: a null link stops further loads, isLoading blocks a second request until the
 * current one answers, and failed next-page replies step currentPage back.
 */
package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Helper.PaginatedRecyclerAdapter;
import com.velritro.bakbuckcaptain.Models.MyContestModels.MyContestData;
import com.velritro.bakbuckcaptain.Models.MyContestModels.MyContestMaster;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyContestActivity extends AppCompatActivity {
    @BindView(R.id.recycler_my_contests)
    RecyclerView recycler_my_contests;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_contest)
    NestedScrollView sv_contest;

    private Context mContext;
    private SkeletonScreen skeletonScreen;
    private PaginatedRecyclerAdapter adapter;
    private SharedPreferences sharedPreferences;
    private String characterid, id, feedType,token;
    private LinearLayoutManager linearLayoutManager;
    private final int PAGE_START=1;
    /**
     * Set by the scroll listener before a next-page call and cleared in both of its callbacks, so
     * at most one next-page request is open at a time.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 3;
    /**
     * Number of the page last requested: 1 for the first load, raised before each next-page call
     * and lowered again when that call fails or returns no body.
     */
    private int currentPage = PAGE_START;
    private List<MyContestData> postList= new ArrayList<>();
    private List<MyContestData> nextPagePostList = new ArrayList<>();
    private boolean contentRefrshed;
    /**
     * Holds the server's next link; null keeps the scroll listener from asking for more pages.
     */
    private String nextPageLink = "";
    public boolean initialApiCalled=false;

    /**
     * This screen always runs in Hindi.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Config.inHindi(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "hi" configuration from attachBaseContext is in place before setContentView, so the
        // layout inflates with Hindi strings.
        setContentView(R.layout.activity_my_contest);
        // bind looks up the @BindView views in the content view, so it must follow setContentView;
        // until then the three fields are null.
        ButterKnife.bind(this);

        mContext=MyContestActivity.this;

        sharedPreferences = mContext.getSharedPreferences(Config.SHAREDPREF,MODE_PRIVATE);
        // Falls back to "0" when no token is stored, and that value is then sent as the token.
        token = sharedPreferences.getString(Config.SHARED_USERTOKEN,"0");

        toolbar.setBackgroundColor(getResources().getColor(R.color.contest_primaryColor));
        toolbar.setTitle(getString(R.string.txt_hintMyCOntests));
        toolbar.setTitleTextColor(Color.WHITE);

        adapter = new PaginatedRecyclerAdapter(mContext,"contestfeed");
        // Must come before setAdapter below, because a RecyclerView adapter refuses this change
        // once it has observers.
        adapter.setHasStableIds(true);
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recycler_my_contests.setNestedScrollingEnabled(true);
        recycler_my_contests.setHasFixedSize(true);
        recycler_my_contests.setItemViewCacheSize(20);
        recycler_my_contests.setDrawingCacheEnabled(true);
        recycler_my_contests.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recycler_my_contests.setAdapter(adapter);
        recycler_my_contests.setLayoutManager(linearLayoutManager);
        recycler_my_contests.setItemAnimator(new DefaultItemAnimator());
        // The list scrolls inside sv_contest; reaching its bottom loads the next page while the
        // server gives a next link and no page is loading.
        sv_contest.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires when the scroll offset reaches the child's height minus the viewport height;
            // with a 3000 px child in a 1000 px view, that is any scrollY of 2000 or more.
            if (!isLoading && nextPageLink != null && scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // Set before the request so further scroll events at the bottom don't start
                // another one; from page 1, the first trigger asks for page 2.
                isLoading = true;
                currentPage += 1;
                getFeedNextPage();
            }
        });

        getMyContests();

    }


    /**
     * Requests the first page with a Bearer header and covers the list with a shimmer placeholder
     * until the reply comes. Each of the three outcomes hides the placeholder; the success path
     * does it inside updateInitialFeedUi.
     */
    private void getMyContests(){
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        GetApiData service = retrofit.create(GetApiData.class);
        Call<MyContestMaster> call = service.getMyContests("Bearer "+ token);

        // The placeholder uses the given adapter and row layout with a 500 ms shimmer, and stays
        // over the list until hide() is called.
        skeletonScreen =  Skeleton.bind(recycler_my_contests)
                .adapter(adapter)
                .duration(500)
                .angle(0)
                .color(R.color.shimmer_color)
                .load(R.layout.custom_skimmer_category_layout)
                .show();
        call.enqueue(new Callback<MyContestMaster>() {
            @Override
            public void onResponse(Call<MyContestMaster> call, Response<MyContestMaster> response) {
                Log.d("apierror", "success"+ response.message());
                // Retrofit leaves body null on a non-2xx status, so an error reply only removes
                // the placeholder and leaves the list empty.
                if (response.body() != null) {
                    updateInitialFeedUi(response);
                }else{
                    skeletonScreen.hide();
                }
            }
            @Override
            public void onFailure(Call<MyContestMaster> call, Throwable t) {
                Log.d("apierror", "Popularfeed"+ t.getLocalizedMessage() + " cause -->" + t.getCause());
                skeletonScreen.hide();

            }
        });
    }



    /**
     * Requests page currentPage with the raw token and a query map of apikey and page, then
     * appends the returned items to the adapter.
     */
    private void getFeedNextPage() {
        // No request is made while contentRefrshed is true; updateInitialFeedUi sets it to false.
        if (contentRefrshed){
            return;
        }
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        GetApiData service = retrofit.create(GetApiData.class);
        Map<String, String> map = new HashMap<String, String>();
        map.put("apikey", token);
        map.put("page", String.valueOf(currentPage));
        Call<MyContestMaster> call = service.getMyContestsNextPage(token, map);

        call.enqueue(new Callback<MyContestMaster>() {
            @Override
            public void onResponse(Call<MyContestMaster> call, Response<MyContestMaster> response) {
                // Cleared first, whatever the reply, so the next bottom scroll can load again.
                isLoading = false;
                // The page takes the loading footer's place; the footer comes back while a next
                // page exists.
                if (response.body() != null) {
                    adapter.removeLoadingFooter();
                    adapter.addAll(response.body().getData());
                    // A missing links object counts the same as no next link.
                    nextPageLink = response.body().getLinks() != null ? response.body().getLinks().getNext() : null;
                    if (nextPageLink != null) adapter.addLoadingFooter();
                    else isLastPage = true;
                } else {
                    // A reply without a body, such as an error status, lowers currentPage so the
                    // next scroll requests the same page number.
                    currentPage -= 1;
                }
            }
            @Override
            public void onFailure(Call<MyContestMaster> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                // The next scroll asks for the same page again.
                isLoading = false;
                currentPage -= 1;

                skeletonScreen.hide();

            }
        });
    }

    /**
     * Fills the list from the first page and decides whether a loading footer follows it; it is
     * called from getMyContests only with a non-null body.
     */
    private void updateInitialFeedUi(Response<MyContestMaster> response) {
        skeletonScreen.hide();
        // Lets getFeedNextPage make requests.
        contentRefrshed=false;
        if (response.body() != null) {
            // The server gives no next link on the last page, which then gets no loading footer.
            nextPageLink = response.body().getLinks() != null ? response.body().getLinks().getNext() : null;
            if (nextPageLink != null) {
                // postList becomes the reply's own data list, replacing the earlier one.
                postList = response.body().getData();
                // An empty first page adds nothing and no footer, but nextPageLink stays set, so
                // scrolling can still ask for page 2.
                if (postList.size()>0){
                    adapter.addAll(postList);
                    // On the first load currentPage is 1 and TOTAL_PAGES is 3, so the loading
                    // footer is added when a next page exists.
                    if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                    else isLastPage = true;
                    // A first page of fewer than 10 items sets isLastPage even when a next link
                    // and footer exist; the scroll listener checks nextPageLink, not isLastPage.
                    if (postList.size() < 10) {
                        isLastPage = true;
                    }
                }
            } else {
                //flag for stopping the pagination call:
                postList = response.body().getData();
                // Without a next link the page shows with no footer, and the null nextPageLink
                // keeps the scroll listener from loading more.
                if (postList.size()>0){
                    adapter.addAll(postList);
                    isLastPage = true;
                }
            }
        }
    }
}

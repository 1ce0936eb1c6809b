/*
 * Shows comments awaiting review in pages fetched from the server, and sends the user's verdict on
 * each one. onCreateView shows a skeleton placeholder and calls getComment, which installs the
 * scroll listener and loads the first page. Scrolling to the bottom loads later pages through
 * getNextPageComment and updateNextPageFeedUi, which append them to the adapter. commentReview
 * removes a comment from the list and submitCommentReview posts the verdict, putting the comment
 * back if the post fails. CURRENT_PAGE, lastPage and the progress bar's visibility together decide
 * when another page may be requested.
 */
package com.velritro.bakbuckcaptain.Fragments.CommentReview;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.velritro.bakbuckcaptain.Adapters.CommentReviewAdpater;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.DashboardActivity;
import com.velritro.bakbuckcaptain.Models.CommentReviewModel.CommentReviewData;
import com.velritro.bakbuckcaptain.Models.CommentReviewModel.CommentReviewMaster;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentReviewFragment extends Fragment {


    @BindView(R.id.rv_comment_review)
    RecyclerView rv_comment_review;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedscrollView;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    /**
     * Its visibility serves as the loading flag: while it is visible, the scroll listener requests
     * no further page.
     */
    @BindView(R.id.pb_nexPage)
    ProgressBar pb_nexPage;


    private Context mContext;
    private SharedPreferences sharedPreferences;
    private String url;
    private CommentReviewAdpater commentReviewAdpater;
    /**
     * Replaced by the first page's list. commentReview removes from it by position, and a failed
     * submission adds the comment back to it.
     */
    private List<CommentReviewData> commentReviewMasterList = new ArrayList<>();
    private SkeletonScreen skeletonScreen;
    /**
     * These three hold the verdict last passed to commentReview. submitCommentReview reads them
     * within the same call to build its request.
     */
    private int commentTypeId;
    private String commentStatus;
    private String commentRemark = null;
    /**
     * Page numbers start at 1. This value is increased before each next-page request and stepped
     * back when that request fails.
     */
    private int CURRENT_PAGE = 1;
    /** Set once a page comes back empty or without links.next, so no further page is requested. */
    private boolean lastPage = false;
    private Vibrator vibrator;
    /**
     * Posts the delayed list refresh and the delayed close of an empty screen. onDestroy drops
     * whatever is still pending.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_review, container, false);
        ButterKnife.bind(this, view);

        mContext = getActivity();
        sharedPreferences = getActivity().getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        rv_comment_review.setLayoutManager(new LinearLayoutManager(mContext));


        // The placeholder stays up until the first page returns data; an empty first page leaves
        // it shown, a failed one hides it.
        skeletonScreen = Skeleton.bind(rv_comment_review)
                .adapter(commentReviewAdpater)
                .duration(500)
                .angle(0)
                .color(R.color.shimmer_color)
                .load(R.layout.skimmer_leader_board)
                .show();

        getComment();

        return view;
    }

    /**
     * position must index commentReviewMasterList; a value out of range throws
     * IndexOutOfBoundsException after the vibration, before the verdict is stored or sent. The
     * removed item is handed to submitCommentReview so that a failure can put it back.
     */
    public void commentReview(int position, int commentTypeId, String commentStatus, String commentRemark) {

        vibrator.vibrate(20);
        CommentReviewData reviewed = commentReviewMasterList.remove(position);
        // The item leaves the list at once, but the adapter is told only 300 ms later. onDestroy
        // cancels the refresh if the fragment is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                commentReviewAdpater.notifyDataSetChanged();

            }
        }, 300);

        this.commentTypeId = commentTypeId;
        this.commentStatus = commentStatus;
        this.commentRemark = commentRemark;
        Log.d("testinggg", "commentReview: " + this.commentRemark);
        submitCommentReview(reviewed);

    }

    private void submitCommentReview(final CommentReviewData reviewed) {

        // Every request carries type "comment" and a score of "0". A remark is added only when one
        // was given.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "comment");
        params.put("type_id", String.valueOf(commentTypeId));
        params.put("status", commentStatus);
        params.put("score", "0");
        // For the remark say "ok" a\b the value becomes {remark:"say \"ok\" a\\b"}. Backslashes
        // are escaped before quotes, so the backslashes added in front of quotes are not doubled.
        if (commentRemark != null)
            // escape backslashes and quotes so the remark stays inside its string value
            params.put("remark", "{remark:\"" + commentRemark.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");

        // The map is passed to postCommentReview as the request parameters, with the stored token
        // after a "Bearer " prefix.
        Call<JSONObject> call = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class).postCommentReview("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A success needs nothing more; an error response is handled like a failure.
                if (!response.isSuccessful())
                    onFailure(call, new Exception("HTTP " + response.code()));
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // The verdict was not saved: the comment goes back at the end of the list so it
                // can be reviewed again, and the user is told.
                commentReviewMasterList.add(reviewed);
                commentReviewAdpater.notifyDataSetChanged();
                Toast.makeText(mContext, mContext.getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void getComment() {

        // The listener is registered on each getComment call, and getComment runs once per
        // onCreateView.
        nestedscrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The last child is the scroll content, so its height minus the scroll view's
                // height is the largest scrollY. With content 2400 px tall in an 800 px view, the
                // bottom is reached at scrollY 1600.
                View view = v.getChildAt(v.getChildCount() - 1);
                if (null != view) {
                    // Fires when the view is scrolled to the bottom while moving down, unless a
                    // page is still loading or the last page has come. Each such event advances
                    // CURRENT_PAGE and starts a new request.
                    if (scrollY >= (view.getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY && pb_nexPage.getVisibility() != View.VISIBLE && !lastPage) {

                        CURRENT_PAGE += 1;
                        getNextPageComment();

                    }
                }
            }
        });

        // url is shared with getNextPageComment and rebuilt from CURRENT_PAGE each time. On a
        // fresh fragment this gives "comment/review?page=1".
        url = Config.BASE_URL + "comment/review?page=" + CURRENT_PAGE;
        Call<CommentReviewMaster> call = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class).getCommentReview(url, "Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
        call.enqueue(new Callback<CommentReviewMaster>() {
            @Override
            public void onResponse(Call<CommentReviewMaster> call, Response<CommentReviewMaster> response) {

                if (response.body() != null) {

                    // Only a non-empty first page replaces the list and creates the adapter; until
                    // then commentReviewAdpater stays null.
                    if (response.body().getData().size() > 0) {
                        skeletonScreen.hide();

                        commentReviewMasterList = response.body().getData();
                        commentReviewAdpater = new CommentReviewAdpater(commentReviewMasterList, CommentReviewFragment.this, mContext);
                        rv_comment_review.setAdapter(commentReviewAdpater);

                    } else {
                        // An empty first page slides in the no-data panel and closes the fragment
                        // through DashboardActivity.closeFragment after 2 seconds, unless
                        // onDestroy clears the handler first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((DashboardActivity) mContext).closeFragment(CommentReviewFragment.this);

                            }
                        }, 2000);
                        rl_no_data.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
                        rl_no_data.startAnimation(animation);
                    }

                } else {
                    // Retrofit gives a null body for a non-2xx status. That case goes to
                    // onFailure, with the status code in the message.
                    onFailure(call, new Exception("HTTP " + response.code()));
                }

            }

            @Override
            public void onFailure(Call<CommentReviewMaster> call, Throwable t) {
                // The first page did not load: the placeholder goes and the user is told.
                skeletonScreen.hide();
                Toast.makeText(mContext, mContext.getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the progress bar. A failed call or null body hides it and steps CURRENT_PAGE back, so
     * the next scroll asks for the same page again.
     */
    private void getNextPageComment() {
        // Every path below hides the bar again. If one did not, the scroll listener would never
        // request another page.
        pb_nexPage.setVisibility(View.VISIBLE);
        url = Config.BASE_URL + "comment/review?page=" + CURRENT_PAGE;
        Call<CommentReviewMaster> callComment = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class).getCommentReview(url, "Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
        callComment.enqueue(new Callback<CommentReviewMaster>() {
            @Override
            public void onResponse(Call<CommentReviewMaster> call, Response<CommentReviewMaster> response) {

                if (response.body() != null) {


                    // An empty page ends paging and leaves the list unchanged.
                    if (response.body().getData().size() > 0)
                        updateNextPageFeedUi(response);
                    else {
                        pb_nexPage.setVisibility(View.GONE);
                        lastPage = true;
                    }

                } else {
                    onFailure(call, new Exception("HTTP " + response.code()));
                }

            }

            @Override
            public void onFailure(Call<CommentReviewMaster> call, Throwable t) {
                // For example, if the scroll raised CURRENT_PAGE to 3 and the request fails, it
                // drops back to 2. The next bottom scroll raises it to 3 again and asks for page 3
                // once more.
                CURRENT_PAGE -= 1;
                pb_nexPage.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Reached only with a non-empty page, so both branches append it and hide the progress bar. A
     * missing links.next marks the last page, which stops later scroll-triggered requests.
     */
    private void updateNextPageFeedUi(Response<CommentReviewMaster> response) {

        if (response.body() != null) {

            // A missing links object counts the same as a missing next link, so either one marks
            // the last page.
            String nextFeed = response.body().getLinks() != null ? response.body().getLinks().getNext() : null;
            if (nextFeed != null) {
                ArrayList<CommentReviewData> feedDataModelArrayList = response.body().getData();
                commentReviewAdpater.addAll(feedDataModelArrayList);
                pb_nexPage.setVisibility(View.GONE);
            } else {
                ArrayList<CommentReviewData> feedDataModelArrayList = response.body().getData();
                pb_nexPage.setVisibility(View.GONE);
                lastPage = true;
                if (feedDataModelArrayList != null && feedDataModelArrayList.size() > 0) {
                    commentReviewAdpater.addAll(feedDataModelArrayList);
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // 300 ms refresh and the 2 s close, so neither runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

}

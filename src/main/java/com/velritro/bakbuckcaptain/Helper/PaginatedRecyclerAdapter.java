/*
 * Shows a growing list of MyContestData rows in a RecyclerView and lets a paging caller append
 * pages and a temporary loading row at the end. Callers feed items through add or addAll. Around
 * each page fetch they call addLoadingFooter, which appends a blank item and sets isLoadingAdded,
 * and then removeLoadingFooter, which drops the last item. getItemViewType picks the row layout
 * from whether an item's question is null, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder either fills in the question, status and a 1-based serial number, or hides the
 * loader row. Every list change sends the matching single-item notification.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velritro.bakbuckcaptain.Models.MyContestModels.MyContestData;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;
import java.util.List;

public class PaginatedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * List of Post Data
     */
    private List<MyContestData> postList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Context of Activity/Fragment
     */
    private Context mContext;
    /**
     * Custom Shared Preference for storing data
     */
    private SharedPreferences sharedPreferences;
    /**
     * Firebase Analytics
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * State of Paginated List
     */
    private boolean isLoadingAdded = false;
    /**
     * Default Reward of video
     */
    int videoReward = -1;

    private String module;

    private String postTitle;

    private String sendCoins = "";
    private String receiveCoins = "";
    /**
     * Type of views in RecyclerView
     */
    private static final int TYPE_HEADER = 0;
    /**
     * Only TYPE_HEADER and TYPE_POST_POLL are returned by getItemViewType and handled in
     * onCreateViewHolder; the later constants reuse the values 1 to 4.
     */
    private static final int TYPE_POST_POLL = 1;
    private static final int TYPE_SOCIAL_FB = 2;
    private static final int TYPE_SUGGESTION = 3;
    private static final int TYPE_BANNER = 4;
    private static final int TYPE_CONTEST = 2;
    private static final int TYPE_SOCIAL_INSTAGRAM = 3;
    private static final int TYPE_SOCIAL_TWITTER = 4;
    private static final int TYPE_SOCIAL_YOUTUBE = 1;
    private static final String SUGGECTION_TYPE_CONTEST = "contest";
    private static final String SUGGECTION_TYPE_FEATURED = "featured";
    private static final String SUGGECTION_TYPE_TOP_EARNERS = "topEarners";
    private static final String SUGGECTION_TYPE_RECENT_ORDERS = "recentOrders";
    private static final String SUGGECTION_TYPE_EARN_COINS = "earnCoins";
    private static final String SUGGECTION_TYPE_LEADERBOARD = "leaderBoard";
    private static final String SUGGECTION_TYPE_RECENT_WINNERS = "recentWinners";
    private static final String SUGGECTION_TYPE_STICKY = "sticky";
    private static final String SUGGECTION_TYPE_REFERRAL_CARD = "referralCard";
    private static final String SUGGECTION_TYPE_CHANNEL = "channel";
    private static final String SUGGECTION_TYPE_USER = "user";
    private static final String SUGGECTION_TYPE_PRODUCT = "product";
    private static final String SUGGECTION_TYPE_FAQ = "faq";
    private static final String SUGGECTION_TYPE_RATE_PRODUCT = "orderRating";
    private static final String SUGGECTION_TYPE_SOCIALMEDIA = "socialMedia";

    /**
     * Constructor
     *
     * @param context
     */
    public PaginatedRecyclerAdapter(Context context, String mModule) {
        mContext = context;
        module = mModule;
        // Opens the app's private preference file named by Config.SHAREDPREF.
        sharedPreferences = mContext.getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // Stable ids come from getItemId: each item's identity, so an id moves with its item.
        setHasStableIds(true);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1, but getItemViewType never produces
        // another value.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_HEADER:
                viewHolder = new LoaderVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_post_layout, parent, false));
                break;
            case TYPE_POST_POLL:
                viewHolder = new MyContestVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_my_contest_layout, parent, false));
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The loader row is only recognised at the last position while the flag is set; e.g. with
        // 10 contests plus a footer, position 10 hides ll_postContainer and positions 0 to 9 bind
        // as contest rows.
        if (position == postList.size() - 1 && isLoadingAdded) {
            ((LoaderVH) viewHolder).ll_postContainer.setVisibility(View.GONE);
        } else {
            MyContestVH holder = (MyContestVH) viewHolder;
            holder.tv_question.setText(postList.get(position).getQuestion());
            holder.tv_status.setText(postList.get(position).getStatus());
            // Concatenating with "" turns the int into text for setText, so position 0 reads "1".
            holder.tv_sr_no.setText(""+(position+1));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView sees zero rows.
        return postList == null ? 0 : postList.size();
    }

    @Override
    public int getItemViewType(int position) {
        {
            // A null question selects the loader layout; the blank item from addLoadingFooter
            // takes this path only if a fresh MyContestData has no question.
            if (postList.get(position).getQuestion() != null) {
                return TYPE_POST_POLL;
            }

        }
        return TYPE_HEADER;
    }

    /*
    Helpers
    _________________________________________________________________________________________________
     */
    public void add(MyContestData data) {
        postList.add(data);
        // Notifies the new last index, e.g. the fifth item added to an empty list is reported at
        // position 4.
        notifyItemInserted(postList.size() - 1);
    }

    public void addAll(List<MyContestData> postItems) {
        // Each item is added and notified on its own, so a page of n items sends n insert
        // notifications.
        for (MyContestData data : postItems) {
            add(data);
        }
    }

    public void remove(MyContestData data) {
        // indexOf matches with equals, so the first equal item is removed; an item that is not in
        // the list leaves the list and the view unchanged.
        int position = postList.indexOf(data);
        if (position > -1) {
            postList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Resets the footer flag, then empties the list front to back with one removal
        // notification per item.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The flag must be set for onBindViewHolder to treat the appended last item as the loader.
        isLoadingAdded = true;
        add(new MyContestData());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Takes the last item whether or not it is the footer; on an empty list the index is -1
        // and getItem throws.
        int position = postList.size() - 1;
        MyContestData data = getItem(position);

        // Removal is skipped only when a null was stored at the end.
        if (data != null) {
            postList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public MyContestData getItem(int position) {
        return postList.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Ids follow object identity rather than contents, so replacing an item with an equal copy
        // gives that row a new id.
        return System.identityHashCode(postList.get(position));
    }

}

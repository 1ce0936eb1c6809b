/*
 * Shows a bottom sheet of the signed-in user's question and review statistics, fetched from the
 * server once each time the view is created. onCreateView inflates and binds the layout, then
 * starts one Retrofit call authorised with the token saved in shared preferences. On success, the
 * callback writes each category's count into its text view, keeps most counts in int fields and
 * stores each category's href in its own Bundle. Click listeners set up in the same method read
 * those fields later. A tap opens a StatsListFragment with the matching Bundle, or shows a "no
 * data" snackbar when that category's count is still 0.
 */
package com.velritro.bakbuckcaptain.Fragments.StatsModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.StatsModel.StatsDataMaster;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.velritro.bakbuckcaptain.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BottomSheetDialogFragment, so the whole screen is a dialog sliding up from the bottom.
 * Any detail list opens as a second dialog on top through the activity's fragment manager.
 */
public class StatsFragment extends BottomSheetDialogFragment {

    /**
     * Anchors every snackbar in this fragment: the failure message and each "no data" notice.
     */
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * The count text views receive their values only in onResponse. Until then they show whatever
     * the layout sets.
     */
    @BindView(R.id.tv_questionCreated_count)
    TextView tv_questionCreated_count;
    @BindView(R.id.tv_questionAccepted_count)
    TextView tv_questionAccepted_count;
    @BindView(R.id.tv_questionRejected_count)
    TextView tv_questionRejected_count;
    @BindView(R.id.tv_questionInreview_count)
    TextView tv_questionInreview_count;
    @BindView(R.id.tv_questionawc_count)
    TextView tv_questionawc_count;
    @BindView(R.id.tv_reviewCreated_count)
    TextView tv_reviewCreated_count;
    @BindView(R.id.tv_reviewAccepted_count)
    TextView tv_reviewAccepted_count;
    @BindView(R.id.tv_reviewRejected_count)
    TextView tv_reviewRejected_count;
    @BindView(R.id.tv_reviewInReview_count)
    TextView tv_reviewInReview_count;
    @BindView(R.id.tv_reviewawc_count)
    TextView tv_reviewawc_count;
    @BindView(R.id.tv_competationReview_count)
    TextView tv_competationReview_count;
    @BindView(R.id.tv_commetsReview_count)
    TextView tv_commetsReview_count;



    /**
     * These tappable rows each open one category's list. Their listeners are attached right after
     * the request is enqueued, so a tap can arrive before any data does.
     */
    @BindView(R.id.ll_question_created)
    LinearLayout ll_question_created;
    @BindView(R.id.ll_question_accepted)
    LinearLayout ll_question_accepted;
    @BindView(R.id.ll_question_rejected)
    LinearLayout ll_question_rejected;
    @BindView(R.id.ll_question_review)
    LinearLayout ll_question_review;


    @BindView(R.id.ll_competation_review)
    LinearLayout ll_competation_review;
    @BindView(R.id.ll_comment_review)
    LinearLayout ll_comment_review;


    @BindView(R.id.ll_review_rejected)
    LinearLayout ll_review_rejected;
    @BindView(R.id.ll_review_accepted)
    LinearLayout ll_review_accepted;
    @BindView(R.id.ll_review_inReview)
    LinearLayout ll_review_inReview;
    /**
     * This text view acts as a tap target in its own right. Its listener opens the review
     * accept-with-change list without checking any count first.
     */
    @BindView(R.id.tv_review_awc)
    TextView tv_review_awc;


    @BindView(R.id.ll_awc)
    LinearLayout ll_awc;
    /**
     * This tap target opens the question in-review list directly, also without a count check. The
     * in-review count is never stored in a field.
     */
    @BindView(R.id.tv_inReview)
    TextView tv_inReview;

    /**
     * Read once in onCreateView, only to build the Authorization header.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Each Bundle is created empty with the fragment and later becomes one StatsListFragment's
     * arguments. onResponse puts a single href string into each one under its own key, such as
     * "questionCreated" or "reviewawc". StatsListFragment has to read back that exact key for the
     * Bundle it is given.
     */
    private Bundle questionCreatedBundle = new Bundle();
    private Bundle questionReviewBundle = new Bundle();
    private Bundle competationStatsBundle = new Bundle();
    private Bundle questionAccepted =new Bundle();
    private Bundle questionRejected =new Bundle();
    private Bundle awcBundle =new Bundle();
    private Bundle inReviewBundle =new Bundle();
    private Bundle reviewRejectedBundle =new Bundle();
    private Bundle reviewAcceptedBundle =new Bundle();
    private Bundle reviewAWCBundle =new Bundle();
    private Bundle reviewInreviewBundle =new Bundle();
    private Bundle commentReviewBundle =new Bundle();



    /**
     * These counts gate the row listeners. Each starts at 0 and is only overwritten by a
     * successful response. So before the reply, or after a failed request, each gated row shows
     * "no data". There are no count fields for question in-review or review accept-with-change,
     * because those two taps are not gated.
     */
    private int questionCreatedCount = 0;
    private int questionAcceptedCount = 0;
    private int questionRejectedCount = 0;
    private int questionAWCCount = 0;

    private int reviewCreatedCount = 0;
    private int reviewAcceptedCount = 0;
    private int reviewRejectedCount = 0;

    private int reviewInreviewCount = 0;
    private int competationReviewCount = 0;
    private int commentReviewCount = 0;




    /**
     * Holds whichever snackbar was made last. Each new one replaces the reference; nothing
     * dismisses the older one here.
     */
    private Snackbar snackbar;

    /**
     * Does all the work in one pass: builds the view, starts the network call and wires every
     * click listener. Because the call is asynchronous, the listeners are always in place before
     * its result arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stats, container, false);
        // Binds every @BindView field to rootView. This has to happen before any view is touched
        // below, including inside the callbacks.
        ButterKnife.bind(this, rootView);


        sharedPreferences = getActivity().getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);

        // Builds a fresh service proxy from the shared Retrofit instance on each onCreateView
        // call, so re-creating the view sends a new request.
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // enqueue runs the request in the background and delivers the result to the callback
        // later. Nothing in this method waits for it, so execution goes straight on to the
        // listeners.
        getApiData.getStatsDashboard("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, "")).enqueue(new Callback<StatsDataMaster>() {
            @Override
            public void onResponse(Call<StatsDataMaster> call, Response<StatsDataMaster> response) {

                // isAdded guards against a reply arriving after the sheet was dismissed, when the
                // bound views and the activity may be gone. A null body, such as from an error
                // response, is skipped silently: the counts stay 0 and no message appears.
                if(response.body() != null && isAdded()) {

                    // The hrefs are stored before any count is shown. Every getter chain is
                    // dereferenced without null checks, so the body must contain each section and
                    // each sub-entry read here.
                    questionCreatedBundle.putString("questionCreated",response.body().getData().getQuestionCreate().getQuestionCreateData().getHref());
                    questionAccepted.putString("questionAccepted",response.body().getData().getQuestionCreate().getQuestionAcceptedData().getHref());
                    questionRejected.putString("questionRejected",response.body().getData().getQuestionCreate().getQuestionRejected().getHref());
                    awcBundle.putString("awc",response.body().getData().getQuestionCreate().getAcceptWithChange().getHref());
                    inReviewBundle.putString("inreview",response.body().getData().getQuestionCreate().getQuestionInReview().getHref());
                    questionReviewBundle.putString("questionReview",response.body().getData().getQuestionReview().getQuestionReviewData().getHref());
                    reviewRejectedBundle.putString("reviewRejectedBundle",response.body().getData().getQuestionReview().getQuestionRejected().getHref());
                    reviewAcceptedBundle.putString("reviewAcceptBundle",response.body().getData().getQuestionReview().getQuestionAcceptedData().getHref());
                    reviewAWCBundle.putString("reviewawc",response.body().getData().getQuestionReview().getAcceptWithChange().getHref());
                    reviewInreviewBundle.putString("reviewInreview",response.body().getData().getQuestionReview().getReviewInreview().getHref());
                    competationStatsBundle.putString("competationReview",response.body().getData().getCompetationReview().getCompetationReviewData().getHref());
                    commentReviewBundle.putString("commentReview",response.body().getData().getCommentReview().getCompetationReviewData().getHref());



                    // Each category gets two writes: the text view for display and the int field
                    // the row listener checks. For example, a created count of 5 shows "5" and
                    // sets questionCreatedCount to 5, so a later tap opens the list instead of the
                    // snackbar.
                    tv_questionCreated_count.setText(String.valueOf(response.body().getData().getQuestionCreate().getQuestionCreateData().getCount()));
                    questionCreatedCount = response.body().getData().getQuestionCreate().getQuestionCreateData().getCount();

                    tv_questionAccepted_count.setText(String.valueOf(response.body().getData().getQuestionCreate().getQuestionAcceptedData().getCount()));
                    questionAcceptedCount = response.body().getData().getQuestionCreate().getQuestionAcceptedData().getCount();

                    tv_questionRejected_count.setText(String.valueOf(response.body().getData().getQuestionCreate().getQuestionRejected().getCount()));
                    questionRejectedCount = response.body().getData().getQuestionCreate().getQuestionRejected().getCount();

                    tv_questionawc_count.setText(String.valueOf(response.body().getData().getQuestionCreate().getAcceptWithChange().getCount()));
                    questionAWCCount = response.body().getData().getQuestionCreate().getAcceptWithChange().getCount();

                    // Only displayed, not stored. The matching tv_inReview listener opens its list
                    // whatever this value is.
                    tv_questionInreview_count.setText(String.valueOf(response.body().getData().getQuestionCreate().getQuestionInReview().getCount()));

                    tv_reviewCreated_count.setText(String.valueOf(response.body().getData().getQuestionReview().getQuestionReviewData().getCount()));
                    reviewCreatedCount = response.body().getData().getQuestionReview().getQuestionReviewData().getCount();

                    tv_reviewAccepted_count.setText(String.valueOf(response.body().getData().getQuestionReview().getQuestionAcceptedData().getCount()));
                    reviewAcceptedCount = response.body().getData().getQuestionReview().getQuestionAcceptedData().getCount();
                    tv_reviewRejected_count.setText(String.valueOf(response.body().getData().getQuestionReview().getQuestionRejected().getCount()));
                    reviewRejectedCount = response.body().getData().getQuestionReview().getQuestionRejected().getCount();
                    // Also shown without being stored. tv_review_awc's listener does not check a
                    // count.
                    tv_reviewawc_count.setText(String.valueOf(response.body().getData().getQuestionReview().getAcceptWithChange().getCount()));
                    tv_reviewInReview_count.setText(String.valueOf(response.body().getData().getQuestionReview().getReviewInreview().getCount()));
                    reviewInreviewCount = response.body().getData().getQuestionReview().getReviewInreview().getCount();
                    // The comment-review section is read through getCompetationReviewData, the
                    // same accessor name the competition-review section uses below.
                    tv_commetsReview_count.setText(String.valueOf(response.body().getData().getCommentReview().getCompetationReviewData().getCount()));
                    commentReviewCount = response.body().getData().getCommentReview().getCompetationReviewData().getCount();
                    tv_competationReview_count.setText(String.valueOf(response.body().getData().getCompetationReview().getCompetationReviewData().getCount()));
                    competationReviewCount = response.body().getData().getCompetationReview().getCompetationReviewData().getCount();

                }
            }

            // A failed request only says so. Counts stay 0 and the text views keep whatever the
            // layout gave them.
            @Override
            public void onFailure(Call<StatsDataMaster> call, Throwable t) {
                // Same detachment guard as in onResponse. Without it, building the snackbar on a
                // removed view or missing context could fail.
                if (!isAdded())
                    return;
                // R.string.txt_tryAgain is passed as a resource id here. The "no data" snackbars
                // below resolve their text with getString first.
                snackbar = Snackbar.make(ll_container, R.string.txt_tryAgain, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });



          // Gated pattern, repeated for most rows below. A nonzero count opens StatsListFragment
          // with this category's Bundle and a fragment-manager tag. A count of 0, which is also
          // the value before any reply, shows the "no data" snackbar instead. Any negative count
          // the server might send would still open the list, because only zero is excluded.
          ll_question_created.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(questionCreatedCount!=0) {
                    StatsListFragment statsListFragment = new StatsListFragment();
                    statsListFragment.setArguments(questionCreatedBundle);
                    statsListFragment.show(getActivity().getSupportFragmentManager(), "question");
                }
                else
                {

                    snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                    // Finds the snackbar's own message view by the Material library's
                    // snackbar_text id and forces white text on it.
                    TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    snackbar.show();
                }

            }
        });

        // Gated on reviewCreatedCount, which comes from the review section's created entry, and
        // passes questionReviewBundle.
        ll_question_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(reviewCreatedCount!=0) {
                    StatsListFragment statsListFragment = new StatsListFragment();
                    statsListFragment.setArguments(questionReviewBundle);
                    statsListFragment.show(getActivity().getSupportFragmentManager(), "questionReview");
                }else
                {
                    snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                    TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    snackbar.show();
                }

            }
        });


        // Gated on competationReviewCount. Opens the list from the href stored under
        // "competationReview".
        ll_competation_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(competationReviewCount!=0) {
                    StatsListFragment statsListFragment = new StatsListFragment();
                    statsListFragment.setArguments(competationStatsBundle);
                    statsListFragment.show(getActivity().getSupportFragmentManager(), "competationReview");
                }else
                {
                    snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                    TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    snackbar.show();
                }

            }
        });



          // Question-accepted row. Same gate-then-open pattern, using questionAcceptedCount and
          // the questionAccepted Bundle.
          ll_question_accepted.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  if(questionAcceptedCount!=0){
                      StatsListFragment statsListFragment = new StatsListFragment();
                      statsListFragment.setArguments(questionAccepted);
                      statsListFragment.show(getActivity().getSupportFragmentManager(), "questionaccepted");

                  }else {
                      snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                      TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                      textView.setTextColor(Color.parseColor("#ffffff"));
                      snackbar.show();
                  }
              }
          });

          // Question-rejected row, gated on questionRejectedCount.
          ll_question_rejected.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  if(questionRejectedCount!=0){
                      StatsListFragment statsListFragment = new StatsListFragment();
                      statsListFragment.setArguments(questionRejected);
                      statsListFragment.show(getActivity().getSupportFragmentManager(), "questionrejected");
                  }else {
                      snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                      TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                      textView.setTextColor(Color.parseColor("#ffffff"));
                      snackbar.show();
                  }
              }
          });

          // Question accept-with-change row. Its count field is questionAWCCount and its Bundle
          // key is "awc".
          ll_awc.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  if(questionAWCCount!=0) {
                      StatsListFragment statsListFragment = new StatsListFragment();
                      statsListFragment.setArguments(awcBundle);
                      statsListFragment.show(getActivity().getSupportFragmentManager(), "awc");
                  }else {
                      snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                      TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                      textView.setTextColor(Color.parseColor("#ffffff"));
                      snackbar.show();
                  }

              }
          });

          // Not gated. A tap before the response arrives, or after a failed one, opens
          // StatsListFragment with inReviewBundle still empty.
          tv_inReview.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  StatsListFragment statsListFragment = new StatsListFragment();
                  statsListFragment.setArguments(inReviewBundle);
                  statsListFragment.show(getActivity().getSupportFragmentManager(), "inreview");
              }
          });

          // Review-rejected row. Its Bundle key is "reviewRejectedBundle", which differs from the
          // "reviewRejected" tag passed to show.
          ll_review_rejected.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  if(reviewRejectedCount!=0) {
                      StatsListFragment statsListFragment = new StatsListFragment();
                      statsListFragment.setArguments(reviewRejectedBundle);
                      statsListFragment.show(getActivity().getSupportFragmentManager(), "reviewRejected");
                  }else {
                      snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                      TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                      textView.setTextColor(Color.parseColor("#ffffff"));
                      snackbar.show();
                  }
              }
          });

          // Review-accepted row. It stores under "reviewAcceptBundle" and is shown with the tag
          // "reviewAccept".
          ll_review_accepted.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  if(reviewAcceptedCount!=0) {
                      StatsListFragment statsListFragment = new StatsListFragment();
                      statsListFragment.setArguments(reviewAcceptedBundle);
                      statsListFragment.show(getActivity().getSupportFragmentManager(), "reviewAccept");
                  }else {
                      snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                      TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                      textView.setTextColor(Color.parseColor("#ffffff"));
                      snackbar.show();
                  }
              }
          });

          // Review in-review row, gated on reviewInreviewCount and keyed "reviewInreview".
          ll_review_inReview.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  if(reviewInreviewCount!=0){
                      StatsListFragment statsListFragment = new StatsListFragment();
                      statsListFragment.setArguments(reviewInreviewBundle);
                      statsListFragment.show(getActivity().getSupportFragmentManager(), "reviewInReview");
                  }else {
                      snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                      TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                      textView.setTextColor(Color.parseColor("#ffffff"));
                      snackbar.show();
                  }
              }
          });

          // Not gated either. It opens whatever reviewAWCBundle holds at tap time, which is empty
          // until onResponse has run.
          tv_review_awc.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  StatsListFragment statsListFragment = new StatsListFragment();
                  statsListFragment.setArguments(reviewAWCBundle);
                  statsListFragment.show(getActivity().getSupportFragmentManager(), "reviewawc");
              }
          });


          // Comment-review row. It is gated on commentReviewCount, and its href comes from the
          // comment section's getCompetationReviewData entry.
          ll_comment_review.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  if(commentReviewCount!=0){
                      StatsListFragment statsListFragment = new StatsListFragment();
                      statsListFragment.setArguments(commentReviewBundle);
                      statsListFragment.show(getActivity().getSupportFragmentManager(), "comentreview");
                  }else {

                      snackbar = Snackbar.make(ll_container, getString(R.string.txt_nodata), Snackbar.LENGTH_LONG);
                      TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                      textView.setTextColor(Color.parseColor("#ffffff"));
                      snackbar.show();
                  }
              }
          });




        // Returned straight away, while the stats request is still in flight. The view fills in
        // later from the callback.
        return rootView;
    }
}

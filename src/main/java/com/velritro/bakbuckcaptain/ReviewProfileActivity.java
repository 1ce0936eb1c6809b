/*
 * Fetches one user profile at a time for review, in Hindi, and records an accept or reject
 * decision for it. A successful profile fetch copies name, bio, picture URLs and id into fields,
 * then sets a fresh one-page pager adapter whose page reads them while binding its views. Accept
 * posts at once; reject shows categories, and the tapped label becomes the reject type before the
 * reason list, loaded by its own request, appears. A decision reply with a true status fetches the
 * next profile; a failed or non-200 profile fetch shows a no-data panel and closes the screen.
 */
package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.GsonBuilder;
import com.velritro.bakbuckcaptain.Adapters.ProfileRejectReasonAdapter;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.CompetitionMaster;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.CompetitionMedia;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.Score;
import com.velritro.bakbuckcaptain.Models.ProfileReviewModule.ProfileData;
import com.velritro.bakbuckcaptain.Models.ProfileReviewModule.ProfileMaster;
import com.velritro.bakbuckcaptain.Models.ProfileReviewModule.ReasonData;
import com.velritro.bakbuckcaptain.Models.ProfileReviewModule.ReasonMaster;
import com.velritro.bakbuckcaptain.Models.ReturnDataModel;
import com.velritro.bakbuckcaptain.Models.ReviewModels.AnswerData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.ChannelData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.OptionsData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.QuestionData;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two kinds of view field live here. ButterKnife fills the annotated ones once per activity. The
 * step-one fields are reassigned every time a pager page is inflated. Listeners read these fields
 * when tapped, not when they were set, so they always act on the page built most recently.
 */
public class ReviewProfileActivity extends AppCompatActivity {
    ////////////////////// CONTEST QUESTION FORMAT ////////////////////////////////////
    private static final String CONTEST_FORMAT_MCQTEXT = "mcq-text";
    private static final String CONTEST_FORMAT_MCQIMAGE = "mcq-image";
    private static final String CONTEST_FORMAT_RANGE = "slider";
    private static final String CONTEST_FORMAT_NUMERIC = "numeric";
    private static final String CONTEST_FORMAT_REORDER = "reorder-text";
    private static final String CONTEST_FORMAT_DATE = "date";
    private static final String CONTEST_FORMAT_TIME = "time";
    private ChannelData channelData;
    private QuestionData questionData;
    private OptionsData optionsData;
    private AnswerData answerData;
    /**
     * CreateContestAdapter inflates index 0 for its only page. The entry must therefore be added
     * before the first adapter is set, which onCreate does before it starts the profile request.
     */
    private List<Integer> layoutList = new ArrayList<>();
    /**
     * Captured in onCreate. The page adapter uses it to inflate each new profile page.
     */
    private LayoutInflater layoutInflater;
    private int PICK_IMAGE = 1;
    private String competitionTitle, iconUrl, score;
    private LinearLayout ll_eligible_yes, ll_eligible_no, ll_notEligible_yes, ll_notEligible_no, ll_question_image_question, ll_select_image,
            ll_select_video, ll_category_reason1, ll_category_reason2, ll_category_reason3, ll_category_reason4, ll_category_reason5, ll_rate_container, ll_category_reject_container,
            ll_notEligible_container, ll_userEligible_container;
    private TextView tv_eligible_no, tv_eligible_yes, tv_category_reason1, tv_category_reason2, tv_category_reason3, tv_category_reason4, tv_category_reason5, tv_rate_one, tv_rate_two, tv_rate_five, tv_rate_seven, tv_rate_ten;
    private ImageView civ_user_profile, iv_cover_pic;
    private TextView tv_user_name, tv_user_bio;
    /**
     * Set to this activity in onCreate. Animations, the Glide loads and the exit dialog all use
     * it.
     */
    private Context mContext;
    private boolean CONTEST_ACCEPT;
    /**
     * Opened in onCreate. Each request reads the token from it at the moment the call is made, so
     * a stored token that changes is picked up on the next request.
     */
    private SharedPreferences sharedPreferences;
    private boolean isClicked;
    /**
     * Holds the current exit dialog so that its No button can dismiss it. Each back press with an
     * empty fragment back stack replaces it.
     */
    private AlertDialog alertDialog;
    /**
     * currentUserId is refreshed from each profile the server returns. postReasonApi sends it as
     * user_id, so a decision applies to the profile loaded most recently.
     */
    private int currentQuestionId, currentUserId;
    /**
     * Taps on answers vibrate for 30 ms and posting a decision vibrates for 40 ms.
     */
    private Vibrator vibrator;
    private int contest_counter = 1;
    private String reviewStatus;
    private String remark = null;
    private boolean CONTEST_ACCEPT_SELECTED = false;
    private ProgressBar progressBar_submitReview;
    private String CONTEST_ANSWER_STATUS = "";
    private String CONTEST_DIFFICULTY = "";
    private String CONTEST_INTERESTING = "";
    private String rules = "";
    private TextView tv_competitionTitle;
    private LinearLayout ll_submitReview;
    private ImageView iv_info_rules, iv_competitionIcon;
    private LinearLayout ll_reject_reason_container;
    private RecyclerView rv_profile_reject_reason;
    private ImageView iv_delete_media;
    /**
     * Starts as an empty list, so a page built before the reasons arrive gets an adapter over an
     * empty list rather than over null.
     */
    private List<ReasonData> reasonDataList = new ArrayList<>();
    /**
     * Sent as type by postReasonApi. Loading the next profile does not clear it. It keeps the last
     * tapped category until accept clears it or another category is tapped.
     */
    private String rejectType;
    private int counter = 0;

    private List<ProfileData> profileDataList = new ArrayList<>();
    /**
     * Written by loadNextContest before it sets the adapter and read by executeStepOneLogic during
     * page inflation. That write-then-inflate order is what puts the right profile on the page.
     */
    private String userName, userBio, userCover, userProfile;

    private LinearLayout ll_step1_image_conatiner, ll_reason_container, ll_preview_mcqtext, ll_preview_mcqimage, ll_preview_numeric, ll_step2_question1_container, ll_step2_question2_container,
            ll_step2_question3_container;

    private TextView tv_step_question, tv_step1_ques1_yes, tv_step1_ques1_no, tv_step1_ques2_yes, tv_step1_ques2_no, tv_step4_question;
    private ImageView iv_question_image, iv_step2_question_image;
    private ImageView iv_step4_question_image, iv_mcq_image_preview_1, iv_mcq_image_preview_2, iv_mcq_image_preview_3, iv_mcq_image_preview_4;
    private ImageView iv_option_selection_1, iv_option_selection_2, iv_option_selection_3, iv_option_selection_4;
    private CardView card_contest_preview_option1, card_contest_preview_option2, card_contest_preview_option3, card_contest_preview_option4;
    private CardView card_preview_option_image1, card_preview_option_image2, card_preview_option_image3, card_preview_option_image4;
    private EditText et_preview_numeric;
    private TextView tv_preview_mcqtext_option1, tv_preview_mcqtext_option2, tv_preview_mcqtext_option3, tv_preview_mcqtext_option4;
    private TextView tv_question, tv_answer_description, tv_channel_question, tv_hard, tv_medium, tv_easy;
    private boolean QUESTION_CHANNEL_RELEVANCE, QUESTION_UNDERSTANDABLE, QUESTION_SPELLING_ERROR, QUESTION_IMAGE_VISIBILITY;
    private boolean OPTION_RELEVANCE, OPTION_SPELLING_ERROR, OPTION_IMAGE_VISIBILITY, questionMediaExists;
    private boolean ANSWER_STATUS, ANSWER_DESCRIPTION_RELEVANCE, ANSWER_DESCRIPTION_UNDERSTANDABLE, ANSWER_DESCRIPTION_SPELLING_ERROR;
    private int userId;
    private RelativeLayout rl_media_container;
    private AutoScrollViewPager autoViewPager;
    List<CompetitionMedia> competitionMediaList = new ArrayList<>();
    private CompetitionMaster competitionMaster;
    private CompetitionMedia competitionMedia;
    List<Score> scoreList = new ArrayList<>();
    /**
     * ButterKnife.bind in onCreate fills these fields. Until then they are null, and the bind must
     * come after setContentView because it looks the ids up in the inflated layout.
     */
    @BindView(R.id.viewPager_container)
    ViewPager viewPager_container;
    @BindView(R.id.dots_indicator)
    DotsIndicator dots_indicator;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rl_bottom_bar;
    @BindView(R.id.tv_loading)
    TextView tv_loading;
    @BindView(R.id.tv_top_contest_count)
    TextView tv_top_contest_count;
    @BindView(R.id.tv_contest_count)
    TextView tv_contest_count;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.ll_submit_contest)
    LinearLayout ll_submit_contest;
    RequestOptions requestOptions;
    @BindView(R.id.rl_main_container)
    RelativeLayout rl_main_container;
    @BindView(R.id.rl_rule_overlay)
    RelativeLayout rl_rule_overlay;
    @BindView(R.id.rl_rules_container)
    RelativeLayout rl_rules_container;
    @BindView(R.id.tv_okay)
    TextView tv_okay;
    @BindView(R.id.rvRules)
    RecyclerView rvRules;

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
        // The Hindi configuration from attachBaseContext is in place before setContentView, so
        // the inflated layout picks up Hindi resources.
        setContentView(R.layout.activity_profile_review);
        // Must follow setContentView: the bound ids exist only in the layout that call inflates.
        ButterKnife.bind(ReviewProfileActivity.this);
        mContext = ReviewProfileActivity.this;

        layoutInflater = getLayoutInflater();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The private preferences file that holds the user token sent with every request.
        sharedPreferences = getSharedPreferences(Config.SHAREDPREF, MODE_PRIVATE);

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_contest_placeholder);
        requestOptions.error(R.drawable.icon_contest_placeholder);

        isClicked = true;
        // Okay hides the rules panel and the overlay behind it together, so the screen underneath
        // can be used again.
        tv_okay.setOnClickListener(v -> {
            isClicked = false;
            rl_rules_container.setVisibility(View.GONE);
            rl_rule_overlay.setVisibility(View.GONE);
        });

        // This is the only page layout. It is added before loadNextContest, whose reply sets the
        // adapter that reads it.
        layoutList.add(R.layout.profile_review_layout);

        viewPager_container.setOffscreenPageLimit(1);

        viewPager_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both requests run asynchronously and independently, and either may reply first. Only the
        // profile request decides whether the screen stays open. The reason request only fills the
        // reject list.
        loadNextContest();
        getReasonList();
    }

    /**
     * Runs for each freshly inflated page. It rebinds the step-one fields to that page's views,
     * wires the answer and category listeners, and fills name, bio and both pictures from the
     * fields loadNextContest set. Because every new adapter inflates a new page, colours and open
     * panels from the previous profile do not carry over.
     */
    private void executeStepOneLogic(View stepOneView) {

        ll_eligible_yes = stepOneView.findViewById(R.id.ll_eligible_yes);
        ll_eligible_no = stepOneView.findViewById(R.id.ll_eligible_no);
        tv_eligible_yes = stepOneView.findViewById(R.id.tv_eligible_yes);
        tv_eligible_no = stepOneView.findViewById(R.id.tv_eligible_no);

        ll_category_reason1 = stepOneView.findViewById(R.id.ll_category_reason1);
        ll_category_reason2 = stepOneView.findViewById(R.id.ll_category_reason2);
        ll_category_reason3 = stepOneView.findViewById(R.id.ll_category_reason3);
        ll_category_reason4 = stepOneView.findViewById(R.id.ll_category_reason4);
        ll_category_reason5 = stepOneView.findViewById(R.id.ll_category_reason5);

        tv_category_reason4 = stepOneView.findViewById(R.id.tv_category_reason4);
        tv_category_reason3 = stepOneView.findViewById(R.id.tv_category_reason3);
        tv_category_reason2 = stepOneView.findViewById(R.id.tv_category_reason2);
        tv_category_reason1 = stepOneView.findViewById(R.id.tv_category_reason1);
        tv_category_reason5 = stepOneView.findViewById(R.id.tv_category_reason5);

        ll_category_reject_container = stepOneView.findViewById(R.id.ll_category_reject_container);

        ll_reject_reason_container = stepOneView.findViewById(R.id.ll_reject_reason_container);
        rv_profile_reject_reason = stepOneView.findViewById(R.id.rv_profile_reject_reason);

        iv_cover_pic = stepOneView.findViewById(R.id.iv_cover_pic);
        civ_user_profile = stepOneView.findViewById(R.id.civ_user_profile);
        tv_user_name = stepOneView.findViewById(R.id.tv_user_name);
        tv_user_bio = stepOneView.findViewById(R.id.tv_user_bio);

        // Accept paints the button positive and vibrates, then posts at once. The category and
        // reason panels are never shown on this path.
        ll_eligible_yes.setOnClickListener(v -> {
            neutralAnsUpdateUi(ll_eligible_yes, tv_eligible_yes);
            positiveAnsUpdateUi(ll_eligible_yes, tv_eligible_yes);
            // Accepting posts reason 0 with status accept straight away, with no reject type left
            // over from an earlier profile's category tap.
            rejectType = null;
            // The reason id goes out as the string "0". postReasonApi hides the card and fetches
            // the next profile only when the reply's status is true.
            postReasonApi(0, "accept");
        });

        // Marks the No button and reveals the category list. Nothing is posted at this step.
        ll_eligible_no.setOnClickListener(v -> {
            neutralAnsUpdateUi(ll_eligible_no, tv_eligible_no);
            neagtiveAnsUpdateUi(ll_eligible_no, tv_eligible_no);
            ll_category_reject_container.setVisibility(View.VISIBLE);
        });
        // Each category tap marks that category, slides the category list out and the reason list
        // in, and stores the category's visible label as the reject type. Taps on the other four
        // categories work the same way.
        ll_category_reason1.setOnClickListener(v -> {
            neagtiveAnsUpdateUi(ll_category_reason1, tv_category_reason1);
            slideNextAnimation();
            // The reject type sent to the server is the label text as displayed. It therefore
            // follows the Hindi locale set in attachBaseContext and any change to the layout
            // strings.
            rejectType=tv_category_reason1.getText().toString();

        });
        ll_category_reason2.setOnClickListener(v -> {
            neagtiveAnsUpdateUi(ll_category_reason2, tv_category_reason2);
            slideNextAnimation();
            rejectType=tv_category_reason2.getText().toString();

        });
        ll_category_reason3.setOnClickListener(v -> {
            neagtiveAnsUpdateUi(ll_category_reason3, tv_category_reason3);
            slideNextAnimation();
            rejectType=tv_category_reason3.getText().toString();
        });

        ll_category_reason4.setOnClickListener(v -> {
            neagtiveAnsUpdateUi(ll_category_reason4, tv_category_reason4);
            slideNextAnimation();
            rejectType=tv_category_reason4.getText().toString();
        });
        ll_category_reason5.setOnClickListener(v -> {
            neagtiveAnsUpdateUi(ll_category_reason5, tv_category_reason5);
            slideNextAnimation();
            rejectType=tv_category_reason5.getText().toString();
        });

        // Name and bio come from the fields set just before the adapter was created, so they
        // belong to the profile whose id is in currentUserId.
        tv_user_name.setText(userName);
        tv_user_bio.setText(userBio);
        RequestOptions profilePlaceholder = new RequestOptions();
        profilePlaceholder.placeholder(R.drawable.icon_contest_placeholder);
        profilePlaceholder.error(R.drawable.icon_contest_placeholder);
        // Glide loads through the application context, so the load is not tied to this activity's
        // lifecycle. The placeholder shows while a picture loads and also replaces it when the
        // load fails.
        Glide.with(mContext.getApplicationContext()).load(userCover).apply(profilePlaceholder).into(new DrawableImageViewTarget(iv_cover_pic));
        Glide.with(mContext.getApplicationContext()).load(userProfile).apply(profilePlaceholder).into(new DrawableImageViewTarget(civ_user_profile));
        // Tapping either picture opens pro_pics and passes that picture's URL under the key
        // image_url.
        civ_user_profile.setOnClickListener(v -> {
            Intent intent = new Intent(ReviewProfileActivity.this, pro_pics.class);
            intent.putExtra("image_url", userProfile);
            startActivity(intent);

        });
        iv_cover_pic.setOnClickListener(v -> {
            Intent intent = new Intent(ReviewProfileActivity.this, pro_pics.class);
            intent.putExtra("image_url", userCover);
            startActivity(intent);
        });
        // A vertical list whose adapter is replaced when getReasonList replies after this page
        // exists.
        rv_profile_reject_reason.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the list reasonDataList refers to at this moment. getReasonList
        // runs in parallel with loadNextContest; when its list arrives after this page was built,
        // it sets a new adapter on this page.
        rv_profile_reject_reason.setAdapter(new ProfileRejectReasonAdapter(reasonDataList, mContext));

    }


    private void selectUiChange(TextView tv) {
        tv.setBackground(ReviewProfileActivity.this.getDrawable(R.drawable.roundresponsepositive));
        tv.setTextColor(Color.parseColor("#ffffff"));
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void disableUiChanges() {
        ll_notEligible_no.setBackground(mContext.getResources().getDrawable(R.drawable.roundborder));
        tv_step1_ques2_no.setTextColor(mContext.getColor(R.color.contest_primaryColor));
        ll_notEligible_yes.setBackground(mContext.getResources().getDrawable(R.drawable.roundborder));
        tv_step1_ques2_yes.setTextColor(mContext.getColor(R.color.contest_primaryColor));
    }


    private void submitReview() {

        tv_loading.setText(getString(R.string.txt_hintLoadingContest3));
        tv_loading.setTextColor(Color.parseColor("#CE93D8"));
        Animation animationSlideLeft = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left);
        animationSlideLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        rl_main_container.startAnimation(animationSlideLeft);
        rl_main_container.setVisibility(View.GONE);

        contest_counter++;
        tv_contest_count.setText("" + contest_counter);
        tv_top_contest_count.setText(contest_counter + " / 10");
        animationSlideLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        JSONObject reviewData = new JSONObject();
        JSONObject question = new JSONObject();
        JSONObject options = new JSONObject();
        JSONObject answer = new JSONObject();
        JSONObject answerDescription = new JSONObject();
        JSONObject rate = new JSONObject();
        try {

            question.put("understandable", QUESTION_UNDERSTANDABLE);
            question.put("spellingMistake", QUESTION_SPELLING_ERROR);
            question.put("imageVisible", QUESTION_IMAGE_VISIBILITY);

            options.put("related", OPTION_RELEVANCE);
            options.put("spellingMistake", OPTION_SPELLING_ERROR);
            options.put("imageVisible", OPTION_IMAGE_VISIBILITY);

            answer.put("correct", CONTEST_ANSWER_STATUS);

            answerDescription.put("related", ANSWER_DESCRIPTION_RELEVANCE);
            answerDescription.put("understandable", ANSWER_DESCRIPTION_UNDERSTANDABLE);
            answerDescription.put("spellingMistake", ANSWER_DESCRIPTION_SPELLING_ERROR);

            rate.put("difficulty", CONTEST_DIFFICULTY);
            rate.put("interesting", CONTEST_INTERESTING);
            reviewData.put("channelRelated", QUESTION_CHANNEL_RELEVANCE);
            reviewData.put("question", question);
            reviewData.put("options", options);
            reviewData.put("answer", answer);
            reviewData.put("answerDescription", answerDescription);
            reviewData.put("rate", rate);
            reviewData.put("accept", CONTEST_ACCEPT);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);

        getApiData.reviewQuestionSubmit("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), reviewData, currentQuestionId).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                Log.d("apiResponse", new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                if (response.code() == 200) {
                    loadNextContest();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
            }
        });

    }

    /**
     * Asks the server for the next profile to review; no page or index is sent, so the server
     * chooses which one. On a 200 reply with a body it stores the profile and replaces the pager
     * adapter, which rebuilds the page from scratch, then plays the entrance sequence. Any other
     * status, or a failure, closes the screen after the no-data panel.
     */
    private void loadNextContest() {

        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);

        getApiData.getUserProfileData("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, "")).enqueue(new Callback<ProfileMaster>() {
            @Override
            public void onResponse(Call<ProfileMaster> call, Response<ProfileMaster> response) {

                Log.d("apiResponse", new GsonBuilder().setPrettyPrinting().create().toJson(response.body()) + "code----" + response.code());

                // A 200 reply with an empty body changes nothing: no new page is built and the
                // screen does not close.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        userName = response.body().getProfileData().getName();
                        userBio = response.body().getProfileData().getBio();
                        userCover = response.body().getProfileData().getCover();
                        userProfile = response.body().getProfileData().getProfile();
                        currentUserId = response.body().getProfileData().getId();
                        // The fields must be assigned before this line, because the new adapter's
                        // page reads them while it is inflated. The dots indicator is attached
                        // again so it follows the new adapter.
                        viewPager_container.setAdapter(new CreateContestAdapter());
                        dots_indicator.setViewPager(viewPager_container);
                        showNextContest();
                    }

                } else {
                    // Any status other than 200, such as 404 or 500, ends the session.
                    showNoDataAndClose();
                }
            }

            @Override
            public void onFailure(Call<ProfileMaster> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                // A failed load ends like a status other than 200.
                showNoDataAndClose();
            }
        });
    }

    /**
     * Shows the no-data panel and closes the screen after 3000 ms.
     */
    private void showNoDataAndClose() {
        // The Handler is created on the main thread, where Retrofit's Android callbacks run, so
        // finish runs there as well.
        rl_no_data.setVisibility(View.VISIBLE);
        Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
        rl_no_data.startAnimation(slide);
        Handler handler = new Handler();
        handler.postDelayed(() -> finish(), 3000);
    }


    private void loadNextFromProfileList() {

        if (profileDataList.size() != 0) {
            if (counter < profileDataList.size()) {

                userName = profileDataList.get(counter).getName();
                userBio = profileDataList.get(counter).getBio();
                userCover = profileDataList.get(counter).getCover();
                userProfile = profileDataList.get(counter).getProfile();

                viewPager_container.setAdapter(new CreateContestAdapter());
                dots_indicator.setViewPager(viewPager_container);
                showNextContest();
                counter++;

            } else {
                rl_no_data.setVisibility(View.VISIBLE);
                Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
                rl_no_data.startAnimation(slide);
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    finish();
                }, 3000);
            }
        } else {
            rl_no_data.setVisibility(View.VISIBLE);
            Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
            rl_no_data.startAnimation(slide);
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                finish();
            }, 3000);
        }

    }

    /**
     * Plays the entrance as a chain in which each step waits for the end of the one before it.
     * After 300 ms the bottom bar slides up. When that ends, 1000 ms later the phone vibrates and
     * the card appears with a bounce. When the bounce ends, 300 ms later the card plays bottom_up.
     * When that ends, 300 ms later the bottom bar slides down and is hidden. The fixed delays add
     * up to 1900 ms on top of the animations' own durations.
     */
    private void showNextContest() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            rl_bottom_bar.setVisibility(View.VISIBLE);

            Animation animationSlideUp = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up2);
            animationSlideUp.setInterpolator(new AccelerateDecelerateInterpolator());
            rl_bottom_bar.startAnimation(animationSlideUp);

            animationSlideUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        vibrator.vibrate(30);
                        rl_main_container.setVisibility(View.VISIBLE);
                        Animation animationUpSemi = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up_semi);
                        // fillAfter keeps the card at the bounce's end position until the next
                        // step clears it.
                        animationUpSemi.setFillAfter(true);
                        animationUpSemi.setInterpolator(new BounceInterpolator());
                        // The card was made visible just above, so an animation set this way
                        // starts when the card is next drawn.
                        rl_main_container.setAnimation(animationUpSemi);

                        animationUpSemi.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                Handler handler = new Handler();
                                handler.postDelayed(() -> {
                                    // Clearing removes the fillAfter hold left by the bounce, so
                                    // the next animation starts from the card's real position.
                                    rl_main_container.clearAnimation();
                                    Animation animationUp = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up);
                                    animationUp.setInterpolator(new AccelerateDecelerateInterpolator());
                                    rl_main_container.setAnimation(animationUp);

                                    animationUp.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            Handler handler = new Handler();
                                            handler.postDelayed(() -> {
                                                Animation animationDown = AnimationUtils.loadAnimation(mContext, R.anim.bottom_down);
                                                rl_bottom_bar.startAnimation(animationDown);
                                                rl_bottom_bar.setVisibility(View.GONE);
                                            }, 300);

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });
                                }, 300);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }, 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }, 300);

    }

    private void postCompetitionReview() {

        vibrator.vibrate(40);
        tv_loading.setText(getString(R.string.txt_hintnewProfile));
        tv_loading.setTextColor(Color.parseColor("#CE93D8"));
        Animation animationSlideLeft = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left);
        animationSlideLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        rl_main_container.startAnimation(animationSlideLeft);
        rl_main_container.setVisibility(View.GONE);

        contest_counter++;
        tv_contest_count.setText("" + contest_counter);
        tv_top_contest_count.setText(contest_counter + " / 10");
        animationSlideLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        HashMap<String, String> postParameter = new HashMap<String, String>();
        postParameter.put("type", "competition_entry");
        postParameter.put("type_id", String.valueOf(userId));
        postParameter.put("status", reviewStatus);
        postParameter.put("score", score);
        if (remark != null) {
            postParameter.put("remark", "{remark:\"" + remark + "\"}");
        }

        getApiData.postCompetitionReview("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), postParameter).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                if (response.code() == 200) {
                    progressBar_submitReview.setVisibility(View.GONE);
                    remark = null;
                    loadNextContest();
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Paints a button in the positive style: positive background, white text and a 30 ms
     * vibration.
     */
    private void positiveAnsUpdateUi(LinearLayout buttonContainer, TextView tv) {
        buttonContainer.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
        tv.setTextColor(Color.parseColor("#ffffff"));
        vibrator.vibrate(30);
    }

    /**
     * Returns a button to its neutral look: bordered background and dark primary text. It does not
     * vibrate.
     */
    private void neutralAnsUpdateUi(LinearLayout buttonContainer, TextView tv) {
        buttonContainer.setBackground(getResources().getDrawable(R.drawable.roundborder));
        tv.setTextColor(getResources().getColor(R.color.contest_primaryColorDark));
    }

    /**
     * Paints a button in the negative style: negative background, white text and a 30 ms
     * vibration.
     */
    private void neagtiveAnsUpdateUi(LinearLayout buttonContainer, TextView tv) {
        buttonContainer.setBackground(getResources().getDrawable(R.drawable.roundresponsenegative));
        tv.setTextColor(Color.parseColor("#ffffff"));
        vibrator.vibrate(30);

    }

    private void populateReviewImage() {
    }

    private void disableAllRateSelected() {
        vibrator.vibrate(30);
        tv_rate_one.setBackground(getResources().getDrawable(R.drawable.roundborder));
        tv_rate_two.setBackground(getResources().getDrawable(R.drawable.roundborder));
        tv_rate_five.setBackground(getResources().getDrawable(R.drawable.roundborder));
        tv_rate_seven.setBackground(getResources().getDrawable(R.drawable.roundborder));
        tv_rate_ten.setBackground(getResources().getDrawable(R.drawable.roundborder));
        tv_rate_one.setTextColor(Color.parseColor("#9C27B0"));
        tv_rate_two.setTextColor(Color.parseColor("#9C27B0"));
        tv_rate_five.setTextColor(Color.parseColor("#9C27B0"));
        tv_rate_seven.setTextColor(Color.parseColor("#9C27B0"));
        tv_rate_ten.setTextColor(Color.parseColor("#9C27B0"));
    }


    /**
     * Stays on the same pager page. The category list animates out to the left and the reason list
     * comes in from the right, each animation started before its visibility change.
     */
    private void slideNextAnimation() {
        Animation outToNextScreen = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left);
        Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right1);
        ll_category_reject_container.startAnimation(outToNextScreen);
        ll_category_reject_container.setVisibility(View.GONE);
        ll_reject_reason_container.startAnimation(slide);
        ll_reject_reason_container.setVisibility(View.VISIBLE);

    }

    /**
     * Runs once per activity, from onCreate, so every profile in the session is shown the same
     * reason list. A failed request only logs, which leaves whatever list the field already held.
     */
    private void getReasonList() {
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        getApiData.getReasonData("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, "")).enqueue(new Callback<ReasonMaster>() {
            @Override
            public void onResponse(Call<ReasonMaster> call, Response<ReasonMaster> response) {
                Log.d("apiResponse", new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                if (response.body() != null) {
                    // A null body keeps the previous list. A new list replaces the reference
                    // rather than filling the old one, so a page already built gets an adapter
                    // over the new list.
                    reasonDataList = response.body().getData();
                    // Null until the first page has been inflated. In that case the page built
                    // later reads the new list from reasonDataList instead.
                    if (rv_profile_reject_reason != null) {
                        rv_profile_reject_reason.setAdapter(new ProfileRejectReasonAdapter(reasonDataList, mContext));
                    }
                }
            }

            @Override
            public void onFailure(Call<ReasonMaster> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
            }
        });
    }

    /**
     * Brings the profile card back after a decision that was not saved, so it can be given again.
     */
    private void showDecisionFailed() {
        // Only the card's visibility is restored. The page keeps its colours and whichever panel
        // was open, so a card with a failed reject reopens on the reason list and the choice can
        // be made again.
        rl_main_container.setVisibility(View.VISIBLE);
        Toast.makeText(mContext, getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
    }

    private void disableCatagory() {
        neutralAnsUpdateUi(ll_category_reason1, tv_category_reason1);
        neutralAnsUpdateUi(ll_category_reason2, tv_category_reason2);
        neutralAnsUpdateUi(ll_category_reason3, tv_category_reason3);
        neutralAnsUpdateUi(ll_category_reason4, tv_category_reason4);
    }

    /**
     * Slides the card out at once, before any reply, and posts the decision as string fields. For
     * example, accepting the profile with id 42 sends reason_id "0", status "accept" and user_id
     * "42", along with the current reject type. The card comes back only through
     * showDecisionFailed.
     */
    public void postReasonApi(int reason_Id, String status) {
        vibrator.vibrate(40);
        tv_loading.setText(getString(R.string.txt_hintnewProfile));
        tv_loading.setTextColor(Color.parseColor("#CE93D8"));
        Animation animationSlideLeft = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left);
        animationSlideLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        rl_main_container.startAnimation(animationSlideLeft);
        rl_main_container.setVisibility(View.GONE);
        animationSlideLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        HashMap<String, String> postParameter = new HashMap<String, String>();
        postParameter.put("reason_id", String.valueOf(reason_Id));
        postParameter.put("status", status);
        postParameter.put("type", rejectType);
        postParameter.put("user_id", String.valueOf(currentUserId));
        // Sends the same Bearer token header that every other request uses.
        getApiData.postProfileReason("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), postParameter).enqueue(new Callback<ReturnDataModel>() {
            @Override
            public void onResponse(Call<ReturnDataModel> call, Response<ReturnDataModel> response) {
                Log.d("apiResponse", new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                if (response.body() != null && response.body().isStatus()) {
                    // Only a body whose status is true loads the next profile. A false status,
                    // an empty body or a failure brings the card back.
                    loadNextContest();
                } else {
                    showDecisionFailed();
                }
            }

            @Override
            public void onFailure(Call<ReturnDataModel> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                // A network failure is handled like a refused decision: the card is shown again
                // with a retry message.
                showDecisionFailed();
            }
        });
    }

    /**
     * Supplies exactly one page per adapter instance. loadNextContest sets a new instance for each
     * profile, so the pager drops the old page and inflates a new one.
     */
    class CreateContestAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates without attaching to the container so that the page can be filled in first.
            // The view is then added by hand and returned as the page key.
            View stepOneView = layoutInflater.inflate(layoutList.get(0), container, false);
            executeStepOneLogic(stepOneView);

            new AutoPagerAdapter(competitionMediaList);
            container.addView(stepOneView);

            return stepOneView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added. Since the key is the view itself,
            // the cast always holds.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            // The page key is the view itself, so pages are matched by identity.
            return object == view;
        }

    }

    public class AutoPagerAdapter extends PagerAdapter {
        List<CompetitionMedia> mediaDataList = new ArrayList<>();

        public AutoPagerAdapter(List<CompetitionMedia> mediaData) {
            mediaDataList = mediaData;

        }

        @Override
        public int getCount() {
            return competitionMediaList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = getLayoutInflater().inflate(R.layout.custom_pager_image, container, false);
            ImageView compImage = view.findViewById(R.id.comp_image);
                ImageView iv_play = view.findViewById(R.id.iv_play);
                if (mediaDataList.get(position).getType().equals("video")) {
                    iv_play.setVisibility(View.VISIBLE);
                } else {
                    iv_play.setVisibility(View.GONE);
                }
                iv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PEVideoFragment pEVideoFragment = new PEVideoFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("uri", mediaDataList.get(position).getHref());
                        bundle.putString("videotype", "server");
                        pEVideoFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().add(R.id.container, pEVideoFragment).addToBackStack("video").commit();
                    }
                });
                Glide.with(compImage.getContext())
                        .load(mediaDataList.get(position).getThumb())
                        .into(new DrawableImageViewTarget(compImage));
                container.addView(view);
                return view;
            }


        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void onBackPressed() {
        // Fragments that were added with a back stack entry, such as the video player, are closed
        // one per back press before the exit dialog is ever offered.
        int backCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backCount > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(getString(R.string.txt_hintCloseprofilereview));
            // Yes closes the screen at once, without posting anything for the profile on display.
            builder.setPositiveButton(getString(R.string.txt_hintPreConYes), (dialog, which) -> finish());
            // The lambda reads the field when the button is tapped, and by then the field already
            // holds the dialog created on the next line.
            builder.setNegativeButton(getString(R.string.txt_hintPreConNo), (dialog, which) -> alertDialog.dismiss());
            alertDialog = builder.create();
            alertDialog.show();
            // AlertDialog creates its buttons only once the dialog is shown, so their colours are
            // set after show().
            Button yesButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button noButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            yesButton.setTextColor(Color.parseColor("#000000"));
            noButton.setTextColor(Color.parseColor("#000000"));
        }
    }


}

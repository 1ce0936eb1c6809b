/*
 * Runs a loop that shows one competition entry at a time for a reviewer to judge. loadNextContest
 * fetches an entry using the stored bearer token, saves its media, scores, title, icon and id in
 * fields, and installs a one-page adapter whose page executeStepOneLogic wires up. The reviewer
 * can answer the eligibility questions and tap one of five score buttons, or tap a reject reason.
 * postCompetitionReview then sends the verdict, and a 200 reply starts the next fetch. A fetch
 * that fails or returns a code other than 200 shows a no-data panel and closes the screen. The
 * click handlers and the post share the score, reviewStatus and remark fields, while
 * showNextContest stages the bottom bar and main container between entries.
 */
package com.velritro.bakbuckcaptain;

import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.velritro.bakbuckcaptain.Adapters.RulesAdapter;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.CompetitionMaster;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.CompetitionMedia;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.Score;
import com.velritro.bakbuckcaptain.Models.ReviewModels.AnswerData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.ChannelData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.OptionsData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.QuestionData;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Retrofit callbacks and Handler runnables below run on the main thread and read and write the
 * same fields and views as the click handlers. The order of loading, building the page, clicking
 * and posting therefore matters more than locking.
 */
public class ReviewCompetitionActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and used afterwards for resources, animations, the toast and the
     * back dialog.
     */
    private Context mContext;
    /**
     * Captured in onCreate so CreateContestAdapter can inflate the page when the ViewPager asks
     * for it.
     */
    private LayoutInflater layoutInflater;
    /**
     * Holds exactly one layout id, added in onCreate. CreateContestAdapter reads index 0, so the
     * id must be added before the first load installs the adapter, which onCreate's order
     * guarantees.
     */
    private List<Integer> layoutList = new ArrayList<>();
    private int PICK_IMAGE = 1;
    /**
     * ButterKnife fills this and the other annotated views in onCreate. They are null until
     * ButterKnife.bind runs.
     */
    @BindView(R.id.viewPager_container)
    ViewPager viewPager_container;

    @BindView(R.id.dots_indicator)
    DotsIndicator dots_indicator;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rl_bottom_bar;
    @BindView(R.id.rl_main_container)
    RelativeLayout rl_main_container;
    /**
     * Plain view fields like this one are found with findViewById in executeStepOneLogic. Each
     * rebuild of the page points them at the newest page's views, and they are null before the
     * first entry loads.
     */
    private TextView tv_channel_question, tv_question;
    private ImageView iv_question_image;
    private LinearLayout ll_step1_image_conatiner, ll_question_image_question, ll_reason_container;
    private LinearLayout ll_select_video, ll_select_image;
    private LinearLayout ll_step2_question1_container, ll_step2_question2_container, ll_step2_question3_container;
    /**
     * The shown entry count. It advances on each post, before the server replies, and goes back
     * when the post fails.
     */
    private int contest_counter = 1;
    @BindView(R.id.tv_contest_count)
    TextView tv_contest_count;
    private TextView tv_step1_ques1_yes, tv_step1_ques1_no;
    private TextView tv_step1_ques2_yes, tv_step1_ques2_no;
    private LinearLayout ll_submitReview, ll_userEligible_container, ll_eligible_yes, ll_eligible_no, ll_notEligible_container, ll_notEligible_yes, ll_notEligible_no;
    private TextView tv_rate_one, tv_rate_two, tv_rate_five, tv_rate_seven, tv_rate_ten;
    private ProgressBar progressBar_submitReview;
    private LinearLayout ll_rate_container;
    private TextView tv_competitionTitle;
    private ImageView iv_competitionIcon;
    /**
     * Starts true in onCreate and is cleared only by the okay button. While it is true, every
     * successful load opens the rules overlay again.
     */
    private boolean isClicked;
    private CardView card_preview_option_image1, card_preview_option_image2, card_preview_option_image3, card_preview_option_image4;
    private LinearLayout ll_preview_mcqtext, ll_preview_mcqimage, ll_preview_numeric;
    private ImageView iv_mcq_image_preview_1, iv_mcq_image_preview_2, iv_mcq_image_preview_3, iv_mcq_image_preview_4;
    private TextView tv_preview_mcqtext_option1, tv_preview_mcqtext_option2, tv_preview_mcqtext_option3, tv_preview_mcqtext_option4;
    private EditText et_preview_numeric;
    private ImageView iv_option_selection_1, iv_option_selection_2, iv_option_selection_3, iv_option_selection_4;
    private CardView card_contest_preview_option1, card_contest_preview_option2, card_contest_preview_option3, card_contest_preview_option4;
    private boolean CONTEST_ACCEPT_SELECTED = false;
    private TextView tv_easy, tv_medium, tv_hard, tv_answer_description;
    private String CONTEST_DIFFICULTY = "";
    private String CONTEST_INTERESTING = "";
    @BindView(R.id.rvRules)
    RecyclerView rvRules;
    private String rules = "";
    private ImageView iv_info_rules;
    private RelativeLayout rl_media_container;
    private String iconUrl;
    /**
     * The id of the loaded entry. postCompetitionReview sends it as type_id.
     */
    private int entryId;
    /**
     * The score that gets posted. The reject handlers set it to "0", and the rate buttons set it
     * to the text shown on the tapped button.
     */
    private String score;
    private ImageView iv_delete_media;
    /**
     * Set to "accept" by the submit button or "reject" by a reject reason, and posted as status.
     */
    private String reviewStatus;
    /**
     * Only the reject handlers set this. It goes back to null after a post succeeds or fails, so
     * the next entry's accept does not send an old rejection reason.
     */
    private String remark = null;
    /**
     * Both lists are replaced by each load. executeStepOneLogic reads scoreList at indices 0 to 4,
     * so a response with fewer than five scores throws there.
     */
    List<CompetitionMedia> competitionMediaList = new ArrayList<>();
    List<Score> scoreList = new ArrayList<>();
    private CompetitionMedia competitionMedia;
    private CompetitionMaster competitionMaster;
    /**
     * Found in the page layout by executeStepOneLogic and given a media adapter by
     * CreateContestAdapter.
     */
    private AutoScrollViewPager autoViewPager;
    private String competitionTitle;
    private ImageView iv_step2_question_image;
    RequestOptions requestOptions;
    private ImageView iv_step4_question_image;
    private TextView tv_step4_question, tv_step_question;
    @BindView(R.id.tv_top_contest_count)
    TextView tv_top_contest_count;
    @BindView(R.id.ll_submit_contest)
    LinearLayout ll_submit_contest;
    @BindView(R.id.tv_okay)
    TextView tv_okay;
    @BindView(R.id.rl_rules_container)
    RelativeLayout rl_rules_container;
    @BindView(R.id.rl_rule_overlay)
    RelativeLayout rl_rule_overlay;
    @BindView(R.id.tv_loading)
    TextView tv_loading;

    private SharedPreferences sharedPreferences;
    private boolean QUESTION_UNDERSTANDABLE, QUESTION_SPELLING_ERROR, QUESTION_IMAGE_VISIBILITY, QUESTION_CHANNEL_RELEVANCE;
    private boolean OPTION_RELEVANCE, OPTION_SPELLING_ERROR, OPTION_IMAGE_VISIBILITY;
    private boolean ANSWER_STATUS;
    private boolean ANSWER_DESCRIPTION_RELEVANCE, ANSWER_DESCRIPTION_UNDERSTANDABLE, ANSWER_DESCRIPTION_SPELLING_ERROR;
    private boolean CONTEST_ACCEPT;
    private String CONTEST_ANSWER_STATUS = "";
    private boolean questionMediaExists;
    private Vibrator vibrator;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private static final String CONTEST_FORMAT_MCQIMAGE = "mcq-image";
    private static final String CONTEST_FORMAT_NUMERIC = "numeric";
    private static final String CONTEST_FORMAT_DATE = "date";
    private static final String CONTEST_FORMAT_TIME = "time";
    private static final String CONTEST_FORMAT_RANGE = "slider";
    private static final String CONTEST_FORMAT_MCQTEXT = "mcq-text";
    private static final String CONTEST_FORMAT_REORDER = "reorder-text";


    private ChannelData channelData;
    private QuestionData questionData;
    private AnswerData answerData;
    private OptionsData optionsData;
    private int currentQuestionId;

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
        // the layout inflates with Hindi resources.
        setContentView(R.layout.activity_competition_review);

        // Binding has to come after setContentView so that the annotated ids exist in the inflated
        // layout.
        ButterKnife.bind(this);
        mContext = this;
        layoutInflater = this.getLayoutInflater();

        // Used for short taps of 30 ms and a 40 ms buzz when a verdict is posted.
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

        // Every API call reads the user token from these preferences and sends it as "Bearer "
        // plus the token.
        sharedPreferences = getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);

        // The contest placeholder drawable is set for both the loading state and the error state
        // of these options.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_contest_placeholder);
        requestOptions.error(R.drawable.icon_contest_placeholder);

        // Starting with true makes the first loaded entry open the rules overlay. The okay
        // listener clears it, hides the overlay, and stops later loads from reopening it.
        isClicked = true;
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClicked = false;
                rl_rule_overlay.setVisibility(View.GONE);
                rl_rules_container.setVisibility(View.GONE);
            }
        });
        // The ViewPager only ever shows this one page layout.
        layoutList.add(R.layout.activity_review_competition);
        // The adapter reports a single page, so this limit keeps no extra pages beyond that one.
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

        // Everything else on the screen follows from the callback of this first fetch.
        loadNextContest();
    }

    /**
     * Called from CreateContestAdapter.instantiateItem with the freshly inflated page. It looks up
     * every view into the fields and wires all the handlers, and it has to run before the media
     * pager is set because it assigns autoViewPager. The flow starts at the not-eligible question.
     * Answering no moves to the eligibility question, where yes opens the rating row and no opens
     * the reject reasons.
     */
    private void executeStepOneLogic(View view) {
        ll_step1_image_conatiner = view.findViewById(R.id.ll_step1_image_conatiner);
        ll_question_image_question = view.findViewById(R.id.ll_question_image_question);
        tv_channel_question = view.findViewById(R.id.tv_channel_question);
        tv_question = view.findViewById(R.id.tv_question);
        iv_question_image = view.findViewById(R.id.iv_question_image);
        ScrollView scrollView = view.findViewById(R.id.scrollview_step1);

        progressBar_submitReview = view.findViewById(R.id.progressBar_submitReview);

        autoViewPager = view.findViewById(R.id.autoViewPager);

        tv_rate_one = view.findViewById(R.id.tv_rate_one);
        tv_rate_two = view.findViewById(R.id.tv_rate_two);
        tv_rate_five = view.findViewById(R.id.tv_rate_five);
        tv_rate_seven = view.findViewById(R.id.tv_rate_seven);
        tv_rate_ten = view.findViewById(R.id.tv_rate_ten);

        //Reject Options
        LinearLayout ll_reject_container = view.findViewById(R.id.ll_reject_container);
        tv_step1_ques2_no = view.findViewById(R.id.tv_step1_ques2_no);
        tv_step1_ques2_yes = view.findViewById(R.id.tv_step1_ques2_yes);
        iv_competitionIcon = view.findViewById(R.id.iv_competitionIcon);
        tv_competitionTitle = view.findViewById(R.id.tv_competitionTitle);
        iv_info_rules = view.findViewById(R.id.iv_info_rules);
        // Loads the competition icon URL stored by the last fetch.
        Glide.with(iv_competitionIcon.getContext()).load(iconUrl).into(iv_competitionIcon);
        // The five buttons take their labels from the server's scores in order, whatever their
        // names suggest. The label is also the value posted, so tapping tv_rate_five posts
        // scoreList.get(2)'s value.
        tv_rate_one.setText(scoreList.get(0).getValue());
        tv_rate_two.setText(scoreList.get(1).getValue());
        tv_rate_five.setText(scoreList.get(2).getValue());
        tv_rate_seven.setText(scoreList.get(3).getValue());
        tv_rate_ten.setText(scoreList.get(4).getValue());

        tv_competitionTitle.setText(competitionTitle);

        TextView tv_rules = view.findViewById(R.id.tv_rules);
        TextView tv_incomplete = view.findViewById(R.id.tv_incomplete);
        TextView tv_offensive = view.findViewById(R.id.tv_offensive);
        tv_step1_ques1_yes = view.findViewById(R.id.tv_step1_ques1_yes);
        tv_step1_ques1_no = view.findViewById(R.id.tv_step1_ques1_no);
        ll_submitReview = view.findViewById(R.id.ll_submitReview);
        ll_userEligible_container = view.findViewById(R.id.ll_userEligible_container);
        ll_eligible_yes = view.findViewById(R.id.ll_eligible_yes);
        ll_eligible_no = view.findViewById(R.id.ll_eligible_no);
        ll_notEligible_container = view.findViewById(R.id.ll_notEligible_container);
        ll_notEligible_yes = view.findViewById(R.id.ll_notEligible_yes);
        ll_notEligible_no = view.findViewById(R.id.ll_notEligible_no);
        ll_rate_container = view.findViewById(R.id.ll_rate_container);

        // Reopens the rules overlay on demand. The okay button closes it again.
        iv_info_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_rules_container.setVisibility(View.VISIBLE);
                rl_rule_overlay.setVisibility(View.VISIBLE);
            }

        });

        // Marks yes as chosen, then swaps the eligibility question for the rating row so a score
        // can be picked.
        ll_eligible_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positiveAnsUpdateUi(ll_eligible_yes, tv_step1_ques1_yes);
                ll_userEligible_container.setVisibility(View.GONE);
                ll_rate_container.setVisibility(View.VISIBLE);

            }
        });

        // Marks no as chosen and shows the reject reasons under the question. Nothing is posted
        // until a reason is tapped.
        ll_eligible_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(30);
                ll_eligible_no.setBackground(getResources().getDrawable(R.drawable.roundresponsenegative));
                tv_step1_ques1_no.setTextColor(Color.parseColor("#ffffff"));
                ll_reject_container.setVisibility(View.VISIBLE);
            }
        });

        // Marked for API 23 because disableUiChanges calls Context.getColor. It resets both
        // not-eligible buttons first, so only yes ends up styled as negative before the reject
        // reasons appear.
        ll_notEligible_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                vibrator.vibrate(30);
                disableUiChanges();
                ll_reject_container.setVisibility(View.VISIBLE);
                ll_notEligible_yes.setBackground(getResources().getDrawable(R.drawable.roundresponsenegative));
                tv_step1_ques2_yes.setTextColor(Color.WHITE);
            }
        });

        // Resets both buttons, then replaces the not-eligible question with the eligibility
        // question.
        ll_notEligible_no.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                vibrator.vibrate(30);
                disableUiChanges();
                ll_notEligible_container.setVisibility(View.GONE);
                ll_userEligible_container.setVisibility(View.VISIBLE);
            }
        });

        // Each reject reason sets score "0", status "reject" and its own fixed remark, highlights
        // itself, and posts at once with no confirmation step. The three handlers differ only in
        // the remark text.
        tv_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = "0";
                reviewStatus = "reject";
                remark = "Rules not followed";
                selectUiChange(tv_rules);
                postCompetitionReview();
            }
        });

        tv_incomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = "0";
                reviewStatus = "reject";
                remark = "Incomplete entry / media";
                selectUiChange(tv_incomplete);
                postCompetitionReview();
            }
        });

        tv_offensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = "0";
                reviewStatus = "reject";
                remark = "Offensive Content";
                selectUiChange(tv_offensive);
                postCompetitionReview();
            }
        });

        // Each rate button first clears all five through disableAllRateSelected so that only one
        // looks selected. It then styles itself, stores its text as the score and shows the submit
        // button. Tapping another button replaces the score.
        tv_rate_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAllRateSelected();
                tv_rate_one.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
                tv_rate_one.setTextColor(Color.parseColor("#ffffff"));
                score = tv_rate_one.getText().toString();
                ll_submitReview.setVisibility(View.VISIBLE);
            }
        });

        tv_rate_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAllRateSelected();
                score = tv_rate_two.getText().toString();
                tv_rate_two.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
                tv_rate_two.setTextColor(Color.parseColor("#ffffff"));
                ll_submitReview.setVisibility(View.VISIBLE);
            }
        });

        tv_rate_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAllRateSelected();
                score = tv_rate_five.getText().toString();
                tv_rate_five.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
                tv_rate_five.setTextColor(Color.parseColor("#ffffff"));
                ll_submitReview.setVisibility(View.VISIBLE);
            }
        });

        tv_rate_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAllRateSelected();
                score = tv_rate_seven.getText().toString();
                tv_rate_seven.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
                tv_rate_seven.setTextColor(Color.parseColor("#ffffff"));
                ll_submitReview.setVisibility(View.VISIBLE);
            }
        });


        tv_rate_ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAllRateSelected();
                score = tv_rate_ten.getText().toString();
                tv_rate_ten.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
                tv_rate_ten.setTextColor(Color.parseColor("#ffffff"));
                ll_submitReview.setVisibility(View.VISIBLE);
            }
        });

        // The submit button only appears after a score button has been tapped, so score holds the
        // last tapped label when the verdict is accepted.
        ll_submitReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewStatus = "accept";
                // Hidden again when the reply comes or the post fails.
                progressBar_submitReview.setVisibility(View.VISIBLE);
                postCompetitionReview();
            }
        });
    }

    private void populateReviewImage() {

    }
    /**
     * Puts both not-eligible answer buttons back to the bordered style with primary-colour text,
     * ready for a new highlight.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void disableUiChanges() {
        ll_notEligible_no.setBackground(mContext.getResources().getDrawable(R.drawable.roundborder));
        tv_step1_ques2_no.setTextColor(mContext.getColor(R.color.contest_primaryColor));
        ll_notEligible_yes.setBackground(mContext.getResources().getDrawable(R.drawable.roundborder));
        tv_step1_ques2_yes.setTextColor(mContext.getColor(R.color.contest_primaryColor));
    }

    /**
     * Only highlights the tapped reason. The others are left unreset because the post follows
     * straight away.
     */
    private void selectUiChange(TextView textView) {
        textView.setBackground(getDrawable(R.drawable.roundresponsepositive));
        textView.setTextColor(Color.parseColor("#ffffff"));

    }

    /**
     * Sends a detailed verdict as nested JSON for currentQuestionId, with the same slide-out and
     * counter increment as postCompetitionReview. On a 200 reply it loads the next entry. A
     * failure or any other code is only logged, and the counter stays where it was moved.
     */
    private void submitReview() {
        tv_loading.setText(getString(R.string.txt_hintLoadingContest3));
        tv_loading.setTextColor(Color.parseColor("#CE93D8"));
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        rl_main_container.startAnimation(animation);
        rl_main_container.setVisibility(View.GONE);
        contest_counter = contest_counter + 1;
        tv_contest_count.setText("" + contest_counter);
        tv_top_contest_count.setText(contest_counter + " / 10");

        animation.setAnimationListener(new Animation.AnimationListener() {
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

        // Create Request Model of Review Submission
        JSONObject requestModel = new JSONObject();
        JSONObject questionObject = new JSONObject();
        JSONObject optionObject = new JSONObject();
        JSONObject answerObject = new JSONObject();
        JSONObject answerDescription = new JSONObject();
        JSONObject ratingObject = new JSONObject();

        try {
            questionObject.put("understandable", QUESTION_UNDERSTANDABLE);
            questionObject.put("spellingMistake", QUESTION_SPELLING_ERROR);
            questionObject.put("imageVisible", QUESTION_IMAGE_VISIBILITY);
            optionObject.put("related", OPTION_RELEVANCE);
            optionObject.put("spellingMistake", OPTION_SPELLING_ERROR);
            optionObject.put("imageVisible", OPTION_IMAGE_VISIBILITY);
            answerObject.put("correct", CONTEST_ANSWER_STATUS);
            answerDescription.put("related", ANSWER_DESCRIPTION_RELEVANCE);
            answerDescription.put("understandable", ANSWER_DESCRIPTION_UNDERSTANDABLE);
            answerDescription.put("spellingMistake", ANSWER_DESCRIPTION_SPELLING_ERROR);
            ratingObject.put("difficulty", CONTEST_DIFFICULTY);
            ratingObject.put("interesting", CONTEST_INTERESTING);

            requestModel.put("channelRelated", QUESTION_CHANNEL_RELEVANCE);
            requestModel.put("question", questionObject);
            requestModel.put("options", optionObject);
            requestModel.put("answer", answerObject);
            requestModel.put("answerDescription", answerDescription);
            requestModel.put("rate", ratingObject);
            requestModel.put("accept", CONTEST_ACCEPT);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        GetApiData apiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // The question id travels as a separate argument next to the JSON body.
        Call<JSONObject> call = apiData.reviewQuestionSubmit("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""),
                requestModel, currentQuestionId);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Pretty-prints the reply body to the debug log before checking the code.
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
     * Fetches the next entry to review. On a 200 reply with a body, it refreshes the rules list,
     * stores the entry data, installs a new one-page adapter and plays the entry-in animation. A
     * 200 reply with a null body does nothing, so the screen stays as it was.
     */
    private void loadNextContest() {
        GetApiData apiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        Call<CompetitionMaster> call = apiData.getCompetitionReview("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
        call.enqueue(new Callback<CompetitionMaster>() {
            @Override
            public void onResponse(Call<CompetitionMaster> call, Response<CompetitionMaster> response) {
                Log.d("apiResponse", new GsonBuilder().setPrettyPrinting().create().toJson(response.body()) + "code----" + response.code());
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Only opens the rules overlay while the okay button has not been tapped
                        // yet.
                        if (isClicked) {
                            rl_rules_container.setVisibility(View.VISIBLE);
                            rl_rule_overlay.setVisibility(View.VISIBLE);
                        }
                        // The rules list gets a fresh layout manager and adapter for each entry,
                        // because the rules come with each response.
                        rvRules.setLayoutManager(new LinearLayoutManager(mContext));
                        RulesAdapter adapter = new RulesAdapter(response.body().getData().getRules(), mContext);
                        rvRules.setAdapter(adapter);

                        // Media, scores, title, icon and id must be stored before setAdapter
                        // below, because building the page reads them.
                        competitionMediaList = response.body().getData().getMedia();
                        scoreList = response.body().getData().getScores();
                        competitionTitle = response.body().getData().getTitle().toString();
                        iconUrl = response.body().getData().getIcon();
                        entryId = response.body().getData().getId();

                        // A new adapter instance makes the ViewPager drop the old page and rebuild
                        // it, which runs executeStepOneLogic again with the data just stored.
                        CreateContestAdapter contestAdapter = new CreateContestAdapter();
                        viewPager_container.setAdapter(contestAdapter);
                        // The dots indicator is reattached to each new adapter. With one page it
                        // shows a single dot.
                        dots_indicator.setViewPager(viewPager_container);
                        showNextContest();
                    }
                } else {
                    showNoDataAndClose();
                }
            }

            // A failed load is logged and, like any code other than 200, shows the no-data panel
            // and closes the screen after 3000 ms.
            @Override
            public void onFailure(Call<CompetitionMaster> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                showNoDataAndClose();
            }
        });

    }

    /**
     * Shows the no-data panel and closes the screen after 3000 ms.
     */
    private void showNoDataAndClose() {
        // The panel slides in from the right, and the screen closes whether or not the user
        // touches anything.
        rl_no_data.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
        rl_no_data.startAnimation(animation);
        // The no-argument Handler uses the calling thread's looper, which is the main thread here
        // because Retrofit delivers its callbacks there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    /**
     * Stages the entry-in sequence as a chain of delays and animation-end callbacks. After 300 ms
     * the bottom bar slides up. 1000 ms after that ends, the container shows with a bounce, and
     * 300 ms after the bounce ends it makes a final slide. 300 ms after that, the bar slides down
     * and hides, for 1900 ms of waiting plus the length of each animation.
     */
    private void showNextContest() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rl_bottom_bar.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up2);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                rl_bottom_bar.startAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Animation bounceAnimation;
                                // The vibration marks the moment the entry card appears.
                                vibrator.vibrate(30);
                                rl_main_container.setVisibility(View.VISIBLE);
                                bounceAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up_semi);
                                // Fill-after keeps the container at the bounce's end position
                                // until clearAnimation resets it just before the final slide.
                                bounceAnimation.setFillAfter(true);
                                bounceAnimation.setInterpolator(new BounceInterpolator());
                                rl_main_container.setAnimation(bounceAnimation);
                                bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Clearing the held bounce first stops the next
                                                // animation from starting on top of the filled-after
                                                // transform.
                                                rl_main_container.clearAnimation();
                                                Animation animationFinal = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up);
                                                animationFinal.setInterpolator(new AccelerateDecelerateInterpolator());
                                                rl_main_container.setAnimation(animationFinal);
                                                animationFinal.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        Handler handler = new Handler();
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Animation bottomDown;
                                                                bottomDown = AnimationUtils.loadAnimation(mContext, R.anim.bottom_down);
                                                                // The bar starts its slide-down and is marked GONE
                                                                // right away, so it no longer takes part in layout
                                                                // after this point.
                                                                rl_bottom_bar.startAnimation(bottomDown);
                                                                rl_bottom_bar.setVisibility(View.GONE);
                                                            }
                                                        }, 300);
                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }
                                                });
                                            }
                                        }, 300);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }
                                });
                            }
                        }, 1000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }, 300);
    }

    /**
     * Posts the accept or reject verdict for the current entry. The counter advances and the
     * container slides out before the reply. The next entry loads only on a 200 response; any
     * other outcome brings the entry back.
     */
    private void postCompetitionReview() {
        // A 40 ms buzz, slightly longer than the 30 ms taps, signals that the verdict was sent.
        vibrator.vibrate(40);
        // While the next entry loads, the loading text switches to the new-competition hint.
        tv_loading.setText(getString(R.string.txt_hintnewCompetation));
        tv_loading.setTextColor(Color.parseColor("#CE93D8"));
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        rl_main_container.startAnimation(animation);
        rl_main_container.setVisibility(View.GONE);
        // The counter moves before the server answers and moves back if the post fails. Starting
        // from 1, the first post shows 2 / 10. The 10 is a fixed label, and the counter
        // is not capped.
        contest_counter = contest_counter + 1;
        tv_contest_count.setText("" + contest_counter);
        tv_top_contest_count.setText(contest_counter + " / 10");

        animation.setAnimationListener(new Animation.AnimationListener() {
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

        // Post request arguments
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "competition_entry");
        param.put("type_id", String.valueOf(entryId));
        param.put("status", reviewStatus);
        param.put("score", score);
        // The remark is included only for a reject, wrapped as {remark:"..."} by string
        // concatenation.
        if (remark != null) {
            param.put("remark", "{remark:\"" + remark + "\"}");
        }

        GetApiData apiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        Call<JSONObject> call = apiData.postCompetitionReview("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""),
                param);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Only an exact 200 counts as success. Every other code goes through
                // showPostFailed, the same path as a network failure.
                if (response.code() == 200) {
                    progressBar_submitReview.setVisibility(View.GONE);
                    // Clearing the remark here keeps a rejection reason from riding along on the
                    // next entry's post.
                    remark = null;
                    loadNextContest();
                } else {
                    showPostFailed();
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                showPostFailed();
            }
        });

    }

    /**
     * Brings the entry back after a post that failed, with the counter as it was and no remark, so
     * the reviewer can give the verdict again.
     */
    private void showPostFailed() {
        // The progress bar was shown by the submit button. Hiding it here also covers reject
        // posts, where it was never shown.
        progressBar_submitReview.setVisibility(View.GONE);
        remark = null;
        // This undoes the early increment. A post made while 3 / 10 was shown moves it to 4 / 10,
        // and a failure brings it back to 3 / 10.
        contest_counter = contest_counter - 1;
        tv_contest_count.setText("" + contest_counter);
        tv_top_contest_count.setText(contest_counter + " / 10");
        // The container was hidden by the slide-out, and it comes back without an animation,
        // keeping the selections already made on the page.
        rl_main_container.setVisibility(View.VISIBLE);
        Toast.makeText(mContext, getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives a chosen answer the positive background and white text, plus a 30 ms tap.
     */
    private void positiveAnsUpdateUi(LinearLayout ll, TextView txtView) {
        ll.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
        txtView.setTextColor(Color.WHITE);
        vibrator.vibrate(30);
    }

    private void neutralAnsUpdateUi(LinearLayout ll, TextView txtView) {
        ll.setBackground(getResources().getDrawable(R.drawable.roundborder));
        txtView.setTextColor(getResources().getColor(R.color.contest_primaryColorDark));
    }

    private void neagtiveAnsUpdateUi(LinearLayout ll, TextView txtView) {
        ll.setBackground(getResources().getDrawable(R.drawable.roundresponsenegative));
        txtView.setTextColor(Color.WHITE);
        vibrator.vibrate(30);
    }

    /**
     * Puts all five score buttons back to the bordered style with purple text, with one 30 ms tap.
     * Each rate handler then only has to style the button it owns.
     */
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Pages through the entry's media thumbnails, one page per item. Its count comes from the
     * activity's competitionMediaList, the same list CreateContestAdapter passes in when it builds
     * this adapter.
     */
    public class AutoPagerAdapter extends PagerAdapter {

        List<CompetitionMedia> mediaDataList = new ArrayList<>();

        public AutoPagerAdapter(List<CompetitionMedia> mediaList) {
            this.mediaDataList = mediaList;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The layout is inflated without attaching it, because the pager contract has
            // instantiateItem add the view itself and return it as the page key.
            View view = getLayoutInflater().inflate(R.layout.custom_pager_image, container, false);
            ImageView sliderImageView = (ImageView) view.findViewById(R.id.comp_image);
            ImageView videoplay_button = (ImageView) view.findViewById(R.id.iv_play);
            // Only items whose type equals "video" show the play button. Every other type shows
            // just the thumbnail.
            if (mediaDataList.get(position).getType().equals("video")) {
                videoplay_button.setVisibility(View.VISIBLE);
            } else {
                videoplay_button.setVisibility(View.GONE);
            }

            videoplay_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video opens as a fragment over R.id.container, given the media href as
                    // "uri" and "server" as "videotype".
                    PEVideoFragment fragment = new PEVideoFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("uri", mediaDataList.get(position).getHref());
                    arguments.putString("videotype", "server");
                    fragment.setArguments(arguments);

                    // Adding to the back stack under "video" is what lets onBackPressed close the
                    // video instead of asking to leave the screen.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, fragment)
                            .addToBackStack("video")
                            .commit();
                }
            });

            // Only the thumbnail is loaded here. The full media is opened only through the play
            // button.
            Glide.with(sliderImageView.getContext()).load(mediaDataList.get(position).getThumb()).into(new DrawableImageViewTarget(sliderImageView));
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return competitionMediaList.size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem returned, which isViewFromObject identifies by
            // reference.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return o == view;
        }
    }

    /**
     * Back first closes any open fragment, such as a playing video. Only when the back stack is
     * empty does it ask whether to leave, and yes finishes the activity while no just dismisses
     * the dialog.
     */
    @Override
    public void onBackPressed() {

        // popBackStackImmediate removes the fragment right away rather than on a later pass, so
        // the video disappears before this handler returns.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.create();
            alertDialog.setMessage(getString(R.string.txt_hintClosereview));
            alertDialog.setPositiveButton(getString(R.string.txt_hintLogoutYes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.setNegativeButton(getString(R.string.txt_hintLogoutNo), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }


    /**
     * Supplies the single review page. Each call to instantiateItem inflates the page, wires it
     * with the currently stored entry data, and starts the media slideshow.
     */
    class CreateContestAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = layoutInflater.inflate(layoutList.get(0), container, false);

            // This must run before the next lines, because it assigns autoViewPager from the newly
            // inflated view and reads scoreList, competitionTitle and iconUrl.
            executeStepOneLogic(view);

            // The media adapter is built from the list stored by the latest load, and
            // auto-scrolling starts as soon as it is set.
            AutoPagerAdapter autoPagerAdapter = new AutoPagerAdapter(competitionMediaList);
            autoViewPager.setAdapter(autoPagerAdapter);
            autoViewPager.startAutoScroll();
            container.addView(view);
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // One page per entry. Moving to a new entry replaces the adapter rather than adding
            // pages.
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the inflated view itself, so a reference comparison identifies it.
            return object == view;
        }
    }

}

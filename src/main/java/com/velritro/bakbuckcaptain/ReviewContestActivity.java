/*
 * Walks a user through judging one contest question on a four-page ViewPager, then posts the
 * verdicts and fetches the next question. loadNextContest stores the fetched question, channel,
 * options and answer in fields, clears the per-contest gate flags and installs a new
 * CreateContestAdapter, which builds each page with one step method. Yes/no handlers store
 * booleans for the posted JSON and set CHECK_ strings; once a page's gated answers are all set,
 * moveStepUp swipes forward. The last page's submit calls submitReview, which calls
 * loadNextContest on a 200 reply and otherwise shows the same question again.
 */
package com.velritro.bakbuckcaptain;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.ReviewModels.AnswerData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.ChannelData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.OptionsData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.QuestionData;
import com.velritro.bakbuckcaptain.Models.ReviewModels.ReviewMaster;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;
import net.gotev.speech.ui.SpeechProgressView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ReviewContestActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate. Animations, toasts, the back dialog and the option-image
     * loads use it, while question and channel image loads go through its application context
     * instead.
     */
    private Context mContext;
    /**
     * Cached in onCreate and used by CreateContestAdapter.instantiateItem to inflate every page,
     * so it must be set before the first adapter is installed.
     */
    private LayoutInflater layoutInflater;
    /**
     * Page layouts by adapter position: 0 step1, 1 step2, 2 step4, 3 step5.
     * CreateContestAdapter.getCount returns a fixed 4, instantiateItem reads
     * layoutList.get(position), and its position switch pairs each entry with one builder, so this
     * list, the count and the switch must change together.
     */
    private List<Integer> layoutList = new ArrayList<>();
    /**
     * Opened in onCreate and only read for the user token that both network calls send as a Bearer
     * header.
     */
    private SharedPreferences sharedPreferences;

    private int PICK_IMAGE = 1;
    /**
     * Source of the haptic taps: 30 ms on answer highlights, on submit and when a new question is
     * revealed, 20 ms on the difficulty and interest chips.
     */
    private Vibrator vibrator;
    /**
     * The number shown on both counter views, starting at 1. The submit handler adds one before
     * the reply arrives and showSubmitFailed takes it back, so after a failed post the number is
     * what it was before the tap. The " / 10" shown beside it is display text only; nothing in
     * this class stops at ten.
     */
    private int contest_counter = 1;

    /**
     * Values of answerData.getType() that choose which answer preview steps 2 and 5 fill in. date,
     * time and slider answers are shown exactly like numeric ones, as raw text in the numeric
     * field; a type matching none of these constants leaves every preview view untouched.
     */
    private static final String CONTEST_FORMAT_REORDER = "reorder-text";
    private static final String CONTEST_FORMAT_MCQTEXT = "mcq-text";
    private static final String CONTEST_FORMAT_MCQIMAGE = "mcq-image";
    private static final String CONTEST_FORMAT_DATE = "date";
    private static final String CONTEST_FORMAT_TIME = "time";
    private static final String CONTEST_FORMAT_NUMERIC = "numeric";
    private static final String CONTEST_FORMAT_RANGE = "slider";

    /**
     * Set true by either choice of the final accept question and cleared by loadNextContest. The
     * submit button refuses to post while it is false, so CONTEST_ACCEPT is only sent after an
     * explicit yes or no for the current question.
     */
    private boolean CONTEST_ACCEPT_SELECTED = false;
    /**
     * The accept verdict posted at the root as accept: true after a yes tap, false after a no tap.
     */
    private boolean CONTEST_ACCEPT = false;

    /**
     * Review answers sent by submitReview. Each starts false and is overwritten by the matching
     * yes/no tap, so an unanswered question is sent as false. loadNextContest resets the CHECK_*
     * flags and the final page's choices, not these, so these keep the previous contest's values
     * until they are tapped again.
     */
    private boolean QUESTION_CHANNEL_RELEVANCE = false;
    private boolean QUESTION_UNDERSTANDABLE = false;
    private boolean QUESTION_SPELLING_ERROR = false;
    private boolean QUESTION_IMAGE_VISIBILITY = false;

    /**
     * Option verdicts from page 1. related, spellingMistake and imageVisible go under options in
     * the posted JSON, but OPTION_CAN_CHANGE is posted inside answerDescription as
     * optionCanChange.
     */
    private boolean OPTION_RELEVANCE = false;
    private boolean OPTION_SPELLING_ERROR = false;
    private boolean OPTION_IMAGE_VISIBILITY = false;
    private boolean OPTION_CAN_CHANGE = false;

    private boolean ANSWER_STATUS = false;

    /**
     * Answer-description verdicts from page 2, posted under answerDescription as related,
     * understandable and spellingMistake.
     */
    private boolean ANSWER_DESCRIPTION_RELEVANCE = false;
    private boolean ANSWER_DESCRIPTION_UNDERSTANDABLE = false;
    private boolean ANSWER_DESCRIPTION_SPELLING_ERROR = false;

    /**
     * Set by the last step-2 question to one of four literal strings ("yes", "no", "dont know",
     * "mutiple answers") and posted exactly as written as answer.correct. The page-1 gate does not
     * advance until one of those choices also sets CHECK_STEP2_LAST_OPTION.
     */
    private String CONTEST_ANSWER_STATUS = "";
    /**
     * Chosen on the final page and posted under rate. An empty string means not chosen and blocks
     * the submit button; loadNextContest empties both for each new question, and
     * disableDifficultSelection also empties CONTEST_DIFFICULTY.
     */
    private String CONTEST_DIFFICULTY = "";
    private String CONTEST_INTERESTING = "";
    /**
     * true when the current question has media, meaning its type is not "none". loadNextContest
     * sets it right after setAdapter; the step-1 handlers read it only at tap time, so they see
     * the current question's value. It decides whether step 1 waits for three answers or four
     * before advancing.
     */
    private boolean questionMediaExists;

    /**
     * Holds the four pages. A new adapter is set for every question, which rebuilds every page
     * together with its click handlers.
     */
    @BindView(R.id.viewPager_container)
    ViewPager viewPager_container;

    @BindView(R.id.dots_indicator)
    DotsIndicator dots_indicator;

    /**
     * Shows contest_counter as a bare number; tv_top_contest_count below shows the same value with
     * the " / 10" suffix.
     */
    @BindView(R.id.tv_contest_count)
    TextView tv_contest_count;

    @BindView(R.id.tv_top_contest_count)
    TextView tv_top_contest_count;

    @BindView(R.id.ll_submit_contest)
    LinearLayout ll_submit_contest;

    private ImageView iv_delete_media, iv_question_image, iv_option_selection_1, iv_option_selection_2, iv_option_selection_3, iv_option_selection_4;
    private LinearLayout ll_select_video, ll_select_image;
    private CardView card_contest_preview_option1, card_contest_preview_option2, card_contest_preview_option3, card_contest_preview_option4;
    private CardView card_preview_option_image1, card_preview_option_image2, card_preview_option_image3, card_preview_option_image4;

    private RelativeLayout rl_media_container;
    /**
     * Id of the question on screen, copied from the fetch reply and passed to reviewQuestionSubmit
     * so the posted verdicts attach to this question.
     */
    private int currentQuestionId;

    /**
     * Shared placeholder and error image for the question and option loads on pages 0 to 2. Built
     * in onCreate before any page can be instantiated.
     */
    RequestOptions requestOptions;
    /**
     * The fetched question's parts, replaced on every successful fetch. The page builders read
     * them while the new adapter builds its pages, so they must be assigned before setAdapter.
     */
    private ChannelData channelData;
    private QuestionData questionData;
    private OptionsData optionsData;
    private AnswerData answerData;

    /**
     * Step-2 views, reassigned each time executeStepTwoLogic builds a page, so they always point
     * at the newest adapter's page 1.
     */
    private LinearLayout ll_future_change_yes, ll_future_change_no, ll_step2_question2_container, ll_step2_question3_container, ll_step2_question4_container, ll_step2_question1_container;
    private TextView tv_future_yes, tv_future_no;
    private TextView tv_step_question, tv_preview_mcqtext_option1, tv_preview_mcqtext_option2, tv_preview_mcqtext_option3, tv_preview_mcqtext_option4;
    private EditText et_preview_numeric, et_reject_comment;
    private LinearLayout ll_preview_mcqimage, ll_preview_mcqtext, ll_preview_numeric;
    private ImageView iv_mcq_image_preview_1, iv_mcq_image_preview_2, iv_mcq_image_preview_3, iv_mcq_image_preview_4;

    private LinearLayout ll_step1_image_conatiner, ll_question_image_question;
    /**
     * Card area holding the pager. Hidden on submit and shown again by showNextContest after a
     * successful fetch, or by showSubmitFailed after a failed post.
     */
    @BindView(R.id.rl_main_container)
    RelativeLayout rl_main_container;

    /**
     * Panel shown when a fetch fails or returns a non-200 code, just before the screen closes
     * itself.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private TextView tv_channel_question, tv_question;
    private ImageView iv_step2_question_image;
    private ImageView iv_step4_question_image;
    private TextView tv_step4_question, tv_answer_description;
    private TextView tv_easy, tv_medium, tv_hard, tv_boring, tv_intresting;

    /**
     * Bar that slides up while a new question is revealed and slides away at the end of
     * showNextContest's animation chain.
     */
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rl_bottom_bar;

    /**
     * Status text; the submit handler switches it to the third loading message while the next
     * question is fetched.
     */
    @BindView(R.id.tv_loading)
    TextView tv_loading;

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
        // layout inflated next resolves its strings against it.
        setContentView(R.layout.activity_review_contest);
        ButterKnife.bind(this);

        // These must all be set before loadNextContest at the end of onCreate: the adapter it
        // installs inflates with layoutInflater, the answer handlers use the vibrator, and the
        // fetch reads the token from sharedPreferences.
        mContext = this;
        layoutInflater = getLayoutInflater();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        sharedPreferences = getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);

        // Initialises the speech library once for this screen; launchSpeechRecog later works
        // through Speech.getInstance().
        Speech.init(this, getPackageName());

        // Placeholder and error share one drawable, so a slow, missing or failed image looks the
        // same to the user.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_contest_placeholder);
        requestOptions.error(R.drawable.icon_contest_placeholder);

        // The list runs step1, step2, step4, step5, so position 2 uses the step4 layout and
        // position 3 the step5 layout.
        layoutList.add(R.layout.custom_review_contest_step1_layout);
        layoutList.add(R.layout.custom_review_contest_step2_layout);
        layoutList.add(R.layout.custom_review_contest_step4_layout);
        layoutList.add(R.layout.custom_review_contest_step5_layout);

        // layoutList.size() + 1 is 5, more than the three neighbours any page of a four-page pager
        // can have, so every page stays built while the user swipes. The per-page view fields and
        // handlers therefore live until the next setAdapter replaces them.
        viewPager_container.setOffscreenPageLimit(layoutList.size() + 1);
        viewPager_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });

        // Runs last, once the inflater, vibrator, preferences, image options and layout list are
        // ready, because its success path installs the adapter that depends on all of them.
        loadNextContest();
    }
    /**
     * Builds page 0, the questions about the question itself: channel relevance, understandable,
     * spelling and image visibility. It wires a yes and a no handler for each, then fills the
     * channel line, question text and question image from channelData and questionData, which must
     * already hold the current question. The handlers share state only through the QUESTION_ and
     * CHECK_ fields.
     */
    private void executeStepOneLogic(View containerView) {
        ll_step1_image_conatiner = (LinearLayout) containerView.findViewById(R.id.ll_step1_image_conatiner);
        ll_question_image_question = (LinearLayout) containerView.findViewById(R.id.ll_question_image_question);
        tv_channel_question = (TextView) containerView.findViewById(R.id.tv_channel_question);
        tv_question = (TextView) containerView.findViewById(R.id.tv_question);
        iv_question_image = (ImageView) containerView.findViewById(R.id.iv_question_image);

        // Kept in a local so the handlers that scroll capture this page's own scroll view rather
        // than a later page's.
        ScrollView scrollview_step1=(ScrollView)containerView.findViewById(R.id.scrollview_step1);
        LinearLayout ll_step1_ques1_yes = (LinearLayout) containerView.findViewById(R.id.ll_step1_ques1_yes);
        LinearLayout ll_step1_ques2_yes = (LinearLayout) containerView.findViewById(R.id.ll_step1_ques2_yes);
        LinearLayout ll_step1_ques3_yes = (LinearLayout) containerView.findViewById(R.id.ll_step1_ques3_yes);
        LinearLayout ll_step1_ques4_yes = (LinearLayout) containerView.findViewById(R.id.ll_step1_ques4_yes);

        LinearLayout ll_step1_ques1_no = (LinearLayout) containerView.findViewById(R.id.ll_step1_ques1_no);
        LinearLayout ll_step1_ques2_no = (LinearLayout) containerView.findViewById(R.id.ll_step1_ques2_no);
        LinearLayout ll_step1_ques3_no = (LinearLayout) containerView.findViewById(R.id.ll_step1_ques3_no);
        LinearLayout ll_step1_ques4_no = (LinearLayout) containerView.findViewById(R.id.ll_step1_ques4_no);

        TextView tv_step1_ques1_yes = (TextView) containerView.findViewById(R.id.tv_step1_ques1_yes);
        TextView tv_step1_ques2_yes = (TextView) containerView.findViewById(R.id.tv_step1_ques2_yes);
        TextView tv_step1_ques3_yes = (TextView) containerView.findViewById(R.id.tv_step1_ques3_yes);
        TextView tv_step1_ques4_yes = (TextView) containerView.findViewById(R.id.tv_step1_ques4_yes);

        TextView tv_step1_ques1_no = (TextView) containerView.findViewById(R.id.tv_step1_ques1_no);
        TextView tv_step1_ques2_no = (TextView) containerView.findViewById(R.id.tv_step1_ques2_no);
        TextView tv_step1_ques3_no = (TextView) containerView.findViewById(R.id.tv_step1_ques3_no);
        TextView tv_step1_ques4_no = (TextView) containerView.findViewById(R.id.tv_step1_ques4_no);

        // Every answer handler follows one pattern: after 100 ms on a new main-thread Handler it
        // highlights the tapped side, resets the opposite side, stores the verdict, marks the
        // CHECK flag and then tests the page gate. The tapped highlight is always paired with a
        // neutral reset so only one side of a pair looks chosen.
        ll_step1_ques1_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step1_ques1_yes, tv_step1_ques1_yes);
                        neutralAnsUpdateUi(ll_step1_ques1_no, tv_step1_ques1_no);
                        QUESTION_CHANNEL_RELEVANCE=true;

                        CHECK_CHANNEL_RELEVANCE="checked";

                        // With media, all four CHECK flags must be set. This test needs
                        // CHECK_IMAGE_VISIBILITY, which only the ques4 buttons set, so for a
                        // question without media the block below is what advances.
                        if (CHECK_IMAGE_VISIBILITY != null && CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                            moveStepUp();
                        }

                        // Without media, channel, understandable and spelling are enough. The
                        // answers may arrive in any order; whichever completes the set triggers
                        // the swipe.
                        if(!questionMediaExists)
                        {
                            if (CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                                moveStepUp();
                            }
                        }
                    }
                }, 100);

            }
        });
        ll_step1_ques2_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step1_ques2_yes, tv_step1_ques2_yes);
                        neutralAnsUpdateUi(ll_step1_ques2_no, tv_step1_ques2_no);
                        // Scrolls down by one viewport height so the next questions come into
                        // view; ScrollView clamps the target at the bottom of its content.
                        scrollview_step1.smoothScrollTo(0, scrollview_step1.getHeight());

                        QUESTION_UNDERSTANDABLE = true;

                        CHECK_UNDERSTANDABLE="checked";


                        if (CHECK_IMAGE_VISIBILITY != null && CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                            moveStepUp();
                        }

                        if(!questionMediaExists)
                        {
                            if (CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                                moveStepUp();
                            }
                        }
                    }
                }, 100);

            }
        });
        // Unlike the other step-1 handlers, this one picks exactly one gate by questionMediaExists
        // rather than testing both in turn.
        ll_step1_ques3_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step1_ques3_yes, tv_step1_ques3_yes);
                        neutralAnsUpdateUi(ll_step1_ques3_no, tv_step1_ques3_no);
                        QUESTION_SPELLING_ERROR = true;

                        CHECK_SPELLING_ERROR="checked";


                        // Example without media: channel yes sets CHECK_CHANNEL_RELEVANCE,
                        // understandable no sets CHECK_UNDERSTANDABLE, and this spelling tap sets
                        // the third flag, so the three-flag test passes and the pager moves from
                        // page 0 to page 1.
                        if(!questionMediaExists)
                        {
                            if (CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                                moveStepUp();
                            }
                        }
                        else
                        {
                            if (CHECK_IMAGE_VISIBILITY != null && CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                                moveStepUp();
                            }
                        }
                    }
                }, 100);

            }
        });
        // The image-visibility answer only takes part in the four-flag gate, so this handler tests
        // that gate alone.
        ll_step1_ques4_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step1_ques4_yes, tv_step1_ques4_yes);
                        neutralAnsUpdateUi(ll_step1_ques4_no, tv_step1_ques4_no);
                        QUESTION_IMAGE_VISIBILITY = true;

                        CHECK_IMAGE_VISIBILITY="checked";


                        if (CHECK_IMAGE_VISIBILITY != null && CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                            moveStepUp();
                        }
                    }
                }, 100);


            }
        });
        // A no stores false in the verdict but still sets the CHECK flag, so the gate treats it as
        // answered exactly like a yes.
        ll_step1_ques1_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step1_ques1_no, tv_step1_ques1_no);
                        neutralAnsUpdateUi(ll_step1_ques1_yes, tv_step1_ques1_yes);
                        QUESTION_CHANNEL_RELEVANCE = false;
                        CHECK_CHANNEL_RELEVANCE = "checked";

                        if (CHECK_IMAGE_VISIBILITY != null && CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                            moveStepUp();
                        }

                        if(!questionMediaExists)
                        {
                            if (CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                                moveStepUp();
                            }
                        }
                    }
                }, 100);

            }
        });
        ll_step1_ques2_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step1_ques2_no, tv_step1_ques2_no);
                        neutralAnsUpdateUi(ll_step1_ques2_yes, tv_step1_ques2_yes);
                        QUESTION_UNDERSTANDABLE = false;
                        CHECK_UNDERSTANDABLE = "checked";
                        // The scroll runs after the flags are set here, the other way round from
                        // the yes path; the gate reads only fields, so the order has no effect on
                        // advancing.
                        scrollview_step1.smoothScrollTo(0, scrollview_step1.getHeight());

                        if (CHECK_IMAGE_VISIBILITY != null && CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                            moveStepUp();
                        }
                        if(!questionMediaExists)
                        {
                            if (CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                                moveStepUp();
                            }
                        }
                    }
                }, 100);

            }
        });
        ll_step1_ques3_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step1_ques3_no, tv_step1_ques3_no);
                        neutralAnsUpdateUi(ll_step1_ques3_yes, tv_step1_ques3_yes);
                        QUESTION_SPELLING_ERROR = false;
                        CHECK_SPELLING_ERROR="checked";

                        if(!questionMediaExists)
                        {
                            if (CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                                moveStepUp();
                            }
                        }
                        else
                        {
                            // Same media-dependent choice of gate as the yes handler for spelling.
                            if (CHECK_IMAGE_VISIBILITY != null && CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                                moveStepUp();
                            }
                        }

                    }
                }, 100);

            }
        });
        ll_step1_ques4_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step1_ques4_no, tv_step1_ques4_no);
                        neutralAnsUpdateUi(ll_step1_ques4_yes, tv_step1_ques4_yes);
                        QUESTION_IMAGE_VISIBILITY = false;
                        CHECK_IMAGE_VISIBILITY="checked";

                        // Because the flags stay set, any later tap on this page re-runs the gate
                        // and, once it is complete, advances again.
                        if (CHECK_IMAGE_VISIBILITY != null && CHECK_SPELLING_ERROR != null && CHECK_UNDERSTANDABLE != null && CHECK_CHANNEL_RELEVANCE != null) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        // The prompt is the channel-relevance hint, the channel name and the category hint joined
        // by single spaces.
        String channelQuestion = getString(R.string.txt_hintChannelRelevance) + " " + channelData.getName() + " " + getString(R.string.txt_hintcat);
        tv_channel_question.setText(channelQuestion);
        tv_question.setText(questionData.getText());

        // A type of "none" means no media: both the image question row and the image block are
        // hidden. Any other type loads getHref() through Glide with the shared placeholder
        // options.
        if(!questionData.getType().equals("none")) {
            Glide.with(mContext.getApplicationContext()).load(questionData.getHref()).apply(requestOptions).into(iv_question_image);
        } else {
            ll_question_image_question.setVisibility(View.GONE);
            ll_step1_image_conatiner.setVisibility(View.GONE);
        }
    }

    /**
     * Per-contest gate flags: null means unanswered, any non-null string means answered. Only
     * nullness is ever read, so the "checked" or "Checked" text itself does not matter.
     * loadNextContest sets them all back to null before the new pages are built.
     */
    private String CHECK_CHANNEL_RELEVANCE = null;
    private String CHECK_UNDERSTANDABLE = null;
    private String CHECK_SPELLING_ERROR = null;
    private String CHECK_IMAGE_VISIBILITY = null;
    private String CHECK_OPTION_RELEVANCE = null;
    private String CHECK_OPTION_SPELLING_ERROR = null;
    private String CHECK_CAN_OPTION_CHANGE = null;
    /**
     * Set by any of the four choices of the last step-2 question: yes, no, don't know or multiple
     * answers.
     */
    private String CHECK_STEP2_LAST_OPTION = null;
    /**
     * Gate flags for page 2, the answer description; all three must be set before it swipes to the
     * final page.
     */
    private String CHECK_ANSWER_DESCRIPTION_RELEVANCE = null;
    private String CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE = null;
    private String CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR = null;

    /**
     * Builds page 1, about the options and the answer: shows the question again, previews the
     * correct answer by its format and hides the questions that do not apply. Its gate needs
     * CHECK_OPTION_RELEVANCE, CHECK_OPTION_SPELLING_ERROR, CHECK_CAN_OPTION_CHANGE and
     * CHECK_STEP2_LAST_OPTION. For formats whose questions it hides it pre-sets those flags here,
     * which is why loadNextContest clears flags before setting the adapter.
     */
    private void executeStepTwoLogic(View containerView) {
        ScrollView scrollview_step2=(ScrollView)containerView.findViewById(R.id.scroll_main);

        iv_step2_question_image = (ImageView) containerView.findViewById(R.id.iv_step2_question_image);
        tv_step_question = (TextView) containerView.findViewById(R.id.tv_step_question);
        ll_preview_mcqimage = (LinearLayout) containerView.findViewById(R.id.ll_preview_mcqimage);
        ll_preview_mcqtext = (LinearLayout) containerView.findViewById(R.id.ll_preview_mcqtext);
        et_preview_numeric = (EditText) containerView.findViewById(R.id.et_preview_numeric);
        ll_preview_numeric = (LinearLayout) containerView.findViewById(R.id.ll_preview_numeric);

        ll_step2_question1_container = (LinearLayout) containerView.findViewById(R.id.ll_step2_question1_container);
        ll_step2_question2_container = (LinearLayout) containerView.findViewById(R.id.ll_step2_question2_container);
        ll_step2_question3_container = (LinearLayout) containerView.findViewById(R.id.ll_step2_question3_container);
        ll_step2_question4_container = (LinearLayout) containerView.findViewById(R.id.ll_step2_question4_container);
        ll_future_change_no = (LinearLayout) containerView.findViewById(R.id.ll_future_change_no);
        ll_future_change_yes = (LinearLayout) containerView.findViewById(R.id.ll_future_change_yes);
        tv_preview_mcqtext_option1 = (TextView) containerView.findViewById(R.id.tv_preview_mcqtext_option1);
        tv_preview_mcqtext_option2 = (TextView) containerView.findViewById(R.id.tv_preview_mcqtext_option2);
        tv_preview_mcqtext_option3 = (TextView) containerView.findViewById(R.id.tv_preview_mcqtext_option3);
        tv_preview_mcqtext_option4 = (TextView) containerView.findViewById(R.id.tv_preview_mcqtext_option4);

        tv_future_yes = containerView.findViewById(R.id.tv_future_yes);
        tv_future_no = containerView.findViewById(R.id.tv_future_no);

        card_contest_preview_option1 = (CardView) containerView.findViewById(R.id.card_contest_preview_option1);
        card_contest_preview_option2 = (CardView) containerView.findViewById(R.id.card_contest_preview_option2);
        card_contest_preview_option3 = (CardView) containerView.findViewById(R.id.card_contest_preview_option3);
        card_contest_preview_option4 = (CardView) containerView.findViewById(R.id.card_contest_preview_option4);

        card_preview_option_image1 = (CardView) containerView.findViewById(R.id.card_preview_option_image1);
        card_preview_option_image2 = (CardView) containerView.findViewById(R.id.card_preview_option_image2);
        card_preview_option_image3 = (CardView) containerView.findViewById(R.id.card_preview_option_image3);
        card_preview_option_image4 = (CardView) containerView.findViewById(R.id.card_preview_option_image4);

        iv_mcq_image_preview_1 = (ImageView) containerView.findViewById(R.id.iv_mcq_image_preview_1);
        iv_mcq_image_preview_2 = (ImageView) containerView.findViewById(R.id.iv_mcq_image_preview_2);
        iv_mcq_image_preview_3 = (ImageView) containerView.findViewById(R.id.iv_mcq_image_preview_3);
        iv_mcq_image_preview_4 = (ImageView) containerView.findViewById(R.id.iv_mcq_image_preview_4);

        LinearLayout ll_step2_ques1_yes = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques1_yes);
        LinearLayout ll_step2_ques2_yes = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques2_yes);
        LinearLayout ll_step2_ques3_yes = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques3_yes);
        LinearLayout ll_step2_ques4_yes = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques4_yes);

        LinearLayout ll_step2_ques1_no = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques1_no);
        LinearLayout ll_step2_ques2_no = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques2_no);
        LinearLayout ll_step2_ques3_no = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques3_no);
        LinearLayout ll_step2_ques4_no = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques4_no);

        TextView tv_step2_ques1_yes = (TextView) containerView.findViewById(R.id.tv_step2_ques1_yes);
        TextView tv_step2_ques2_yes = (TextView) containerView.findViewById(R.id.tv_step2_ques2_yes);
        TextView tv_step2_ques3_yes = (TextView) containerView.findViewById(R.id.tv_step2_ques3_yes);
        TextView tv_step2_ques4_yes = (TextView) containerView.findViewById(R.id.tv_step2_ques4_yes);

        TextView tv_step2_ques1_no = (TextView) containerView.findViewById(R.id.tv_step2_ques1_no);
        TextView tv_step2_ques2_no = (TextView) containerView.findViewById(R.id.tv_step2_ques2_no);
        TextView tv_step2_ques3_no = (TextView) containerView.findViewById(R.id.tv_step2_ques3_no);
        TextView tv_step2_ques4_no = (TextView) containerView.findViewById(R.id.tv_step2_ques4_no);

        TextView tv_step2_ques4_multiple = (TextView) containerView.findViewById(R.id.tv_step2_ques4_multiple);
        TextView tv_step2_ques4_dontknow = (TextView) containerView.findViewById(R.id.tv_step2_ques4_dontknow);

        LinearLayout ll_step2_ques4_multiple = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques4_multiple);
        LinearLayout ll_step2_ques4_dontknow = (LinearLayout) containerView.findViewById(R.id.ll_step2_ques4_dontknow);

        // Page-1 gate: all four flags. Any answer may come last; the one that completes the set
        // swipes to page 2.
        ll_step2_ques1_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step2_ques1_yes, tv_step2_ques1_yes);
                        neutralAnsUpdateUi(ll_step2_ques1_no, tv_step2_ques1_no);
                        OPTION_RELEVANCE = true;
                        CHECK_OPTION_RELEVANCE="checked";

                        if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);
            }
        });
        ll_step2_ques2_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step2_ques2_yes, tv_step2_ques2_yes);
                        neutralAnsUpdateUi(ll_step2_ques2_no, tv_step2_ques2_no);

                        scrollview_step2.smoothScrollTo(0, scrollview_step2.getHeight());
                        OPTION_SPELLING_ERROR = true;
                        CHECK_OPTION_SPELLING_ERROR="checked";

                        // Same four-flag gate as every other page-1 handler, so the spelling
                        // answer may be the last one given.
                        if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        // The image-visibility answer stores OPTION_IMAGE_VISIBILITY but sets no CHECK flag, so it
        // never gates; a tap here advances only if the four gated answers are already in.
        ll_step2_ques3_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step2_ques3_yes, tv_step2_ques3_yes);
                        neutralAnsUpdateUi(ll_step2_ques3_no, tv_step2_ques3_no);
                        OPTION_IMAGE_VISIBILITY = true;
                        if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        // The last step-2 question has four choices. Each resets the other three to neutral and
        // sets CONTEST_ANSWER_STATUS; yes uses the positive style, while no, don't know and
        // multiple use the negative style.
        ll_step2_ques4_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neutralAnsUpdateUi(ll_step2_ques4_dontknow, tv_step2_ques4_dontknow);
                        neutralAnsUpdateUi(ll_step2_ques4_multiple, tv_step2_ques4_multiple);
                        neutralAnsUpdateUi(ll_step2_ques4_no, tv_step2_ques4_no);

                        positiveAnsUpdateUi(ll_step2_ques4_yes, tv_step2_ques4_yes);
                        CONTEST_ANSWER_STATUS = "yes";

                        CHECK_STEP2_LAST_OPTION="checked";
                        // A further 500 ms passes before the gate is tested, so the highlighted
                        // choice stays visible for a moment before the page swipes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                                    moveStepUp();
                                }
                            }
                        },500);
                    }
                }, 100);

            }
        });
        ll_step2_ques1_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step2_ques1_no, tv_step2_ques1_no);
                        neutralAnsUpdateUi(ll_step2_ques1_yes, tv_step2_ques1_yes);
                        OPTION_RELEVANCE = false;
                        CHECK_OPTION_RELEVANCE="checked";

                        // A no on relevance counts as answered; the verdict is false but the gate
                        // flag is set.
                        if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        ll_step2_ques2_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step2_ques2_no, tv_step2_ques2_no);
                        neutralAnsUpdateUi(ll_step2_ques2_yes, tv_step2_ques2_yes);
                        OPTION_SPELLING_ERROR = false;
                        CHECK_OPTION_SPELLING_ERROR="checked";
                        scrollview_step2.smoothScrollTo(0, scrollview_step2.getHeight());


                        if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                            moveStepUp();
                        }

                    }
                }, 100);

            }
        });
        ll_step2_ques3_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step2_ques3_no, tv_step2_ques3_no);
                        neutralAnsUpdateUi(ll_step2_ques3_yes, tv_step2_ques3_yes);
                        OPTION_IMAGE_VISIBILITY = false;
                        if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                            moveStepUp();
                        }

                    }
                }, 100);

            }
        });
        ll_step2_ques4_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neutralAnsUpdateUi(ll_step2_ques4_dontknow, tv_step2_ques4_dontknow);
                        neutralAnsUpdateUi(ll_step2_ques4_multiple, tv_step2_ques4_multiple);

                        neagtiveAnsUpdateUi(ll_step2_ques4_no, tv_step2_ques4_no);
                        neutralAnsUpdateUi(ll_step2_ques4_yes, tv_step2_ques4_yes);
                        // Stored as "no" and posted exactly so as answer.correct.
                        CONTEST_ANSWER_STATUS = "no";

                        CHECK_STEP2_LAST_OPTION="checked";
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                                    moveStepUp();
                                }
                            }
                        },500);
                    }
                }, 100);

            }
        });
        ll_step2_ques4_dontknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Don't know is shown in the negative style even though it is not a no.
                        neagtiveAnsUpdateUi(ll_step2_ques4_dontknow, tv_step2_ques4_dontknow);
                        neutralAnsUpdateUi(ll_step2_ques4_multiple, tv_step2_ques4_multiple);

                        neutralAnsUpdateUi(ll_step2_ques4_no, tv_step2_ques4_no);
                        neutralAnsUpdateUi(ll_step2_ques4_yes, tv_step2_ques4_yes);
                        CONTEST_ANSWER_STATUS = "dont know";

                        CHECK_STEP2_LAST_OPTION="checked";
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                                    moveStepUp();
                                }
                            }
                        },500);
                    }
                }, 100);

            }
        });
        ll_step2_ques4_multiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neutralAnsUpdateUi(ll_step2_ques4_dontknow, tv_step2_ques4_dontknow);
                        neagtiveAnsUpdateUi(ll_step2_ques4_multiple, tv_step2_ques4_multiple);

                        neutralAnsUpdateUi(ll_step2_ques4_no, tv_step2_ques4_no);
                        neutralAnsUpdateUi(ll_step2_ques4_yes, tv_step2_ques4_yes);
                        // The string is posted exactly as written here.
                        CONTEST_ANSWER_STATUS = "mutiple answers";
                        CHECK_STEP2_LAST_OPTION="checked";
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                                    moveStepUp();
                                }
                            }
                        },500);
                    }
                }, 100);

            }
        });
        // The can-change verdict is posted as answerDescription.optionCanChange even though it is
        // asked on this page.
        ll_future_change_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neutralAnsUpdateUi(ll_future_change_no, tv_future_no);
                        positiveAnsUpdateUi(ll_future_change_yes, tv_future_yes);
                        OPTION_CAN_CHANGE = true;
                        CHECK_CAN_OPTION_CHANGE="checked";

                        // Same four-flag gate; the can-change answer is never pre-set by the
                        // format switch below, so this page always waits for it.
                        if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        ll_future_change_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neutralAnsUpdateUi(ll_future_change_yes, tv_future_yes);
                        neagtiveAnsUpdateUi(ll_future_change_no, tv_future_no);
                        OPTION_CAN_CHANGE = false;
                        CHECK_CAN_OPTION_CHANGE="checked";

                        if (CHECK_OPTION_SPELLING_ERROR != null && CHECK_OPTION_RELEVANCE != null && CHECK_CAN_OPTION_CHANGE != null&& CHECK_STEP2_LAST_OPTION != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        // Shows the same question text and media as page 0 so the answer can be judged in context.
        tv_step_question.setText(questionData.getText());
        if(!questionData.getType().equals("none")) {
            Glide.with(mContext.getApplicationContext()).load(questionData.getHref()).apply(requestOptions).into(iv_step2_question_image);
        }else {
            iv_step2_question_image.setVisibility(View.GONE);
        }

        // answer is the correct value as text. The choice formats compare it with "a" to "d"; the
        // free-value formats show it raw.
        String answer = answerData.getValue();
        switch (answerData.getType()) {
            // Free-value formats: the answer goes into the numeric field, all three option
            // questions are hidden, and relevance and spelling are pre-set, so the gate waits only
            // on can-change and the answer verdict.
            case CONTEST_FORMAT_NUMERIC:
                ll_preview_numeric.setVisibility(View.VISIBLE);
                et_preview_numeric.setText(answer);

                ll_step2_question1_container.setVisibility(View.GONE);
                ll_step2_question2_container.setVisibility(View.GONE);
                ll_step2_question3_container.setVisibility(View.GONE);

                CHECK_OPTION_RELEVANCE="checked";
                CHECK_OPTION_SPELLING_ERROR="checked";

                break;
            // date, time and slider below take the same branch body as numeric.
            case CONTEST_FORMAT_DATE:
                ll_preview_numeric.setVisibility(View.VISIBLE);
                et_preview_numeric.setText(answer);

                ll_step2_question1_container.setVisibility(View.GONE);
                ll_step2_question2_container.setVisibility(View.GONE);
                ll_step2_question3_container.setVisibility(View.GONE);

                CHECK_OPTION_RELEVANCE="checked";
                CHECK_OPTION_SPELLING_ERROR="checked";

                break;
            case CONTEST_FORMAT_TIME:

                ll_preview_numeric.setVisibility(View.VISIBLE);
                et_preview_numeric.setText(answer);

                ll_step2_question1_container.setVisibility(View.GONE);
                ll_step2_question2_container.setVisibility(View.GONE);
                ll_step2_question3_container.setVisibility(View.GONE);

                CHECK_OPTION_RELEVANCE="checked";
                CHECK_OPTION_SPELLING_ERROR="checked";
                break;
            case CONTEST_FORMAT_RANGE:

                ll_preview_numeric.setVisibility(View.VISIBLE);
                et_preview_numeric.setText(answer);

                ll_step2_question1_container.setVisibility(View.GONE);
                ll_step2_question2_container.setVisibility(View.GONE);
                ll_step2_question3_container.setVisibility(View.GONE);

                CHECK_OPTION_RELEVANCE="checked";
                CHECK_OPTION_SPELLING_ERROR="checked";
                break;

            // Reorder shows the answer text and the four options, all in grey with none
            // highlighted. Only image visibility is hidden, so relevance and spelling still have
            // to be answered before the gate can pass.
            case CONTEST_FORMAT_REORDER:

                ll_step2_question3_container.setVisibility(View.GONE);

                ll_preview_numeric.setVisibility(View.VISIBLE);
                et_preview_numeric.setText(answer);

                ll_preview_mcqtext.setVisibility(View.VISIBLE);
                tv_preview_mcqtext_option1.setText(optionsData.getA());
                tv_preview_mcqtext_option2.setText(optionsData.getB());
                tv_preview_mcqtext_option3.setText(optionsData.getC());
                tv_preview_mcqtext_option4.setText(optionsData.getD());

                card_contest_preview_option1.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option2.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option3.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option4.setCardBackgroundColor(Color.parseColor("#9e9e9e"));

                break;
            // Like reorder but without the answer text field; the card whose letter matches the
            // answer is recolored with mcq_right.
            case CONTEST_FORMAT_MCQTEXT:
                ll_step2_question3_container.setVisibility(View.GONE);
                ll_preview_mcqtext.setVisibility(View.VISIBLE);
                tv_preview_mcqtext_option1.setText(optionsData.getA());
                tv_preview_mcqtext_option2.setText(optionsData.getB());
                tv_preview_mcqtext_option3.setText(optionsData.getC());
                tv_preview_mcqtext_option4.setText(optionsData.getD());

                card_contest_preview_option1.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option2.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option3.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option4.setCardBackgroundColor(Color.parseColor("#9e9e9e"));

                // Example: an answer of "c" recolors card 3 only. A value outside "a" to "d"
                // leaves all four cards grey.
                switch (answer) {
                    case "a":
                        card_contest_preview_option1.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "b":
                        card_contest_preview_option2.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "c":
                        card_contest_preview_option3.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "d":
                        card_contest_preview_option4.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;


                }
                break;
            // Image options: spelling does not apply, so its container is hidden and its flag
            // pre-set. The four option strings are loaded as images, and relevance still has to be
            // answered.
            case CONTEST_FORMAT_MCQIMAGE:

                ll_step2_question2_container.setVisibility(View.GONE);
                CHECK_OPTION_SPELLING_ERROR="checked";

                ll_preview_mcqimage.setVisibility(View.VISIBLE);
                // set image into image views
                Glide.with(mContext).load(optionsData.getA()).apply(requestOptions).into(iv_mcq_image_preview_1);
                Glide.with(mContext).load(optionsData.getB()).apply(requestOptions).into(iv_mcq_image_preview_2);
                Glide.with(mContext).load(optionsData.getC()).apply(requestOptions).into(iv_mcq_image_preview_3);
                Glide.with(mContext).load(optionsData.getD()).apply(requestOptions).into(iv_mcq_image_preview_4);

                card_preview_option_image1.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                card_preview_option_image2.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                card_preview_option_image3.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                card_preview_option_image4.setCardBackgroundColor(Color.parseColor("#eeeeee"));

                // The card of the right image option is recolored with mcq_right; the others keep
                // the plain background set just above.
                switch (answer) {
                    case "a":
                        card_preview_option_image1.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "b":
                        card_preview_option_image2.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "c":
                        card_preview_option_image3.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "d":
                        card_preview_option_image4.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;


                }

                break;
            default:
                // do nothing
        }
    }
    private void executeStepThreeLogic(View containerView) {
        LinearLayout ll_resp_ques_cate_yes = (LinearLayout) containerView.findViewById(R.id.ll_resp_ques_cate_yes);
        LinearLayout ll_resp_ques_cate_no = (LinearLayout) containerView.findViewById(R.id.ll_resp_ques_cate_no);
        LinearLayout ll_resp_ques_image_yes = (LinearLayout) containerView.findViewById(R.id.ll_resp_ques_image_yes);
        LinearLayout ll_resp_ques_image_no = (LinearLayout) containerView.findViewById(R.id.ll_resp_ques_image_no);

        TextView tv_resp_ques_cate_yes = (TextView) containerView.findViewById(R.id.tv_resp_ques_cate_yes);
        TextView tv_resp_ques_cate_no = (TextView) containerView.findViewById(R.id.tv_resp_ques_cate_no);
        TextView tv_resp_ques_image_yes = (TextView) containerView.findViewById(R.id.tv_resp_ques_image_yes);
        TextView tv_resp_ques_image_no = (TextView) containerView.findViewById(R.id.tv_resp_ques_image_no);

        ll_resp_ques_cate_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_resp_ques_cate_yes, tv_resp_ques_cate_yes);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                moveStepUp();
                            }
                        },500);
                    }
                }, 100);

            }
        });
        ll_resp_ques_cate_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_resp_ques_cate_no, tv_resp_ques_cate_no);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                moveStepUp();
                            }
                        },500);
                    }
                }, 100);

            }
        });
    }
    /**
     * Builds page 2 about the answer description: shows the question and the description and asks
     * whether it is related, understandable and free of spelling mistakes. All three
     * CHECK_ANSWER_DESCRIPTION flags must be set before it swipes to the final page.
     */
    private void executeStepFourLogic(View containerView) {
        ScrollView scrollview_step4=(ScrollView)containerView.findViewById(R.id.scroll_main);

        iv_step4_question_image = (ImageView) containerView.findViewById(R.id.iv_step4_question_image);
        tv_step4_question = (TextView) containerView.findViewById(R.id.tv_step4_question);
        tv_answer_description = (TextView) containerView.findViewById(R.id.tv_answer_description);

        LinearLayout ll_step4_ques1_yes = (LinearLayout) containerView.findViewById(R.id.ll_step4_ques1_yes);
        LinearLayout ll_step4_ques2_yes = (LinearLayout) containerView.findViewById(R.id.ll_step4_ques2_yes);
        LinearLayout ll_step4_ques3_yes = (LinearLayout) containerView.findViewById(R.id.ll_step4_ques3_yes);

        LinearLayout ll_step4_ques1_no = (LinearLayout) containerView.findViewById(R.id.ll_step4_ques1_no);
        LinearLayout ll_step4_ques2_no = (LinearLayout) containerView.findViewById(R.id.ll_step4_ques2_no);
        LinearLayout ll_step4_ques3_no = (LinearLayout) containerView.findViewById(R.id.ll_step4_ques3_no);

        TextView tv_step4_ques1_yes = (TextView) containerView.findViewById(R.id.tv_step4_ques1_yes);
        TextView tv_step4_ques2_yes = (TextView) containerView.findViewById(R.id.tv_step4_ques2_yes);
        TextView tv_step4_ques3_yes = (TextView) containerView.findViewById(R.id.tv_step4_ques3_yes);

        TextView tv_step4_ques1_no = (TextView) containerView.findViewById(R.id.tv_step4_ques1_no);
        TextView tv_step4_ques2_no = (TextView) containerView.findViewById(R.id.tv_step4_ques2_no);
        TextView tv_step4_ques3_no = (TextView) containerView.findViewById(R.id.tv_step4_ques3_no);

        ll_step4_ques1_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step4_ques1_yes, tv_step4_ques1_yes);
                        neutralAnsUpdateUi(ll_step4_ques1_no, tv_step4_ques1_no);
                        ANSWER_DESCRIPTION_RELEVANCE = true;
                        CHECK_ANSWER_DESCRIPTION_RELEVANCE="Checked";

                        // Three-flag gate; whichever of the three answers completes it moves the
                        // pager to page 3.
                        if (CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR != null && CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE != null && CHECK_ANSWER_DESCRIPTION_RELEVANCE != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        ll_step4_ques2_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step4_ques2_yes, tv_step4_ques2_yes);
                        neutralAnsUpdateUi(ll_step4_ques2_no, tv_step4_ques2_no);
                        // Scrolls by one viewport height to bring the spelling question into view.
                        scrollview_step4.smoothScrollTo(0, scrollview_step4.getHeight());
                        ANSWER_DESCRIPTION_UNDERSTANDABLE = true;
                        CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE="Checked";
                        if (CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR != null && CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE != null && CHECK_ANSWER_DESCRIPTION_RELEVANCE != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        ll_step4_ques3_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step4_ques3_yes, tv_step4_ques3_yes);
                        neutralAnsUpdateUi(ll_step4_ques3_no, tv_step4_ques3_no);
                        ANSWER_DESCRIPTION_SPELLING_ERROR = true;
                        CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR="Checked";
                        // The spelling answer waits 500 ms more before testing the gate, so its
                        // highlight shows before the page moves.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR != null && CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE != null && CHECK_ANSWER_DESCRIPTION_RELEVANCE != null ) {
                                    moveStepUp();
                                }
                            }
                        },500);
                    }
                }, 100);

            }
        });
        ll_step4_ques1_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step4_ques1_no, tv_step4_ques1_no);
                        neutralAnsUpdateUi(ll_step4_ques1_yes, tv_step4_ques1_yes);
                        ANSWER_DESCRIPTION_RELEVANCE = false;
                        CHECK_ANSWER_DESCRIPTION_RELEVANCE="Checked";

                        // A no on relevance still sets the gate flag, so it counts as answered.
                        if (CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR != null && CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE != null && CHECK_ANSWER_DESCRIPTION_RELEVANCE != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        ll_step4_ques2_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step4_ques2_no, tv_step4_ques2_no);
                        neutralAnsUpdateUi(ll_step4_ques2_yes, tv_step4_ques2_yes);
                        ANSWER_DESCRIPTION_UNDERSTANDABLE = false;
                        CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE="Checked";
                        scrollview_step4.smoothScrollTo(0, scrollview_step4.getHeight());
                        if (CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR != null && CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE != null && CHECK_ANSWER_DESCRIPTION_RELEVANCE != null ) {
                            moveStepUp();
                        }
                    }
                }, 100);

            }
        });
        ll_step4_ques3_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step4_ques3_no, tv_step4_ques3_no);
                        neutralAnsUpdateUi(ll_step4_ques3_yes, tv_step4_ques3_yes);
                        ANSWER_DESCRIPTION_SPELLING_ERROR = false;
                        CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR="Checked";

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR != null && CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE != null && CHECK_ANSWER_DESCRIPTION_RELEVANCE != null ) {
                                    moveStepUp();
                                }
                            }
                        },500);

                    }
                }, 100);

            }
        });
        // Same question media rules as pages 0 and 1: a "none" type hides the image.
        tv_step4_question.setText(questionData.getText());
        tv_answer_description.setText(answerData.getDescription());
        if(!questionData.getType().equals("none")) {
            Glide.with(mContext.getApplicationContext()).load(questionData.getHref()).apply(requestOptions).into(iv_step4_question_image);
        } else {
            iv_step4_question_image.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the final page: accept or reject with an optional typed or spoken remark, difficulty
     * and interest ratings, a preview of the whole contest, and the submit button. Nothing here
     * calls moveStepUp; submit is the only way forward.
     */
    private void executeStepFiveLogic(View containerView) {

        CardView card_submit_review = (CardView) containerView.findViewById(R.id.card_submit_review);

        LinearLayout ll_step5_ques1_yes = (LinearLayout) containerView.findViewById(R.id.ll_step5_ques1_yes);
        LinearLayout ll_step5_ques1_no = (LinearLayout) containerView.findViewById(R.id.ll_step5_ques1_no);

        TextView tv_step5_ques1_yes = (TextView) containerView.findViewById(R.id.tv_step5_ques1_yes);
        TextView tv_step5_ques1_no = (TextView) containerView.findViewById(R.id.tv_step5_ques1_no);

        RelativeLayout rl_reason_container = (RelativeLayout) containerView.findViewById(R.id.rl_reason_container);

        SpeechProgressView speechProgressView = (SpeechProgressView) containerView.findViewById(R.id.speechProgressView_search);
        final ImageView iv_voice_input = (ImageView) containerView.findViewById(R.id.iv_voice_input_search);

        et_reject_comment = (EditText) containerView.findViewById(R.id.et_reject_comment);
        tv_easy = (TextView) containerView.findViewById(R.id.tv_easy);
        tv_medium = (TextView) containerView.findViewById(R.id.tv_medium);
        tv_hard = (TextView) containerView.findViewById(R.id.tv_hard);
        tv_boring = (TextView) containerView.findViewById(R.id.tv_boring);
        tv_intresting = (TextView) containerView.findViewById(R.id.tv_intresting);

        // Yes hides the remark area but does not clear its text, so anything already typed is
        // still posted as remark.
        ll_step5_ques1_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        positiveAnsUpdateUi(ll_step5_ques1_yes, tv_step5_ques1_yes);
                        neutralAnsUpdateUi(ll_step5_ques1_no, tv_step5_ques1_no);
                        rl_reason_container.setVisibility(View.GONE);
                        CONTEST_ACCEPT = true;

                        CONTEST_ACCEPT_SELECTED=true;

                    }
                }, 100);

            }
        });
        // No shows the remark area for a reason. Both choices set CONTEST_ACCEPT_SELECTED, which
        // the submit button checks.
        ll_step5_ques1_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neagtiveAnsUpdateUi(ll_step5_ques1_no, tv_step5_ques1_no);
                        neutralAnsUpdateUi(ll_step5_ques1_yes, tv_step5_ques1_yes);
                        rl_reason_container.setVisibility(View.VISIBLE);
                        CONTEST_ACCEPT = false;

                        CONTEST_ACCEPT_SELECTED=true;
                    }
                }, 100);

            }
        });

        // disableDifficultSelection clears CONTEST_DIFFICULTY, so it must run before the new value
        // is set; swapping the two lines would leave difficulty empty and block submit.
        tv_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableDifficultSelection();
                CONTEST_DIFFICULTY = "easy";
                tv_easy.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
                tv_easy.setTextColor(Color.parseColor("#ffffff"));
                vibrator.vibrate(20);
            }
        });
        // Same order rule as easy: reset all three chips, then set the value and highlight this
        // chip.
        tv_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableDifficultSelection();
                CONTEST_DIFFICULTY = "medium";
                tv_medium.setBackground(getResources().getDrawable(R.drawable.roundpurplesubmit));
                tv_medium.setTextColor(Color.parseColor("#ffffff"));
                vibrator.vibrate(20);
            }
        });
        tv_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableDifficultSelection();
                CONTEST_DIFFICULTY = "hard";
                tv_hard.setBackground(getResources().getDrawable(R.drawable.roundresponsenegative));
                tv_hard.setTextColor(Color.parseColor("#ffffff"));
                vibrator.vibrate(20);
            }
        });
        // disableIntrestingSelected only restyles and does not touch CONTEST_INTERESTING, so
        // setting the value first is fine here.
        tv_boring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CONTEST_INTERESTING = "boring";
                disableIntrestingSelected();
                tv_boring.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
                tv_boring.setTextColor(Color.parseColor("#ffffff"));
                vibrator.vibrate(20);
            }
        });
        tv_intresting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CONTEST_INTERESTING = "intresting";
                disableIntrestingSelected();
                tv_intresting.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
                tv_intresting.setTextColor(Color.parseColor("#ffffff"));
                vibrator.vibrate(20);
            }
        });


        // Voice input fills the remark field; see launchSpeechRecog.
        iv_voice_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchSpeechRecog(et_reject_comment, iv_voice_input, speechProgressView);
            }
        });

        // Submit needs an accept choice, a difficulty and an interest rating. Without all three, a
        // toast asks for the details and nothing is sent.
        card_submit_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(CONTEST_ACCEPT_SELECTED&&!CONTEST_DIFFICULTY.equals("")&&!CONTEST_INTERESTING.equals(""))
                {

                    vibrator.vibrate(30);

                    // After 300 ms the post starts and the card slides out. The reply arrives
                    // later, so the lines after submitReview run before its callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitReview();

                            // The loading message is shown while the next question is fetched.
                            tv_loading.setText(getString(R.string.txt_hintLoadingContest3));
                            tv_loading.setTextColor(Color.parseColor("#CE93D8"));
                            Animation animationSlideLeft = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left);
                            animationSlideLeft.setInterpolator(new AccelerateDecelerateInterpolator());
                            rl_main_container.startAnimation(animationSlideLeft);
                            // The main container is hidden immediately. showNextContest makes it
                            // visible again once the next contest arrives, showSubmitFailed once
                            // the submit fails.
                            rl_main_container.setVisibility(View.GONE);

                            // Example: from 3 the counters read 4 and "4 / 10"; a failed post
                            // makes showSubmitFailed set them back to 3.
                            contest_counter = contest_counter + 1;
                            tv_contest_count.setText(contest_counter + "");
                            tv_top_contest_count.setText("" + contest_counter + " / 10");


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

                        }
                    },300);

                }
                else
                {
                    // The toast does not say which of the three choices is missing.
                    Toast.makeText(mContext, getString(R.string.txt_hintFillDetails), Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Fills this page's preview from the same question data the other pages used.
        contestPreviewStep5(containerView);
    }

    /**
     * Resets all three difficulty chips to the outline style and purple text, and clears
     * CONTEST_DIFFICULTY, so callers must set the new value afterwards.
     */
    private void disableDifficultSelection() {
        tv_easy.setBackground(getDrawable(R.drawable.roundborder));
        tv_medium.setBackground(getDrawable(R.drawable.roundborder));
        tv_hard.setBackground(getDrawable(R.drawable.roundborder));

        tv_easy.setTextColor(Color.parseColor("#9C27B0"));
        tv_medium.setTextColor(Color.parseColor("#9C27B0"));
        tv_hard.setTextColor(Color.parseColor("#9C27B0"));
        CONTEST_DIFFICULTY = "";

    }

    /**
     * Fills the final page's preview: channel name and icon, question, description and the answer
     * under the same format rules as step 2, but without hiding questions or pre-setting flags. It
     * looks views up in this page's containerView, so ids shared with the step-2 layout resolve to
     * this page's own views.
     */
    private void contestPreviewStep5(View containerView) {

        ImageView iv_preview_question_image = (ImageView) containerView.findViewById(R.id.iv_preview_question_image);
        TextView tv_preview_answer_description = (TextView) containerView.findViewById(R.id.tv_preview_answer_description);
        TextView tv_preview_question = (TextView) containerView.findViewById(R.id.tv_preview_question);
        TextView tv_channelName = (TextView) containerView.findViewById(R.id.tv_channelName);

        CircleImageView iv_channel_image = (CircleImageView) containerView.findViewById(R.id.iv_channel_image);
        LinearLayout ll_preview_mcqimage_step5 = (LinearLayout) containerView.findViewById(R.id.ll_preview_mcqimage);
        LinearLayout ll_preview_mcqtext_step5 = (LinearLayout) containerView.findViewById(R.id.ll_preview_mcqtext);
        EditText et_preview_numeric_step5 = (EditText) containerView.findViewById(R.id.et_preview_numeric);
        LinearLayout ll_preview_numeric_step5 = (LinearLayout) containerView.findViewById(R.id.ll_preview_numeric);

        TextView tv_preview_mcqtext_option1_step5 = (TextView) containerView.findViewById(R.id.tv_preview_mcqtext_option1);
        TextView tv_preview_mcqtext_option2_step5 = (TextView) containerView.findViewById(R.id.tv_preview_mcqtext_option2);
        TextView tv_preview_mcqtext_option3_step5 = (TextView) containerView.findViewById(R.id.tv_preview_mcqtext_option3);
        TextView tv_preview_mcqtext_option4_step5 = (TextView) containerView.findViewById(R.id.tv_preview_mcqtext_option4);

        CardView card_contest_preview_option1_step5 = (CardView) containerView.findViewById(R.id.card_contest_preview_option1);
        CardView card_contest_preview_option2_step5 = (CardView) containerView.findViewById(R.id.card_contest_preview_option2);
        CardView card_contest_preview_option3_step5 = (CardView) containerView.findViewById(R.id.card_contest_preview_option3);
        CardView card_contest_preview_option4_step5 = (CardView) containerView.findViewById(R.id.card_contest_preview_option4);

        CardView card_preview_option_image1_step5 = (CardView) containerView.findViewById(R.id.card_preview_option_image1);
        CardView card_preview_option_image2_step5 = (CardView) containerView.findViewById(R.id.card_preview_option_image2);
        CardView card_preview_option_image3_step5 = (CardView) containerView.findViewById(R.id.card_preview_option_image3);
        CardView card_preview_option_image4_step5 = (CardView) containerView.findViewById(R.id.card_preview_option_image4);

        ImageView iv_mcq_image_preview_1_step5 = (ImageView) containerView.findViewById(R.id.iv_mcq_image_preview_1);
        ImageView iv_mcq_image_preview_2_step5 = (ImageView) containerView.findViewById(R.id.iv_mcq_image_preview_2);
        ImageView iv_mcq_image_preview_3_step5 = (ImageView) containerView.findViewById(R.id.iv_mcq_image_preview_3);
        ImageView iv_mcq_image_preview_4_step5 = (ImageView) containerView.findViewById(R.id.iv_mcq_image_preview_4);

        // A local copy of the same placeholder and error settings as requestOptions.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_contest_placeholder);
        options.error(R.drawable.icon_contest_placeholder);

        tv_channelName.setText(channelData.getName());
        tv_preview_question.setText(questionData.getText());
        tv_preview_answer_description.setText(answerData.getDescription());
        // The channel icon goes into a circular image view through the application context.
        Glide.with(mContext.getApplicationContext()).load(channelData.getIcon()).apply(options).into(iv_channel_image);

        // The question image follows the same "none" rule as the earlier pages.
        if(!questionData.getType().equals("none")) {
            Glide.with(mContext.getApplicationContext()).load(questionData.getHref()).apply(options).into(iv_preview_question_image);
        } else {
            iv_preview_question_image.setVisibility(View.GONE);
        }

        String answer = answerData.getValue();
        switch (answerData.getType()) {
            // Free-value formats show the raw answer in the numeric field and nothing else.
            case CONTEST_FORMAT_NUMERIC:
                ll_preview_numeric_step5.setVisibility(View.VISIBLE);
                et_preview_numeric_step5.setText(answer);
                break;
            case CONTEST_FORMAT_DATE:
                ll_preview_numeric_step5.setVisibility(View.VISIBLE);
                et_preview_numeric_step5.setText(answer);
                break;
            case CONTEST_FORMAT_TIME:
                ll_preview_numeric_step5.setVisibility(View.VISIBLE);
                et_preview_numeric_step5.setText(answer);
                break;
            case CONTEST_FORMAT_RANGE:
                ll_preview_numeric_step5.setVisibility(View.VISIBLE);
                et_preview_numeric_step5.setText(answer);
                break;

            // Reorder shows the four options in grey with no highlight and, unlike step 2, no
            // answer text.
            case CONTEST_FORMAT_REORDER:
                ll_preview_mcqtext_step5.setVisibility(View.VISIBLE);
                tv_preview_mcqtext_option1_step5.setText(optionsData.getA());
                tv_preview_mcqtext_option2_step5.setText(optionsData.getB());
                tv_preview_mcqtext_option3_step5.setText(optionsData.getC());
                tv_preview_mcqtext_option4_step5.setText(optionsData.getD());

                card_contest_preview_option1_step5.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option2_step5.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option3_step5.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option4_step5.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                break;
            case CONTEST_FORMAT_MCQTEXT:
                ll_preview_mcqtext_step5.setVisibility(View.VISIBLE);
                tv_preview_mcqtext_option1_step5.setText(optionsData.getA());
                tv_preview_mcqtext_option2_step5.setText(optionsData.getB());
                tv_preview_mcqtext_option3_step5.setText(optionsData.getC());
                tv_preview_mcqtext_option4_step5.setText(optionsData.getD());

                card_contest_preview_option1_step5.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option2_step5.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option3_step5.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option4_step5.setCardBackgroundColor(Color.parseColor("#9e9e9e"));

                // Example: answer "a" recolors card 1; any other value outside "a" to "d" leaves
                // every card grey.
                switch (answer) {
                    case "a":
                        card_contest_preview_option1_step5.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "b":
                        card_contest_preview_option2_step5.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "c":
                        card_contest_preview_option3_step5.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "d":
                        card_contest_preview_option4_step5.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;


                }
                break;
            // Image options load through mContext with the local options; the matching card is
            // recolored below.
            case CONTEST_FORMAT_MCQIMAGE:
                ll_preview_mcqimage_step5.setVisibility(View.VISIBLE);
                // set image into image views
                Glide.with(mContext).load(optionsData.getA()).apply(options).into(iv_mcq_image_preview_1_step5);
                Glide.with(mContext).load(optionsData.getB()).apply(options).into(iv_mcq_image_preview_2_step5);
                Glide.with(mContext).load(optionsData.getC()).apply(options).into(iv_mcq_image_preview_3_step5);
                Glide.with(mContext).load(optionsData.getD()).apply(options).into(iv_mcq_image_preview_4_step5);

                card_preview_option_image1_step5.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                card_preview_option_image2_step5.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                card_preview_option_image3_step5.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                card_preview_option_image4_step5.setCardBackgroundColor(Color.parseColor("#eeeeee"));


                switch (answer) {
                    case "a":
                        card_preview_option_image1_step5.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "b":
                        card_preview_option_image2_step5.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "c":
                        card_preview_option_image3_step5.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;
                    case "d":
                        card_preview_option_image4_step5.setCardBackgroundColor(getResources().getColor(R.color.mcq_right));

                        break;


                }
                break;
            default:
                // do nothing
        }
    }

    /**
     * Builds the verdict JSON from the fields the pages filled and posts it for currentQuestionId.
     * Shape: channelRelated, question {understandable, spellingMistake, imageVisible}, options
     * {related, spellingMistake, imageVisible}, answer {correct}, answerDescription {related,
     * understandable, spellingMistake, optionCanChange}, rate {difficulty, interesting}, accept
     * and remark. The reply decides between loadNextContest and showSubmitFailed.
     */
    private void submitReview() {
        JSONObject rootJsonObject = null;

        JSONObject jsonQuestion = new JSONObject();
        JSONObject jsonOptions = new JSONObject();
        JSONObject jsonAnswer = new JSONObject();
        JSONObject jsonAnswerDescription = new JSONObject();
        JSONObject jsonRate = new JSONObject();

        rootJsonObject = new JSONObject();

        try {
            // QUESTION_CHANNEL_RELEVANCE is not part of this group; it is posted at the root as
            // channelRelated.
            jsonQuestion.put("understandable", QUESTION_UNDERSTANDABLE);
            jsonQuestion.put("spellingMistake", QUESTION_SPELLING_ERROR);
            jsonQuestion.put("imageVisible", QUESTION_IMAGE_VISIBILITY);

            jsonOptions.put("related", OPTION_RELEVANCE);
            jsonOptions.put("spellingMistake", OPTION_SPELLING_ERROR);
            jsonOptions.put("imageVisible", OPTION_IMAGE_VISIBILITY);

            // The string set by the last step-2 choice.
            jsonAnswer.put("correct", CONTEST_ANSWER_STATUS);

            jsonAnswerDescription.put("related", ANSWER_DESCRIPTION_RELEVANCE);
            jsonAnswerDescription.put("understandable", ANSWER_DESCRIPTION_UNDERSTANDABLE);
            jsonAnswerDescription.put("spellingMistake", ANSWER_DESCRIPTION_SPELLING_ERROR);
            jsonAnswerDescription.put("optionCanChange", OPTION_CAN_CHANGE);

            // Both are non-empty here, because the submit button checks them before calling this.
            jsonRate.put("difficulty", CONTEST_DIFFICULTY);
            jsonRate.put("interesting", CONTEST_INTERESTING);

            rootJsonObject.put("channelRelated", QUESTION_CHANNEL_RELEVANCE);
            rootJsonObject.put("question", jsonQuestion);
            rootJsonObject.put("options", jsonOptions);
            rootJsonObject.put("answer", jsonAnswer);
            rootJsonObject.put("answerDescription", jsonAnswerDescription);
            rootJsonObject.put("rate", jsonRate);
            rootJsonObject.put("accept", CONTEST_ACCEPT);
            // The remark text is posted whether the verdict is accept or reject.
            rootJsonObject.put("remark", et_reject_comment.getText().toString());

        } catch (final JSONException e) {
            // A JSON error is only printed; the post still goes out with whatever was put before
            // it.
            e.printStackTrace();
        }

        final GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // The token is read from preferences on each call, and the question id comes from the last
        // successful fetch.
        Call<JSONObject> submitCall = getApiData.reviewQuestionSubmit("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), rootJsonObject, currentQuestionId);

        // The callback runs after the submit handler has already hidden the card and raised the
        // counter.
        submitCall.enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // The response body, not the request with its token, is serialized and logged under
                // "apiResponse".
                String myJson = gson.toJson(response.body());
                Log.d("apiResponse", myJson);
                int statusCode = response.code();
                // Only a 200 reply loads the next contest. Any other code, or a network failure,
                // brings the contest back so the review can be submitted again.
                if (statusCode == 200) {
                    loadNextContest();
                } else {
                    showSubmitFailed();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // The failure is logged with its message and cause, then handled the same way as a
                // non-200 reply.
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                showSubmitFailed();
            }
        });
    }

    /**
     * Shows the contest again after a submit that failed, with the counter as it was, so the
     * reviewer's answers stay and can be submitted again.
     */
    private void showSubmitFailed() {
        // Takes back the +1 the submit handler applied when the post started.
        contest_counter = contest_counter - 1;
        tv_contest_count.setText(contest_counter + "");
        tv_top_contest_count.setText("" + contest_counter + " / 10");
        rl_main_container.setVisibility(View.VISIBLE);
        Toast.makeText(mContext, getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the next question. On a 200 reply with a body it stores the data, resets the gates
     * and final-page choices, rebuilds the pages, sets questionMediaExists and plays the reveal
     * animation. Any other code, or a network failure, shows the no-data panel and closes the
     * screen after 3 seconds. A 200 reply with no body changes nothing on screen.
     */
    private void loadNextContest() {

        final GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // The call carries only the token, so it names no particular question.
        Call<ReviewMaster> reviewQuestionCall = getApiData.getReviewQuestions("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));

        reviewQuestionCall.enqueue(new retrofit2.Callback<ReviewMaster>() {
            @Override
            public void onResponse(Call<ReviewMaster> call, Response<ReviewMaster> response) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                String myJson = gson.toJson(response.body());

                // Logs the body with the status code appended.
                Log.d("apiResponse", myJson + "code----" + response.code());
                if (response.code() == 200) {
                    if (response.body() != null) {

                        // All four parts come from the reply's data object and must be stored
                        // before setAdapter below builds the pages from them.
                        currentQuestionId = response.body().getData().getId();
                        channelData = response.body().getData().getChannel();
                        questionData = response.body().getData().getQuestion();
                        optionsData = response.body().getData().getOptions();
                        answerData = response.body().getData().getAnswer();
                        // executeStepTwoLogic pre-sets some of these flags while it builds page 1,
                        // and setAdapter may build the pages at once, so this reset must run
                        // before setAdapter or it would wipe those pre-sets.
                        CHECK_CHANNEL_RELEVANCE = null;
                        CHECK_UNDERSTANDABLE = null;
                        CHECK_SPELLING_ERROR = null;
                        CHECK_IMAGE_VISIBILITY = null;

                        CHECK_OPTION_RELEVANCE = null;
                        CHECK_OPTION_SPELLING_ERROR = null;
                        CHECK_CAN_OPTION_CHANGE = null;
                        CHECK_STEP2_LAST_OPTION = null;

                        CHECK_ANSWER_DESCRIPTION_RELEVANCE = null;
                        CHECK_ANSWER_DESCRIPTION_UNDERSTANDABLE = null;
                        CHECK_ANSWER_DESCRIPTION_SPELLING_ERROR = null;

                        // The final page's choices start empty for each contest.
                        CONTEST_ACCEPT_SELECTED = false;
                        CONTEST_DIFFICULTY = "";
                        CONTEST_INTERESTING = "";

                        // A new adapter every time, so the pages and their handlers are rebuilt
                        // for this question and the pager starts again at page 0.
                        viewPager_container.setAdapter(new CreateContestAdapter());
                        // Re-binds the dots to the new adapter's pages.
                        dots_indicator.setViewPager(viewPager_container);
                        if(!questionData.getType().equals("none")) {
                            questionMediaExists = true;
                        } else {
                            questionMediaExists = false;
                        }

                        // Reveals the freshly built pages; the card was hidden by the submit
                        // handler or is being shown for the first time.
                        showNextContest();
                    }
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    Animation animation_right = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
                    rl_no_data.startAnimation(animation_right);

                    // finish() runs 3000 ms later, giving the panel's slide-in time to be seen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            finish();
                        }
                    }, 3000);
                }
            }

            @Override
            public void onFailure(Call<ReviewMaster> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                rl_no_data.setVisibility(View.VISIBLE);
                Animation animation_right = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
                rl_no_data.startAnimation(animation_right);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        finish();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Reveals the new question in a chained animation: after 300 ms the bottom bar slides up; 1000
     * ms after that ends, the card appears with a vibration and a bouncing half-rise; 300 ms after
     * that ends, it plays a full rise; 300 ms after that ends, the bottom bar slides down and is
     * hidden. Each step starts in the previous animation's end callback, so the steps run in order
     * without overlapping.
     */
    private void showNextContest() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The bar is made visible first so its slide-up animation is drawn.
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

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                vibrator.vibrate(30);
                                rl_main_container.setVisibility(View.VISIBLE);

                                Animation animationUpSemi = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up_semi);
                                // Keeps the card at the half-rise end position until
                                // clearAnimation below releases it.
                                animationUpSemi.setFillAfter(true);
                                animationUpSemi.setInterpolator(new BounceInterpolator());
                                // setAnimation rather than startAnimation: the animation starts
                                // when the card, now visible, next draws.
                                rl_main_container.setAnimation(animationUpSemi);

                                animationUpSemi.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Drops the held half-rise transform so the full
                                                // rise plays from its own start position.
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
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                Animation animationDown = AnimationUtils.loadAnimation(mContext, R.anim.bottom_down);
                                                                rl_bottom_bar.startAnimation(animationDown);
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
     * Marks a chosen answer with the filled positive background and white text, and vibrates 30
     * ms.
     */
    private void positiveAnsUpdateUi(LinearLayout ll_yes, TextView tv_yes) {
        ll_yes.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
        tv_yes.setTextColor(Color.parseColor("#ffffff"));
        vibrator.vibrate(30);
    }

    /**
     * Returns a choice to the unselected outline look without vibrating; handlers call it on the
     * opposite choices so only one of a set looks picked.
     */
    private void neutralAnsUpdateUi(LinearLayout ll_no, TextView tv_no) {
        ll_no.setBackground(getResources().getDrawable(R.drawable.roundborder));
        tv_no.setTextColor(getResources().getColor(R.color.contest_primaryColorDark));
    }

    /**
     * Same as positiveAnsUpdateUi but with the negative background, for no and the other
     * negative-style choices.
     */
    private void neagtiveAnsUpdateUi(LinearLayout ll_no, TextView tv_no) {
        ll_no.setBackground(getResources().getDrawable(R.drawable.roundresponsenegative));
        tv_no.setTextColor(Color.parseColor("#ffffff"));
        vibrator.vibrate(30);
    }

    /**
     * Asks for the microphone and storage permissions, then toggles speech input into et_result. A
     * tap while listening hides the progress view and shows the microphone icon again; otherwise
     * the field is cleared, listening starts, and the final result replaces the field text.
     */
    private void launchSpeechRecog(EditText et_result, ImageView iv_voice_input, SpeechProgressView speechProgressView) {
        TedPermission.with(mContext)
                .setGotoSettingButton(false)
                .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (Speech.getInstance().isListening()) {
                            speechProgressView.setVisibility(View.GONE);
                            iv_voice_input.setVisibility(View.VISIBLE);
                        } else {
                            speechProgressView.setVisibility(View.VISIBLE);
                            iv_voice_input.setVisibility(View.GONE);
                            // Cleared first so the recognised text replaces the old remark instead
                            // of being added to it.
                            et_result.setText("");
                            try {
                                final String[] stt = {et_result.getText().toString()};
                                // The progress view passed in is the one the speech library
                                // animates while it listens.
                                Speech.getInstance().startListening(speechProgressView, new SpeechDelegate() {
                                    @Override
                                    public void onStartOfSpeech() {
                                    }

                                    @Override
                                    public void onSpeechRmsChanged(float value) {
                                    }

                                    @Override
                                    public void onSpeechPartialResults(List<String> results) {
                                        StringBuilder partialText = new StringBuilder();
                                        for (String res : results) {
                                            partialText.append(res).append(" ");
                                        }
                                        Log.i("speech", "partial result: " + partialText.toString().trim());
                                        stt[0] = stt[0] + " " + partialText.toString().trim();

                                    }

                                    @Override
                                    public void onSpeechResult(String result) {
                                        // An empty final result leaves the field as it is, which
                                        // is empty after the clear above.
                                        if (!result.equals("")) {
                                            et_result.setText(result);
                                        }

                                        // The microphone icon comes back once a final result
                                        // arrives, empty or not.
                                        speechProgressView.setVisibility(View.GONE);
                                        iv_voice_input.setVisibility(View.VISIBLE);
                                    }
                                });
                            } catch (SpeechRecognitionNotAvailable exc) {
                                exc.printStackTrace();
                            } catch (GoogleVoiceTypingDisabledException exc) {
                                exc.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    }
                })
                .check();
    }

    /**
     * Resets both interest chips to the outline style and purple text. Unlike
     * disableDifficultSelection it leaves CONTEST_INTERESTING unchanged.
     */
    private void disableIntrestingSelected() {
        tv_intresting.setBackground(getResources().getDrawable(R.drawable.roundborder));
        tv_intresting.setTextColor(Color.parseColor("#9C27B0"));

        tv_boring.setBackground(getResources().getDrawable(R.drawable.roundborder));
        tv_boring.setTextColor(Color.parseColor("#9C27B0"));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    private void showImageData(String imageURL) {

        rl_media_container.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(imageURL).into(iv_question_image);
        try {
            MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(imageURL));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles clicks on the option selection images.
     */
    private class PerformClickEvents implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.iv_option_selection_1:
                    unSelectAllOptions();
                    selectOption((ImageView) view);
                    break;
                case R.id.iv_option_selection_2:
                    unSelectAllOptions();
                    selectOption((ImageView) view);
                    break;
                case R.id.iv_option_selection_3:
                    unSelectAllOptions();
                    selectOption((ImageView) view);
                    break;
                case R.id.iv_option_selection_4:
                    unSelectAllOptions();
                    selectOption((ImageView) view);
                    break;
                default:
                    //do nothing
            }
        }
    }

    private void unSelectAllOptions() {
        iv_option_selection_1.setImageResource(R.drawable.icon_option_unselected);
        iv_option_selection_2.setImageResource(R.drawable.icon_option_unselected);
        iv_option_selection_3.setImageResource(R.drawable.icon_option_unselected);
        iv_option_selection_4.setImageResource(R.drawable.icon_option_unselected);
    }

    private void selectOption(final ImageView imageView) {

        vibrator.vibrate(30);

        imageView.setImageResource(R.drawable.icon_option_selected);
    }


    /**
     * Swipes one page forward with animation. ViewPager clamps a target past the last page, so a
     * call on page 3 leaves the pager where it is.
     */
    private void moveStepUp() {

        int swipeForward = viewPager_container.getCurrentItem() + 1;
        viewPager_container.setCurrentItem(swipeForward, true);
    }

    private void moveStepDown() {
        int swipeBackward = viewPager_container.getCurrentItem() - 1;
        viewPager_container.setCurrentItem(swipeBackward);
    }

    /**
     * Builds the four pages by position from layoutList and the step builders. With the offscreen
     * limit covering every page, each position is normally instantiated once per adapter, so each
     * builder's handlers and field assignments happen once per question.
     */
    class CreateContestAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Fixed at four to match layoutList and the position switch below; changing the page
            // set means changing all three.
            return 4;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return object == view;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Inflated without attaching; the builder's findViewById calls work on the detached
            // view, and the page is added to the container afterwards.
            View pageView = layoutInflater.inflate(layoutList.get(position), container, false);
            switch (position) {
                case 0:
                    executeStepOneLogic(pageView);
                    break;
                case 1:
                    executeStepTwoLogic(pageView);
                    break;
                case 2:
                    // Position 2 uses the step4 builder for the answer description; position 3
                    // uses the step5 builder for the final page.
                    executeStepFourLogic(pageView);
                    break;
                case 3:
                    executeStepFiveLogic(pageView);
                    break;
                default:
                    break;
            }
            // The page must be in the container before instantiateItem returns it as the key.
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // Removes the page view that instantiateItem added; with every page kept alive this
            // mainly runs when setAdapter replaces the adapter.
            container.removeView((View) object);
        }
    }


    /**
     * Back asks for confirmation first. Yes closes the screen without posting the current
     * question's answers; no dismisses the dialog and keeps everything as it was.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.create();
        builder.setMessage(getString(R.string.txt_hintClosereview));

        builder.setPositiveButton(getString(R.string.txt_hintLogoutYes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.txt_hintLogoutNo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
}

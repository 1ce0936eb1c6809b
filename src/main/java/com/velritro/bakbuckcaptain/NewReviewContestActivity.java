/*
 * Loads the signed-in user's questions, shows each one as a ViewPager page with a read-only
 * preview of its correct answer, and lets the user send a status and a difficulty for it. onCreate
 * sets up the pager and calls getQuestionList. A non-empty response fills questionListData,
 * attaches CreateContestAdapter and plays the entry animation in showNextContest, while an empty
 * or failed response goes to showNoDataAndClose. Each page is built through executeStepFiveLogic,
 * which wires the choice buttons and calls contestPreviewStep5 to fill the preview. The two
 * choices live in the activity-wide fields CONTEST_STATUS and CONTEST_DIFFICULTY, which click
 * handlers set, page changes clear and submitReview sends; a successful submit moves one page on,
 * or closes the screen after the last page.
 */
package com.velritro.bakbuckcaptain;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.GsonBuilder;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.QuestionModels.QuestionListData;
import com.velritro.bakbuckcaptain.Models.QuestionModels.QuestionMaster;
import com.velritro.bakbuckcaptain.Models.ReturnDataModel;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gotev.speech.Speech;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewReviewContestActivity extends AppCompatActivity {
    // context and main view declaration
    private Context mContext;

    /**
     * Answer types as they arrive in the answer's type field, matched by contestPreviewStep5 to
     * pick the preview block. Numeric, date, time and slider share the single numeric text field,
     * reorder-text and mcq-text use the four text options, and mcq-image uses the four image
     * options.
     */
    private static final String CONTEST_FORMAT_NUMERIC      =  "numeric";
    private static final String CONTEST_FORMAT_DATE         =  "date";
    private static final String CONTEST_FORMAT_TIME         =  "time";
    private static final String CONTEST_FORMAT_REORDER      =  "reorder-text";
    private static final String CONTEST_FORMAT_RANGE        =  "slider";
    private static final String CONTEST_FORMAT_MCQTEXT      =  "mcq-text";
    private static final String CONTEST_FORMAT_MCQIMAGE     =  "mcq-image";

    // declare shared preference
    private SharedPreferences sharedPreferences;

    /**
     * Taken from the activity in onCreate and used by the adapter to inflate one page layout per
     * question.
     */
    private LayoutInflater layoutInflater;

    // declare request options for glide
    private RequestOptions requestOptions;

    // list for contest
    private List<QuestionListData> questionListData = new ArrayList<>();


    // vibrator for vibrating effect
    private Vibrator vibrator;



    // declare contest status and difficulty variable
    private String CONTEST_DIFFICULTY = "";
    /**
     * Holds accept, reject or review, or the empty string when nothing is chosen;
     * CONTEST_DIFFICULTY holds easy, medium or hard the same way. The submit card only sends a
     * review when both are non-empty.
     */
    private String CONTEST_STATUS     = "";


    // <---------------------------begin UI component------------------------------------->
    @BindView(R.id.rl_main_container)
    RelativeLayout rl_main_container;

    /**
     * Bottom bar that appears only during the entry animation in showNextContest and ends that
     * animation hidden.
     */
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rl_bottom_bar;

    /**
     * Hosts one page per question; its current item, not the submitted page, decides which page
     * follows a successful submit.
     */
    @BindView(R.id.viewPager_container)
    ViewPager viewPager_container;

    @BindView(R.id.tv_loading)
    TextView tv_loading;

    @BindView(R.id.tv_contest_count)
    TextView tv_contest_count;

    @BindView(R.id.tv_top_contest_count)
    TextView tv_top_contest_count;

    @BindView(R.id.ll_submit_contest)
    LinearLayout ll_submit_contest;

    /**
     * Bound to the pager only after the adapter is set, so it draws one dot per question.
     */
    @BindView(R.id.dots_indicator)
    DotsIndicator dots_indicator;

    /**
     * Shown with a slide-in when there are no questions or the request fails, just before the
     * screen closes.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;



    // <---------------------------end UI component------------------------------------->


    /**
     * This screen always runs in Hindi.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Config.inHindi(newBase));
    }

    /**
     * Sets up views, services and the pager, then starts the question list load; the pager has no
     * adapter, and so no pages, until that load returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Hindi configuration from attachBaseContext is in place before setContentView, so the
        // layout and every getString call use Hindi resources.

        setContentView(R.layout.new_activity_review_contest);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout; binding earlier would leave every bound field null.
        ButterKnife.bind(this);

        // The activity itself serves as the context for animations, toasts, the dialog and the
        // mcq-image Glide loads.
        mContext = this;
        layoutInflater = getLayoutInflater();
        // Used for a 20 ms pulse when a complete review is submitted.
        vibrator  = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        // initializing the shared preference
        sharedPreferences = getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);


        // initializing the text to speech
        Speech.init(this, getPackageName());


        // initializing the glide options
        requestOptions = new RequestOptions();
        // The placeholder and error drawable make a missing or failing image URL still show the
        // contest icon.
        requestOptions.placeholder(R.drawable.icon_contest_placeholder);
        requestOptions.error(R.drawable.icon_contest_placeholder);


        // Keeps up to five pages on each side of the current one alive, so nearby pages are not
        // destroyed and inflated again while the user swipes.
        viewPager_container.setOffscreenPageLimit(5);



        // Only page selection matters here; scroll progress and scroll state are ignored.
        viewPager_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Choices belong to the page they were made on.
                CONTEST_STATUS     = "";
                CONTEST_DIFFICULTY = "";
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // calling the method to get contest on initial loading
        getQuestionList();


    }


    // method to get question list
    private void getQuestionList(){
        // Builds the API service from the shared Retrofit instance; the call is enqueued, so
        // onCreate returns before any question is known and the result arrives later in a callback
        // on the main thread.
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // The token saved under Config.SHARED_USERTOKEN is sent as a bearer token; when none is
        // saved, the header holds only the prefix.
        getApiData.getQuestionList("Bearer "+sharedPreferences.getString(Config.SHARED_USERTOKEN,""))
                .enqueue(new Callback<QuestionMaster>() {
                    // Retrofit calls this for any HTTP response, error codes included, so the body
                    // check below is what decides success.
                    @Override
                    public void onResponse(Call<QuestionMaster> call, Response<QuestionMaster> response) {
                        // Logs the body as pretty-printed JSON; Gson writes the text null for a
                        // missing body.
                        Log.d("apiResponse",new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));


                        // Retrofit gives a null body for non-2xx responses. That case and a body
                        // whose list is empty show the no-data panel and close the screen.
                        if (response.body()!=null && response.body().getData().size()!=0){
                            // The field must be replaced before the adapter is attached, because
                            // getCount and every page read questionListData.
                            questionListData=response.body().getData();
                            viewPager_container.setAdapter(new CreateContestAdapter());
                            // Done after setAdapter, since the indicator reads the pager's adapter
                            // to count its dots.
                            dots_indicator.setViewPager(viewPager_container);

                            // The pages exist now, so the entry animation can reveal them.
                            showNextContest();
                        }
                        else{
                            showNoDataAndClose();
                        }

                    }

                    @Override
                    public void onFailure(Call<QuestionMaster> call, Throwable t) {
                        // Logs the failure message and its cause before taking the no-data path.
                        Log.d("apierror",t.getLocalizedMessage()+" cause -->"+t.getCause());
                        // A failed request ends like a response without questions.
                        showNoDataAndClose();
                    }
                });
    }

    /**
     * Shows the no-data panel and closes the screen after 3000 ms.
     */
    private void showNoDataAndClose(){
        // The panel is made visible before its animation starts, so the slide is actually drawn.
        rl_no_data.setVisibility(View.VISIBLE);

        // create animation
        Animation slide_card = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_from_right);
        rl_no_data.startAnimation(slide_card);


        // The Handler is created on the main thread, so finish runs there after 3000 ms, leaving
        // the panel on screen long enough to be read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },3000);
    }


    // animate the bottom bar and the contest container into view one after another
    private void showNextContest(){
        // A chain of four timed steps, each started from the end of the previous animation: after
        // 300 ms the bottom bar slides up; 1000 ms after that ends, the main container bounces
        // part way; 300 ms after the bounce ends it rises the rest of the way; 300 ms later the
        // bottom bar slides down and is hidden. The fixed waits add up to 300 + 1000 + 300 + 300 =
        // 1900 ms, plus the lengths of the three animations in the anim resources.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                rl_bottom_bar.setVisibility(View.VISIBLE);
                Animation bottomUp = AnimationUtils.loadAnimation(mContext,
                        R.anim.bottom_up2);
                bottomUp.setInterpolator(new AccelerateDecelerateInterpolator());
                // The listener is attached right after startAnimation, but both happen in one
                // main-thread turn before the first frame is drawn, so the end callback is still
                // delivered.
                rl_bottom_bar.startAnimation(bottomUp);


                bottomUp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) { new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_main_container.setVisibility(View.VISIBLE);
                                Animation bottomUpAnim = AnimationUtils.loadAnimation(mContext,
                                        R.anim.bottom_up_semi);
                                // fillAfter keeps the container at the semi position after the
                                // bounce, instead of snapping back, until the next step clears it.
                                bottomUpAnim.setFillAfter(true);
                                bottomUpAnim.setInterpolator(new BounceInterpolator());
                                // setAnimation only attaches the animation, unlike startAnimation;
                                // it runs when the container is next drawn, which the visibility
                                // change above brings about.
                                rl_main_container.setAnimation(bottomUpAnim);

                                bottomUpAnim.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Removes the bounce animation and its filled-after
                                                // offset before the second rise is attached.
                                                rl_main_container.clearAnimation();

                                                Animation bottomUpAnim2 = AnimationUtils.loadAnimation(mContext,
                                                        R.anim.bottom_up);
                                                bottomUpAnim2.setInterpolator(new AccelerateDecelerateInterpolator());
                                                // Attached with setAnimation as the bounce was; the
                                                // end callback of this rise triggers the last step.
                                                rl_main_container.setAnimation(bottomUpAnim2);

                                                bottomUpAnim2.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                // move the bottom menu down with animation
                                                                Animation bottomBarDown = AnimationUtils.loadAnimation(mContext,
                                                                        R.anim.bottom_down);
                                                                // The bar is set GONE in the same turn the
                                                                // slide-down starts, so after this step only the
                                                                // main container stays visible.
                                                                rl_bottom_bar.startAnimation(bottomBarDown);

                                                                rl_bottom_bar.setVisibility(View.GONE);
                                                            }
                                                        },300);
                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }
                                                });

                                            }
                                        },300);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });


                            }
                        },1000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }
        },300);
    }



    // <--------------------------------begin Adapter------------------------------------->

    // adapter class for displaying contests
    class CreateContestAdapter extends PagerAdapter {



        /**
         * Called by the pager when a page leaves its offscreen window; removing the view lets
         * instantiateItem inflate a fresh one if the page comes back.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // One page per loaded question, read live from the field, so it reflects whatever list
            // was last stored.
            return questionListData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // matches a view to its key.
            return object==view;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Inflated with attachToRoot false so the container's layout params apply, then added
            // to the container explicitly below, as a PagerAdapter must.
            View view = layoutInflater.inflate(R.layout.new_custom_review_contest_step5_layout,container,false);


            // Listeners and preview are set up before the view joins the container; position is
            // the index into questionListData.
            executeStepFiveLogic(view,position);

            container.addView(view);
            return  view;
        }
    }
    // <--------------------------------end Adapter------------------------------------->



    // <--------------------- method to wire up everything in step 5 -------------------------------->
    private void executeStepFiveLogic(View view,final int position){
        // Every view is looked up inside this page's view, because all pages inflate the same
        // layout with the same ids; a lookup on the activity could return another page's view.
        final CardView card_submit_review               =   view.findViewById(R.id.card_submit_review);
        final LinearLayout ll_step5_ques1_yes           =   view.findViewById(R.id.ll_step5_ques1_yes);
        final LinearLayout ll_step5_ques1_no            =   view.findViewById(R.id.ll_step5_ques1_no);
        final LinearLayout ll_resp_ques_cate_yes        =   view.findViewById(R.id.ll_resp_ques_cate_yes);

        final TextView tv_step5_ques1_yes               =   view.findViewById(R.id.tv_step5_ques1_yes);
        final TextView tv_step5_ques1_no                =   view.findViewById(R.id.tv_step5_ques1_no);
        final TextView tv_resp_ques_cate_yes            =   view.findViewById(R.id.tv_resp_ques_cate_yes);

        // Difficulty buttons: each tap resets all three to the outlined style before filling the
        // tapped one, so at most one of them is highlighted on a page.
        final TextView tv_easy                          =   view.findViewById(R.id.tv_easy);
        final TextView tv_medium                        =   view.findViewById(R.id.tv_medium);
        final TextView tv_hard                          =   view.findViewById(R.id.tv_hard);


        // The three status choices are mutually exclusive. Each click highlights its own row,
        // resets the other two, then records accept, reject or review. Review uses the same
        // negative style as reject. Status and difficulty are activity-wide, not per page:
        // moving to another page clears both, so a page submits only what was chosen on it.
        ll_step5_ques1_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positiveAnsUpdateUi(ll_step5_ques1_yes,tv_step5_ques1_yes);

                neutralAnsUpdateUi(ll_step5_ques1_no,tv_step5_ques1_no);
                neutralAnsUpdateUi(ll_resp_ques_cate_yes,tv_resp_ques_cate_yes);

                // The string is sent unchanged as the status field of the review request.
                CONTEST_STATUS = "accept";
            }
        });

        ll_step5_ques1_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                neagtiveAnsUpdateUi(ll_step5_ques1_no,tv_step5_ques1_no);

                neutralAnsUpdateUi(ll_step5_ques1_yes,tv_step5_ques1_yes);
                neutralAnsUpdateUi(ll_resp_ques_cate_yes,tv_resp_ques_cate_yes);

                CONTEST_STATUS = "reject";

            }
        });

        ll_resp_ques_cate_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                neagtiveAnsUpdateUi(ll_resp_ques_cate_yes,tv_resp_ques_cate_yes);

                neutralAnsUpdateUi(ll_step5_ques1_yes,tv_step5_ques1_yes);
                neutralAnsUpdateUi(ll_step5_ques1_no,tv_step5_ques1_no);

                CONTEST_STATUS = "review";

            }
        });

        
        tv_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must run before the assignment below, because it also empties
                // CONTEST_DIFFICULTY; calling it afterwards would erase the new choice.
                disableDifficultSelection(tv_easy,tv_hard,tv_medium);
                CONTEST_DIFFICULTY = "easy";
                // Easy is filled with the positive drawable, medium with the purple submit
                // drawable and hard with the negative drawable, each with white text.
                tv_easy.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
                tv_easy.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        tv_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableDifficultSelection(tv_easy,tv_hard,tv_medium);
                CONTEST_DIFFICULTY = "medium";
                tv_medium.setBackground(getResources().getDrawable(R.drawable.roundpurplesubmit));
                tv_medium.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        tv_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableDifficultSelection(tv_easy,tv_hard,tv_medium);
                CONTEST_DIFFICULTY = "hard";
                tv_hard.setBackground(getResources().getDrawable(R.drawable.roundresponsenegative));
                tv_hard.setTextColor(Color.parseColor("#ffffff"));
            }
        });



        // The card is disabled on the first valid tap and enabled again only when the submit
        // fails, so this page's view submits at most once. A page the pager rebuilds gets a
        // freshly inflated, enabled card.
        card_submit_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calling review API if contest status and difficulty is filled
                if (!CONTEST_STATUS.equals("") && !CONTEST_DIFFICULTY.equals("")){
                    // adding some vibrating effect for next layout

                    vibrator.vibrate(20);

                    // disabling this card view to prevent double tapping
                    card_submit_review.setEnabled(false);

                    // delay the review submission by 300ms
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 300 ms after the tap and reads both fields at that moment; the
                            // question id comes from this page's own position, not the pager's
                            // current item.
                            submitReview(questionListData.get(position).getId(),CONTEST_DIFFICULTY,CONTEST_STATUS,card_submit_review);
                        }
                    },300);
                }
                else{
                    // Shown when status or difficulty is still empty; the card stays enabled and
                    // nothing is sent.
                    Toast.makeText(mContext, getString(R.string.txt_hintFillDetails), Toast.LENGTH_SHORT).show();
                }


            }
        });


        // Fills the read-only preview of this page's question and correct answer.
        contestPreviewStep5(view,position);

    }


    /**
     * Returns all three difficulty buttons to the outlined style with purple text and empties
     * CONTEST_DIFFICULTY, so no difficulty counts as chosen until one is tapped again.
     */
    private void disableDifficultSelection(TextView tv_easy,TextView tv_hard,TextView tv_medium){
        tv_easy.setBackground(getDrawable(R.drawable.roundborder));
        tv_medium.setBackground(getDrawable(R.drawable.roundborder));
        tv_hard.setBackground(getDrawable(R.drawable.roundborder));

        tv_easy.setTextColor(Color.parseColor("#9C27B0"));
        tv_medium.setTextColor(Color.parseColor("#9C27B0"));
        tv_hard.setTextColor(Color.parseColor("#9C27B0"));

        CONTEST_DIFFICULTY = "";
    }




    // method to fill the question preview in step 5 layout
    private void contestPreviewStep5(View view,int position){
        // Shows one question entry's channel, text, optional image and correct answer; which
        // answer block becomes visible depends on the answer type.
        final ImageView iv_preview_question_image               =   view.findViewById(R.id.iv_preview_question_image);
        final TextView tv_preview_answer_description            =   view.findViewById(R.id.tv_preview_answer_description);

        final TextView tv_question                              =   view.findViewById(R.id.tv_preview_question);
        final TextView tv_channelName                           =   view.findViewById(R.id.tv_channelName);
        final CircleImageView iv_channel_image                  =   view.findViewById(R.id.iv_channel_image);


        // Preview Option Layout
        final LinearLayout ll_preview_mcqimage              =   view.findViewById(R.id.ll_preview_mcqimage);
        final LinearLayout ll_preview_mcqtext               =   view.findViewById(R.id.ll_preview_mcqtext);
        // The three answer blocks; the switch below makes at most one of them visible for a page.
        final LinearLayout ll_preview_numeric               =   view.findViewById(R.id.ll_preview_numeric);

        final EditText et_preview_numeric                   =   view.findViewById(R.id.et_preview_numeric);


        final TextView tv_preview_mcqtext_option1        = view.findViewById(R.id.tv_preview_mcqtext_option1);
        final TextView tv_preview_mcqtext_option2        = view.findViewById(R.id.tv_preview_mcqtext_option2);
        final TextView tv_preview_mcqtext_option3        = view.findViewById(R.id.tv_preview_mcqtext_option3);
        final TextView tv_preview_mcqtext_option4        = view.findViewById(R.id.tv_preview_mcqtext_option4);

        // Card backgrounds for the four text options; their colors are what mark the correct
        // answer.
        CardView card_contest_preview_option1            = view.findViewById(R.id.card_contest_preview_option1);
        CardView card_contest_preview_option2            = view.findViewById(R.id.card_contest_preview_option2);
        CardView card_contest_preview_option3            = view.findViewById(R.id.card_contest_preview_option3);
        CardView card_contest_preview_option4            = view.findViewById(R.id.card_contest_preview_option4);

        // MCQ image variable
        CardView card_preview_option_image1              = view.findViewById(R.id.card_preview_option_image1);
        CardView card_preview_option_image2              = view.findViewById(R.id.card_preview_option_image2);
        CardView card_preview_option_image3              = view.findViewById(R.id.card_preview_option_image3);
        CardView card_preview_option_image4              = view.findViewById(R.id.card_preview_option_image4);


        ImageView iv_mcq_image_preview_1                 =  view.findViewById(R.id.iv_mcq_image_preview_1);
        ImageView iv_mcq_image_preview_2                 =  view.findViewById(R.id.iv_mcq_image_preview_2);
        ImageView iv_mcq_image_preview_3                 =  view.findViewById(R.id.iv_mcq_image_preview_3);
        ImageView iv_mcq_image_preview_4                 =  view.findViewById(R.id.iv_mcq_image_preview_4);


        // Local options with the same placeholder and error drawable as the activity field,
        // applied to every image load on this page.
        RequestOptions  requestOptions                    = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_contest_placeholder);
        requestOptions.error(R.drawable.icon_contest_placeholder);


        tv_channelName.setText(questionListData.get(position).getChannel().getName());
        tv_question.setText(questionListData.get(position).getQuestion().getText());
        // The answer description is set for every answer type, whichever answer block the switch
        // picks.
        tv_preview_answer_description.setText(questionListData.get(position).getAnswer().getDescription());

        // setting channel image
        Glide.with(mContext.getApplicationContext())
                .load(questionListData.get(position).getChannel().getIcon())
                .apply(requestOptions)
                .into(iv_channel_image);


        // hide the question image view if there is no image
        if (!questionListData.get(position).getQuestion().getType().equals("none")){
            // Any question type other than the literal none is loaded from the question's href; a
            // type of none hides the image view so it takes no space.
            Glide.with(mContext.getApplicationContext())
                    .load(questionListData.get(position).getQuestion().getHref())
                    .apply(requestOptions)
                    .into(iv_preview_question_image);
        }
        else{
            iv_preview_question_image.setVisibility(View.GONE);
        }



        // The correct answer comes as a string: numeric, date, time and slider answers are
        // displayed as received, while the multiple-choice types compare it with the option
        // letters a to d.
        final String correct_answer = questionListData.get(position).getAnswer().getValue();
        final String answer_format  = questionListData.get(position).getAnswer().getType();



        // A switch on a String compares with equals, so a null type throws a NullPointerException,
        // and a type matching none of the constants changes none of the three answer blocks.
        switch (answer_format){
            // Numeric, date, time and slider answers all use the numeric block, with the answer
            // string set verbatim as the field's text; a date answer, for example, is shown
            // exactly as the server sent it.
            case CONTEST_FORMAT_NUMERIC:
                ll_preview_numeric.setVisibility(View.VISIBLE);
                et_preview_numeric.setText(correct_answer);
                break;

            case CONTEST_FORMAT_DATE:
                ll_preview_numeric.setVisibility(View.VISIBLE);
                et_preview_numeric.setText(correct_answer);
                break;

            case CONTEST_FORMAT_TIME:
                ll_preview_numeric.setVisibility(View.VISIBLE);
                et_preview_numeric.setText(correct_answer);
                break;

            // Reorder answers reuse the text-option block: options a to d fill the four cards in
            // order, all grey, and no card is marked as correct.
            case CONTEST_FORMAT_REORDER:
                ll_preview_mcqtext.setVisibility(View.VISIBLE);
                tv_preview_mcqtext_option1.setText(questionListData.get(position).getOptions().getA());
                tv_preview_mcqtext_option2.setText(questionListData.get(position).getOptions().getB());
                tv_preview_mcqtext_option3.setText(questionListData.get(position).getOptions().getC());
                tv_preview_mcqtext_option4.setText(questionListData.get(position).getOptions().getD());

                card_contest_preview_option1.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option2.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option3.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option4.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                break;

            case CONTEST_FORMAT_RANGE:
                ll_preview_numeric.setVisibility(View.VISIBLE);
                et_preview_numeric.setText(correct_answer);
                break;

            case CONTEST_FORMAT_MCQTEXT:
                ll_preview_mcqtext.setVisibility(View.VISIBLE);
                tv_preview_mcqtext_option1.setText(questionListData.get(position).getOptions().getA());
                tv_preview_mcqtext_option2.setText(questionListData.get(position).getOptions().getB());
                tv_preview_mcqtext_option3.setText(questionListData.get(position).getOptions().getC());
                tv_preview_mcqtext_option4.setText(questionListData.get(position).getOptions().getD());

                card_contest_preview_option1.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option2.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option3.setCardBackgroundColor(Color.parseColor("#9e9e9e"));
                card_contest_preview_option4.setCardBackgroundColor(Color.parseColor("#9e9e9e"));

                // Every card was greyed above, so only the card whose letter equals correct_answer
                // gets the mcq_right color. Matching is exact and case-sensitive: for b only the
                // second card is marked, while B or any other value leaves all four grey.
                switch (correct_answer){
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

            case CONTEST_FORMAT_MCQIMAGE:
                // Options a to d hold image URLs here, loaded into the four image cards in order;
                // Glide.with(mContext) binds these loads to this activity's lifecycle, unlike the
                // channel and question images above, which use the application context.
                ll_preview_mcqimage.setVisibility(View.VISIBLE);

                // setting the image
                Glide.with(mContext)
                        .load(questionListData.get(position).getOptions().getA())
                        .apply(requestOptions)
                        .into(iv_mcq_image_preview_1);

                Glide.with(mContext)
                        .load(questionListData.get(position).getOptions().getB())
                        .apply(requestOptions)
                        .into(iv_mcq_image_preview_2);

                Glide.with(mContext)
                        .load(questionListData.get(position).getOptions().getC())
                        .apply(requestOptions)
                        .into(iv_mcq_image_preview_3);

                Glide.with(mContext)
                        .load(questionListData.get(position).getOptions().getD())
                        .apply(requestOptions)
                        .into(iv_mcq_image_preview_4);



                // Same marking rule as the text options: light grey backgrounds first, then
                // mcq_right on the card matching a, b, c or d.
                card_preview_option_image1.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                card_preview_option_image2.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                card_preview_option_image3.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                card_preview_option_image4.setCardBackgroundColor(Color.parseColor("#eeeeee"));


                switch (correct_answer){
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

        }

    }




    // method to submit the contest review to the API
    private void submitReview(int contest_id,String contest_difficulty,String contest_status,final CardView card_submit_review){
        // Sends one review and, on success, advances the pager. The card passed in is the one
        // disabled on tap; only the failure paths enable it again.
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // The three string values become the request's question_id, status and difficulty fields;
        // the id goes through String.valueOf, so question 42 is sent as the string 42.
        HashMap hashMap=new HashMap();
        hashMap.put("question_id",String.valueOf(contest_id));
        hashMap.put("status",contest_status);
        hashMap.put("difficulty",contest_difficulty);

        // Uses the same bearer header as the question list request.
        getApiData.postQuestionReview("Bearer "+sharedPreferences.getString(Config.SHARED_USERTOKEN,""),hashMap)
                .enqueue(new Callback<ReturnDataModel>() {
                    @Override
                    public void onResponse(Call<ReturnDataModel> call, Response<ReturnDataModel> response) {
                        Log.d("apiResponse",new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                        // A null body, a false status or a failure enables the page's submit card
                        // again, so the question can be submitted once more.
                        if (response.body()==null){
                            card_submit_review.setEnabled(true);
                            Toast.makeText(mContext, getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Success advances from the pager's current item. Example: with 3
                        // questions on index 1, currentposition is 2 and the pager scrolls to the
                        // third page; on index 2, currentposition is 3, equal to the size, so the
                        // screen closes.
                        if (response.body().isStatus()){
                            // switching to the next view pager page, or closing after the last one
                            int currentposition = viewPager_container.getCurrentItem()+1;

                            if (currentposition!=questionListData.size()){
                                viewPager_container.setCurrentItem(currentposition,true);


                                // reinitializing the status and difficulty data
                                CONTEST_STATUS     = "";
                                // Both choices are cleared here as well as in onPageSelected, so
                                // the next page starts with nothing chosen.
                                CONTEST_DIFFICULTY = "";
                            }
                            else{

                                // Closing after the last page ends the review session; no result
                                // is set for whoever started the activity.
                                finish();
                            }
                        }
                        else{
                            card_submit_review.setEnabled(true);
                            // The server's own message is shown for a false status, with
                            // LENGTH_LONG so it can be read.
                            Toast.makeText(mContext, ""+response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnDataModel> call, Throwable t) {
                        // Network or parsing failures enable the card again and ask the user to
                        // retry; the status and difficulty chosen on the page are kept, so a
                        // second tap resends them.
                        Log.d("apierror",t.getLocalizedMessage()+" cause -->"+t.getCause());
                        card_submit_review.setEnabled(true);
                        Toast.makeText(mContext, getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // this method will update positive Answer UI
    private void positiveAnsUpdateUi(LinearLayout lineareLayout,TextView textView){
            // Fills the row with the positive drawable and white text; only accept uses it.
            lineareLayout.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
            textView.setTextColor(Color.parseColor("#ffffff"));
    }


    // this method will update Neutral Answer UI
    private void neutralAnsUpdateUi(LinearLayout lineareLayout,TextView textView){
            // Back to the outlined drawable with the contest dark text color; each status click
            // applies this to the two rows it did not select.
            lineareLayout.setBackground(getResources().getDrawable(R.drawable.roundborder));
            textView.setTextColor(getResources().getColor(R.color.contest_primaryColorDark));
    }



    // this method will update Negative Answer UI
    private void neagtiveAnsUpdateUi(LinearLayout lineareLayout,TextView textView){
            // Fills the row with the negative drawable and white text; both reject and review use
            // it.
            lineareLayout.setBackground(getResources().getDrawable(R.drawable.roundresponsenegative));
            textView.setTextColor(Color.parseColor("#ffffff"));
    }


    /**
     * Back does not close the screen directly: it asks for confirmation, only the positive button
     * finishes the activity, and the negative one just dismisses the dialog. Choices not yet sent
     * on the current page are lost on close.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.create();
        builder.setMessage(getString(R.string.txt_hintClosereview));

        // ok button
        builder.setPositiveButton(getString(R.string.txt_hintLogoutYes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        // Cancel Button

        builder.setNegativeButton(getString(R.string.txt_hintLogoutNo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // show builds and displays the dialog with the message and both buttons set above.
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
}

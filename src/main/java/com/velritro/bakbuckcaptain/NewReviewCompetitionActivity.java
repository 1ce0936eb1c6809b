/*
 * Shows an admin a swipeable list of competition entries to review, one page per entry, fetched
 * from the server with the saved user token. onCreate sets up shared helpers and then calls
 * loadNextContest. On a 200 response with a body, that response is stored in
 * competitionMasterAdmin, which both pager adapters and every click handler read by page position.
 * Each page shows an auto-scrolling media strip and yes/no buttons. A tap posts accept or reject
 * through postCompetitionReview, which moves to the next page, or closes the screen after the last
 * one. A failed fetch shows a no-data panel and closes the screen three seconds later.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velritro.bakbuckcaptain.Adapters.RulesAdapter;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.CompetitionMasterAdmin;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.CompetitionMedia;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.CompetitionReviewMaster;
import com.velritro.bakbuckcaptain.Models.ReturnDataModel;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewReviewCompetitionActivity extends AppCompatActivity {
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.viewPager_container)
    ViewPager viewPager_container;
    @BindView(R.id.ll_submit_contest)
    LinearLayout ll_submit_contest;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rl_bottom_bar;
    @BindView(R.id.rl_main_container)
    RelativeLayout rl_main_container;
    @BindView(R.id.rvRules)
    RecyclerView rvRules;
    /**
     * Holds the bearer token sent with both the fetch and the review post.
     */
    private SharedPreferences sharedPreferences;
    private LayoutInflater layoutInflater;
    /**
     * Gives a 30 ms buzz when an answer is tapped and when the main container bounces in.
     */
    private Vibrator vibrator;
    private Context mContext;
    /**
     * Shared Glide options that use the contest placeholder for both the loading image and the
     * error image. The entry icon and every media thumbnail use them.
     */
    RequestOptions requestOptions;
    /**
     * Set only on a successful fetch, before any pager adapter is attached. getCount, page
     * building and all click handlers read getData() from it, so none of them may run before that
     * response arrives.
     */
    private CompetitionMasterAdmin competitionMasterAdmin;
    @BindView(R.id.tv_okay)
    TextView tv_okay;
    @BindView(R.id.rl_rules_container)
    RelativeLayout rl_rules_container;
    @BindView(R.id.rl_rule_overlay)
    RelativeLayout rl_rule_overlay;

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
        setContentView(R.layout.new_activity_competition_review);
        // Fills the @BindView fields through the generated binding class. It must run after
        // setContentView, because it looks the views up in the inflated layout, and before tv_okay
        // is used below.
        ButterKnife.bind(this);//bind butterknife
        mContext = NewReviewCompetitionActivity.this;
        layoutInflater = getLayoutInflater();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        sharedPreferences = this.getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_contest_placeholder);
        requestOptions.error(R.drawable.icon_contest_placeholder);
        // Hides the rules panel and its overlay together, undoing what each page's info icon
        // shows.
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_rules_container.setVisibility(View.GONE);
                rl_rule_overlay.setVisibility(View.GONE);
            }
        });
        // Keeps only one page on each side of the current one alive, so at most three entry pages
        // and their auto-scrolling media pagers exist at once. Pages further away go through
        // destroyItem.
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
        // The pager has no adapter until this request succeeds, so the screen shows only its
        // static layout until then.
        loadNextContest();
    }

    private void loadNextContest() {
        //get the contests to review from server
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // The token is read with an empty default, so a missing token still sends the request with
        // just the "Bearer " prefix.
        Call<CompetitionMasterAdmin> call = getApiData.getCompetitionReviewAdmin("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
        call.enqueue(new retrofit2.Callback<CompetitionMasterAdmin>() {
            @Override
            public void onResponse(Call<CompetitionMasterAdmin> call, Response<CompetitionMasterAdmin> response) {
                // The body is turned into pretty JSON only for the debug log. Gson writes a null
                // body as "null".
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                String json = gson.toJson(response.body());
                Log.d("apiResponse", json + "code----" + response.code());
                // Only code 200 counts as success. Every other code, including other 2xx codes,
                // takes the no-data path. A 200 with a null body sets nothing, shows nothing and
                // does not close the screen.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        competitionMasterAdmin = response.body();
                        // The adapter is attached before the entrance animation starts, so the
                        // pages are already built when the main container slides in.
                        viewPager_container.setAdapter(new CreateContestAdapter());
                        //after this showNext contest
                        showNextContest();
                    }
                } else {
                    //no internet and server issue
                    rl_no_data.setVisibility(View.VISIBLE);
                    Animation local_anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
                    rl_no_data.startAnimation(local_anim);
                    // The Handler binds to the looper of the current thread. Retrofit on Android
                    // delivers callbacks on the main thread, so finish runs there after 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 3000);
                }
            }
            @Override
            public void onFailure(Call<CompetitionMasterAdmin> call, Throwable t) {
                // Reached when no HTTP response was obtained at all, for example a network error.
                // It takes the same no-data path and closes the screen the same way.
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                //no internet and server issue
                rl_no_data.setVisibility(View.VISIBLE);
                Animation local_anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
                rl_no_data.startAnimation(local_anim);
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
     * Fills one inflated page for the entry at position: icon, title, rules button and the two
     * answer buttons. Every listener captures this position, so each page always acts on its own
     * entry, whichever page is on screen.
     */
    private void executeStepOneLogic(View layout_main, int position) {
        ImageView iv_competitionIcon = layout_main.findViewById(R.id.iv_competitionIcon);
        TextView tv_competitionTitle = layout_main.findViewById(R.id.tv_competitionTitle);
        ImageView iv_info_rules = layout_main.findViewById(R.id.iv_info_rules);
        // The icon URL and title come straight from the entry at this position in the fetched
        // data.
        Glide.with(iv_competitionIcon.getContext()).load(competitionMasterAdmin.getData().get(position).getIcon()).apply(requestOptions).into(iv_competitionIcon);
        tv_competitionTitle.setText(competitionMasterAdmin.getData().get(position).getTitle());
        TextView tv_step1_ques1_yes = layout_main.findViewById(R.id.tv_step1_ques1_yes);
        TextView tv_step1_ques1_no = layout_main.findViewById(R.id.tv_step1_ques1_no);
        LinearLayout ll_eligible_yes = layout_main.findViewById(R.id.ll_eligible_yes);
        LinearLayout ll_eligible_no = layout_main.findViewById(R.id.ll_eligible_no);

        // Opens the activity-wide rules panel with this page's rules. tv_okay hides it again.
        iv_info_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new layout manager and RulesAdapter are set on each tap, so the single shared
                // rules list shows the rules of the page tapped last.
                rvRules.setLayoutManager(new LinearLayoutManager(mContext));
                rvRules.setAdapter(new RulesAdapter(competitionMasterAdmin.getData().get(position).getRules(), mContext));
                //show rules bar
                rl_rules_container.setVisibility(View.VISIBLE);
                rl_rule_overlay.setVisibility(View.VISIBLE);
            }
        });
        // The highlight is applied before the request, so the choice shows at once even if the
        // post later fails.
        ll_eligible_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //on yes, accept the entry
                positiveAnsUpdateUi(ll_eligible_yes, tv_step1_ques1_yes);
                postCompetitionReview("accept",competitionMasterAdmin.getData().get(position).getId(),position);
            }
        });
        ll_eligible_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //on no, reject the entry
                positiveAnsUpdateUi(ll_eligible_no, tv_step1_ques1_no);
                postCompetitionReview("reject",competitionMasterAdmin.getData().get(position).getId(),position);
            }
        });
    }

    /**
     * Creates one page per fetched entry. Each page's key object is its own root view, which
     * isViewFromObject compares by identity.
     */
    class CreateContestAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The layout is inflated without attaching it, and added to the container by hand
            // below, because PagerAdapter expects instantiateItem to add the view it returns.
            View layout_main = layoutInflater.inflate(R.layout.new_activity_review_competition, container, false);
            executeStepOneLogic(layout_main,position);
            AutoScrollViewPager autoViewPager = layout_main.findViewById(R.id.autoViewPager);
            // Each entry page gets its own nested pager over that entry's media list, and it
            // starts scrolling as soon as the page is built.
            AutoPagerAdapter adapter = new AutoPagerAdapter(competitionMasterAdmin.getData().get(position).getMedia());
            autoViewPager.setAdapter(adapter);
            autoViewPager.startAutoScroll();
            container.addView(layout_main);
            return layout_main;
        }

        @Override
        public int getCount() {
            // Reads the shared response on every call. This adapter is only created after
            // competitionMasterAdmin is set, so the value is present here.
            return competitionMasterAdmin.getData().size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the page view also removes its nested auto-scroll pager.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }
    }

    /**
     * Creates one page per media item of an entry. Every item shows its thumbnail, and video items
     * also show a play button.
     */
    public class AutoPagerAdapter extends PagerAdapter {
        List<CompetitionMedia> mediaDataList = new ArrayList<>();

        public AutoPagerAdapter(List<CompetitionMedia> mediaDataList) {
            // Replaces the empty initial list with the given one, so getCount and instantiateItem
            // read the entry's own media list.
            this.mediaDataList = mediaDataList;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View itemView = getLayoutInflater().inflate(R.layout.custom_pager_image, container, false);
            ImageView com_pic = (ImageView) itemView.findViewById(R.id.comp_image);
            ImageView iv_play = itemView.findViewById(R.id.iv_play);
            // Exact, case-sensitive match on "video". Any other type hides the play button. A null
            // type throws at this comparison.
            if (mediaDataList.get(position).getType().equals("video")) {
                iv_play.setVisibility(View.VISIBLE);
            } else {
                iv_play.setVisibility(View.GONE);
            }

            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment receives the media href under "uri" and "server" under
                    // "videotype". It replaces the content of R.id.rl_main and is added to the
                    // back stack as "video", so the back button closes it before the exit dialog
                    // is shown.
                    PEVideoFragment fragment = new PEVideoFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("uri", mediaDataList.get(position).getHref());
                    mBundle.putString("videotype", "server");
                    fragment.setArguments(mBundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.rl_main, fragment).addToBackStack("video").commit();
                }
            });

            // The thumbnail is loaded for every media type, so videos also show a still behind the
            // play button.
            Glide.with(com_pic.getContext())
                    .load(mediaDataList.get(position).getThumb())
                    .apply(requestOptions)
                    .into(new DrawableImageViewTarget(com_pic));

            container.addView(itemView);
            return itemView;
        }

        @Override
        public int getCount() {
            return mediaDataList.size();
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
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return o == view;
        }
    }

    /**
     * Sends the accept/reject decision for the entry at the given position and moves to the page
     * after it when the server reports success.
     */
    private void postCompetitionReview(String status,int entry_id,int position) {
        // The entry id is sent as its decimal string, for example 42 becomes "42", together with
        // "accept" or "reject".
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("entry_id", String.valueOf(entry_id));
        parameters.put("status", status);
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        Call<ReturnDataModel> call = getApiData.postAdminCompetitionReview("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), parameters);
        call.enqueue(new retrofit2.Callback<ReturnDataModel>() {
            @Override
            public void onResponse(Call<ReturnDataModel> call, Response<ReturnDataModel> response) {
                // Retrofit leaves the body null on a non-2xx response. In that case the callback
                // returns quietly: the page stays and the highlighted answer remains.
                if (response.body() == null) {
                    return;
                }

                //after submitting call Next page
                if (response.body().isStatus()) {
                    // Moves on from the page's own captured position, not from the pager's current
                    // item. With 5 entries, answering position 3 moves to page 4, while answering
                    // position 4 gives 5, which equals the size, so the activity finishes.
                    int currentItem = position;
                    currentItem = currentItem + 1;
                    if (currentItem != competitionMasterAdmin.getData().size()) {
                        viewPager_container.setCurrentItem(currentItem, true);
                    } else {
                        finish();
                    }
                } else {
                    // When the server rejects the review, its message is shown and the page does
                    // not move.
                    Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // On a network failure the page stays and the highlighted answer remains, with a
            // message that the review was not saved.
            @Override
            public void onFailure(Call<ReturnDataModel> call, Throwable t) {
                Toast.makeText(mContext, getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs the entrance sequence as a chain, where each step starts from the previous step's end
     * listener, so the order is fixed. After 300 ms the bottom bar slides up. 1000 ms after that,
     * the phone buzzes and the main container bounces in. 300 ms later the container slides up. A
     * final 300 ms later the bottom bar slides down and is hidden.
     */
    private void showNextContest() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rl_bottom_bar.setVisibility(View.VISIBLE);
                Animation local_anim = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up2);
                local_anim.setInterpolator(new AccelerateDecelerateInterpolator());
                rl_bottom_bar.startAnimation(local_anim);
                local_anim.setAnimationListener(new Animation.AnimationListener() {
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
                                Animation bounceAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up_semi);
                                // Fill-after keeps the container at the bounce's end position
                                // until clearAnimation below removes it, just before the slide-up
                                // is set.
                                bounceAnimation.setFillAfter(true);
                                bounceAnimation.setInterpolator(new BounceInterpolator());
                                // setAnimation only schedules the animation. It plays when the
                                // container is next drawn, which the visibility change just above
                                // brings about.
                                rl_main_container.setAnimation(bounceAnimation);
                                bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                rl_main_container.clearAnimation();
                                                Animation slideUpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up);
                                                slideUpAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                                                rl_main_container.setAnimation(slideUpAnimation);
                                                slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {
                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Animation bottomDown = AnimationUtils.loadAnimation(mContext, R.anim.bottom_down);
                                                                rl_bottom_bar.startAnimation(bottomDown);
                                                                // The bar ends the sequence hidden. Only the main
                                                                // container remains on screen.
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
     * Used for both the yes and the no answer. Either way the tapped option gets the same
     * highlighted background, white text and a 30 ms buzz.
     */
    private void positiveAnsUpdateUi(LinearLayout answerLayout, TextView answerText) {
        answerLayout.setBackground(getResources().getDrawable(R.drawable.roundresponsepositive));
        answerText.setTextColor(Color.WHITE);
        vibrator.vibrate(30);
    }


    @Override
    public void onBackPressed() {
        // An open video fragment is popped first. Only when the back stack is empty does the
        // confirm dialog appear: yes finishes the screen and no just closes the dialog.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.create();
            alertDialogBuilder.setMessage(getString(R.string.txt_hintClosereview));
            alertDialogBuilder.setPositiveButton(getString(R.string.txt_hintLogoutYes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            alertDialogBuilder.setNegativeButton(getString(R.string.txt_hintLogoutNo), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }
    }

    /**
     * Results delivered to this activity are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

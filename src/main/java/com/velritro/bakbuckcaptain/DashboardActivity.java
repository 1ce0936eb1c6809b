/*
 * Builds the captain's home screen. onCreate forces a Hindi locale, binds the views, shows the
 * stored name and avatar, wires each tile to an activity or fragment, and requests the suggestion
 * leaderboard once. Counts, coins, review badges, admin-only tiles and an optional banner come
 * from a dashboard request that onResume sends on every resume, so they refresh whenever a child
 * screen closes. A background task counts locally saved contests to choose between contest history
 * and contest creation. The shared preferences file supplies the bearer token for every request
 * and is cleared on logout. Back presses go first to the tutorial fragment, then to the redeem
 * fragment, then to the default handling.
 */
package com.velritro.bakbuckcaptain;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.velritro.bakbuckcaptain.Adapters.LeaderBoardSuggestionAdapter;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Fragments.BannerFragment;
import com.velritro.bakbuckcaptain.Fragments.CaptainCertificationModule.TutorialFragment;
import com.velritro.bakbuckcaptain.Fragments.CommentReview.CommentReviewFragment;
import com.velritro.bakbuckcaptain.Fragments.ComplainFragment;
import com.velritro.bakbuckcaptain.Fragments.NewIdeasFragment;
import com.velritro.bakbuckcaptain.Fragments.StatsModule.StatsFragment;
import com.velritro.bakbuckcaptain.Fragments.WalletRedeemModule.RedeemFragment;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.DashboardModels.DashboardMaster;
import com.velritro.bakbuckcaptain.Models.SuggestionDataMaster;
import com.velritro.bakbuckcaptain.Models.SuggestionLeaderBoardData;
import com.velritro.bakbuckcaptain.Models.TickerData;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.velritro.bakbuckcaptain.Room.LocalDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view field below is injected by ButterKnife.bind in onCreate and stays null until that
 * call. Each id must exist in activity_dashboard or binding fails.
 */
public class DashboardActivity extends AppCompatActivity {


    @BindView(R.id.ll_create_contest)
    LinearLayout ll_create_contest;

    @BindView(R.id.card_submitted_contests)
    CardView card_submitted_contests;

    /**
     * Admin-only tile: getDashboardData shows it when the response marks the user as admin and
     * hides it otherwise.
     */
    @BindView(R.id.ll_review_contest)
    LinearLayout ll_review_contest;

    /**
     * Shown and hidden together with ll_review_contest by the admin flag in getDashboardData.
     */
    @BindView(R.id.ll_reviewCompetitionAdmin)
    LinearLayout ll_reviewCompetitionAdmin;

    @BindView(R.id.ll_reviewCompetition)
    LinearLayout ll_reviewCompetition;

    @BindView(R.id.cv_tutorial_video)
    CardView cv_tutorial_video;

    @BindView(R.id.rv_suggestion)
    RecyclerView rv_suggestion;

    @BindView(R.id.rl_certificate_activity)
    RelativeLayout rl_certificate_activity;

    @BindView(R.id.fl_tutorial_container)
    FrameLayout fl_tutorial_container;

    @BindView(R.id.tv_goto_create_contest)
    TextView tv_goto_create_contest;

    @BindView(R.id.card_amount)
    CardView card_amount;

    @BindView(R.id.tv_coin_count)
    TextView tv_coin_count;

    @BindView(R.id.ll_wallet)
    LinearLayout ll_wallet;

    @BindView(R.id.iv_user_image)
    CircleImageView iv_user_image;

    @BindView(R.id.tv_userName)
    TextView tv_userName;

    @BindView(R.id.iv_logout_user)
    ImageView iv_logout_user;

    @BindView(R.id.card_play_on_bakbuck)
    CardView card_play_on_bakbuck;

    @BindView(R.id.tv_ticker_create)
    TextView tv_ticker_create;

    /**
     * Holds the banner fragment. Its child count tells getDashboardData whether a banner is
     * already on screen.
     */
    @BindView(R.id.fl_extension_container)
    FrameLayout fl_extension_container;

    /**
     * This and the next three badge views get a "+" prefixed count and are hidden when that count
     * is zero.
     */
    @BindView(R.id.tv_remaining_contest)
    TextView tv_remaining_contest;

    @BindView(R.id.tv_accept_ratio)
    TextView tv_accept_ratio;

    @BindView(R.id.tv_remaining_comment)
    TextView tv_remaining_comment;

    @BindView(R.id.tv_remaining_competition)
    TextView tv_remaining_competition;

    @BindView(R.id.tv_remaining_profile)
    TextView tv_remaining_profile;

    @BindView(R.id.rl_comment_review)
    RelativeLayout rl_comment_review;

    @BindView(R.id.rl_profile_review)
    RelativeLayout rl_profile_review;

    @BindView(R.id.tv_approved_question_count)
    TextView tv_approved_question_count;

    @BindView(R.id.tv_created_question_count)
    TextView tv_created_question_count;

    @BindView(R.id.rl_wallet_container)
    RelativeLayout rl_wallet_container;

    @BindView(R.id.ll_stats_container)
    LinearLayout ll_stats_container;

    @BindView(R.id.rl_ideas_container)
    RelativeLayout rl_ideas_container;

    @BindView(R.id.rl_complain_contain)
    RelativeLayout rl_complain_contain;

    /**
     * The field name differs from the layout id; the binding follows the id in the annotation.
     */
    @BindView(R.id.rl_youtbe_container)
    RelativeLayout rl_youtube_container;

    @BindView(R.id.rl_website_container)
    RelativeLayout rl_website_container;


    /**
     * Set to this activity in onCreate and used by listeners and network callbacks that need a
     * Context.
     */
    private Context mContext;
    /**
     * Source of the user token, name and image URL; logout clears every key in it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate so the tutorial card, closeANdOpenFragment and onBackPressed all
     * refer to the same instance.
     */
    private TutorialFragment tutorialFragment;

    /**
     * Single instance added to R.id.container on each amount-card tap; onBackPressed inspects it
     * and its two child fragments.
     */
    private RedeemFragment redeemFragment;



    /**
     * Package whose launch intent the play card requests from the PackageManager.
     */
    private String BAKBUCK_PACKAGE = "com.velritro.bakbuck";

    /**
     * Replaced by the list in the leaderboard response and handed to the horizontal suggestion
     * adapter.
     */
    private ArrayList<SuggestionLeaderBoardData> suggestionLeaderBoardDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default locale and the base context's resources are switched to "hi" before
        // setContentView, so the inflated layout and later getString calls resolve from Hindi
        // resources where they exist.
        Locale locale;
        locale = new Locale("hi");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().
                getResources().getDisplayMetrics());
        setContentView(R.layout.activity_dashboard);

        // Must run before any bound field is touched; every listener below depends on it.
        ButterKnife.bind(this);

        mContext = this;
        sharedPreferences = mContext.getSharedPreferences(Config.SHAREDPREF, MODE_PRIVATE);
        // The contest placeholder is shown while the avatar loads and again if loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_contest_placeholder);
        options.error(R.drawable.icon_contest_placeholder);
        // Loading through the application context ties the Glide request to the application's
        // lifecycle rather than this activity's.
        Glide.with(mContext.getApplicationContext()).load(sharedPreferences.getString(Config.SHARED_USERIMAGEURL, "")).apply(options).into(iv_user_image);

        // Both fragments are built once here rather than per tap, so later visibility checks
        // compare against the instances that were actually added.
        tutorialFragment = new TutorialFragment();
        redeemFragment = new RedeemFragment();
        tv_userName.setText(sharedPreferences.getString(Config.SHARED_USERNAME, ""));

        // Opens the user's submitted contests after a 300 ms delay on the main thread.
        card_submitted_contests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A Handler built without a Looper binds to the current thread, which here is the
                // UI thread, so the delayed Runnable starts the activity there.
                Handler handler = new Handler();
                Runnable myRunnable = new Runnable() {
                    public void run() {

                        Intent intent = new Intent(mContext, MyContestActivity.class);
                        startActivity(intent);
                    }
                };

                handler.postDelayed(myRunnable, 300);//1000 means 1 seconds
            }
        });

        // The "check" extra tells CreateContestActivity which entry point was used. The three
        // tiles pass "createcontent", "youtubecontainer" and "websitecontainer".
        ll_create_contest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DashboardActivity.this, CreateContestActivity.class);
                intent.putExtra("check", "createcontent");
                startActivity(intent);
            }
        });

        rl_youtube_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DashboardActivity.this, CreateContestActivity.class);
                intent.putExtra("check", "youtubecontainer");
                startActivity(intent);
            }
        });

        rl_website_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DashboardActivity.this, CreateContestActivity.class);
                intent.putExtra("check", "websitecontainer");
                startActivity(intent);
            }
        });

        tv_goto_create_contest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the contest history when contests are saved, else contest creation.
                new GetContestHistoryData().execute();
            }
        });

        // Review contests is visible only to admins; see the admin branch in getDashboardData.
        ll_review_contest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Handler handler = new Handler();
                Runnable myRunnable = new Runnable() {
                    public void run() {

                        Intent intent = new Intent(mContext, NewReviewContestActivity.class);
                        startActivity(intent);
                    }
                };

                handler.postDelayed(myRunnable, 300);//1000 means 1 seconds

            }
        });

        // Competition review for every user, opened after the same 300 ms delay.
        ll_reviewCompetition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Handler handler = new Handler();
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        Intent intent = new Intent(mContext, ReviewCompetitionActivity.class);
                        startActivity(intent);
                    }
                };

                handler.postDelayed(myRunnable, 300);//1000 means 1 seconds

            }
        });


        // Admin variant of competition review; its visibility follows the admin flag.
        ll_reviewCompetitionAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Handler handler = new Handler();
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        Intent intent = new Intent(mContext, NewReviewCompetitionActivity.class);
                        startActivity(intent);
                    }
                };

                handler.postDelayed(myRunnable, 300);//1000 means 1 seconds

            }
        });


        // Launches the separate app when installed. getLaunchIntentForPackage returns null when
        // the package is absent, and then the tap does nothing.
        card_play_on_bakbuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Handler handler = new Handler();
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(BAKBUCK_PACKAGE);
                        if (launchIntent != null) {
                            startActivity(launchIntent);//null pointer check in case package name was not found
                        }
                    }
                };

                handler.postDelayed(myRunnable, 300);//1000 means 1 seconds

            }
        });

        // Asks for confirmation. Only the positive button contacts the server; the negative button
        // just dismisses the dialog.
        iv_logout_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.create();
                builder.setMessage(getString(R.string.txt_hintLogout));
                builder.setPositiveButton(getString(R.string.txt_hintLogoutYes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Sends the logout request with the stored bearer token. Local state is
                        // cleared only in onResponse, which Retrofit calls for any HTTP status,
                        // including error codes.
                        Call<JSONObject> call = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class).logoutUser("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
                        call.enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                                // The request headers carry the session token, so only the
                                // status code is logged.
                                Log.d("apiResponse", "" + response.code());

                                // Order matters. Preferences, including the token, are wiped
                                // first, then Firebase is signed out, then LoginActivity starts
                                // and finish() removes the dashboard so Back cannot return to it.
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                                firebaseAuth.signOut();

                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            }

                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {

                                // On a network failure only a log line is written, so the user
                                // stays logged in on this device.
                                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());

                            }
                        });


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
        });

        // replace swaps out whatever is in fl_tutorial_container. The back stack entry lets Back
        // undo it, and commitAllowingStateLoss commits even after state is saved, at the cost of
        // the change being lost on restore.
        cv_tutorial_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_tutorial_container,
                        tutorialFragment).addToBackStack("certificationVideo").commitAllowingStateLoss();

            }
        });

        TickerData data = new TickerData();


        // Adds the redeem fragment on top of R.id.container under the back stack name "redeem", so
        // Back pops it.
        card_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getSupportFragmentManager().beginTransaction().add(R.id.container,
                        redeemFragment).addToBackStack("redeem").commitAllowingStateLoss();

            }
        });

        // Comment review opens as a fragment over the dashboard after a 500 ms delay.
        rl_comment_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Handler handler = new Handler();
                Runnable myRunnable = new Runnable() {
                    public void run() {

                        getSupportFragmentManager().beginTransaction().add(R.id.container,
                                new CommentReviewFragment()).addToBackStack("comment").commitAllowingStateLoss();
                    }
                };

                handler.postDelayed(myRunnable, 500);//1000 means 1 seconds

            }
        });


        // StatsFragment is shown through show(), so it appears as a dialog tagged "stats" rather
        // than inside a container.
        ll_stats_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsFragment fragment = new StatsFragment();
                fragment.show(getSupportFragmentManager(), "stats");

            }
        });

        // Opens profile review directly, with no delay.
        rl_profile_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this,ReviewProfileActivity.class);
                startActivity(intent);

            }
        });

        rl_ideas_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses commit(), not commitAllowingStateLoss(), so a tap after the state has been
                // saved throws IllegalStateException.
                getSupportFragmentManager().beginTransaction().add(R.id.container,new NewIdeasFragment()).addToBackStack(null).commit();

            }
        });

        rl_complain_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the ideas tile: commit() with an unnamed back stack entry.
                getSupportFragmentManager().beginTransaction().add(R.id.container,new ComplainFragment()).addToBackStack(null).commit();

            }
        });
        // The leaderboard is fetched once per onCreate, unlike the dashboard data, which reloads
        // on every resume. A null body leaves the list empty and failures are ignored.
        Call<SuggestionDataMaster> call = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class).getLeaderBoard("Bearer "+sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
        call.enqueue(new Callback<SuggestionDataMaster>() {
            @Override
            public void onResponse(Call<SuggestionDataMaster> call, Response<SuggestionDataMaster> response) {

                if (response.body() != null){


                    suggestionLeaderBoardDataList = response.body().getData();
                    // The layout manager and adapter are set only after data arrives, so the list
                    // shows nothing until the response is handled.
                    rv_suggestion.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
                    rv_suggestion.setAdapter(new LeaderBoardSuggestionAdapter(suggestionLeaderBoardDataList));


                }


            }

            @Override
            public void onFailure(Call<SuggestionDataMaster> call, Throwable t) {

            }
        });



    }

    /**
     * Fetches dashboard figures with the stored token and writes them into the views. It is called
     * from onResume, so repeated calls overwrite earlier values.
     */
    private void getDashboardData(){

        Call<DashboardMaster> call = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class).getDashboard("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
        call.enqueue(new Callback<DashboardMaster>() {
            @Override
            public void onResponse(Call<DashboardMaster> call, Response<DashboardMaster> response) {

                // The request headers carry the session token, so only the status code is logged.
                Log.d("apiResponse", "" + response.code());

                // A null body, for example on an error status, leaves every view with its previous
                // values.
                if (response.body() != null) {
                    Log.d("checking", "onResponse: dashboard ");

                    if (response.body().getData() != null) {

                        // Concatenating with "" turns numeric values into text, which avoids
                        // setText(int) reading the number as a resource id.
                        tv_created_question_count.setText("" + response.body().getData().getSubmitted());
                        tv_approved_question_count.setText("" + response.body().getData().getAccepted());
                        tv_coin_count.setText(response.body().getData().getCoins());
                        tv_accept_ratio.setText("" + response.body().getData().getRatio());

                        // Badges read "+" plus the count; a count of 4 shows "+4". The visibility
                        // checks below then hide a badge whose count is 0, so "+0" never stays
                        // visible.
                        tv_remaining_contest.setText("+"+response.body().getData().getQuestions_review_count());
                        tv_remaining_comment.setText("+"+response.body().getData().getComment_review_count());
                        tv_remaining_competition.setText("+"+response.body().getData().getCompetition_review_count());
                        tv_remaining_profile.setText("+"+response.body().getData().getProfile_review_count());

                        if (response.body().getData().getQuestions_review_count() == 0){

                            tv_remaining_contest.setVisibility(View.GONE);
                        } else {
                            tv_remaining_contest.setVisibility(View.VISIBLE);
                        }

                        if (response.body().getData().getComment_review_count() == 0){

                            tv_remaining_comment.setVisibility(View.GONE);
                        } else {
                            tv_remaining_comment.setVisibility(View.VISIBLE);
                        }

                        if (response.body().getData().getCompetition_review_count()== 0){

                            tv_remaining_competition.setVisibility(View.GONE);
                        } else {
                            tv_remaining_competition.setVisibility(View.VISIBLE);
                        }

                        if (response.body().getData().getProfile_review_count() == 0){

                            tv_remaining_profile.setVisibility(View.GONE);
                        } else {
                            tv_remaining_profile.setVisibility(View.VISIBLE);
                        }



                        // Stores the server's language-switch flag under "switchlang". Logout
                        // clears it together with the rest of the preferences.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("switchlang",response.body().getData().isLang_switch());
                        editor.apply();

                        // Assumes getBannerData() is never null whenever getData() is present. The
                        // banner is shown only when its status flag is true and no banner is
                        // showing yet, so resumes do not stack another one.
                        if (response.body().getData().getBannerData().isStatus()
                                && fl_extension_container.getChildCount() == 0){

                            BannerFragment bannerFragment = new BannerFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("image" , response.body().getData().getBannerData().getImage());
                            bundle.putString("redirect_url" , response.body().getData().getBannerData().getRedirect_url());
                            bannerFragment.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().add(R.id.fl_extension_container,bannerFragment).addToBackStack(null).commitAllowingStateLoss();
                        }

                        // The admin flag sets both admin tiles together: VISIBLE for admins, GONE
                        // otherwise.
                        if (response.body().getData().isAdmin()){

                            ll_review_contest.setVisibility(View.VISIBLE);
                            ll_reviewCompetitionAdmin.setVisibility(View.VISIBLE);
                        }
                        else {

                            ll_review_contest.setVisibility(View.GONE);
                            ll_reviewCompetitionAdmin.setVisibility(View.GONE);
                        }
                    }



                }


            }

            @Override
            public void onFailure(Call<DashboardMaster> call, Throwable t) {

                // Failure only logs; the views keep whatever the last successful response set.
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
            }
        });

    }

    /**
     * Counts saved contests in Room off the main thread, then chooses the destination on the UI
     * thread. The first two type parameters are unused, and the result is the contest count.
     */
    public class GetContestHistoryData extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(Void... voids) {

            // Loads every stored contest just to read the list size. This runs in doInBackground
            // because Room rejects main-thread queries by default.
            return LocalDatabase.getInstance(mContext).contestDao().getAll().size();
        }

        @Override
        protected void onPostExecute(Integer contests) {

            Intent intent;
            // Any saved contest (count 1 or more) leads to history. With zero it opens creation
            // with the same "createcontent" extra as the create tile.
            if (contests > 0) {
                intent = new Intent(mContext, ContestHistoryActivity.class);
            } else {

                intent = new Intent(mContext, CreateContestActivity.class);
                intent.putExtra("check", "createcontent");
            }

            startActivity(intent);

        }
    }

    /**
     * Public so that hosted fragments can ask the activity to remove them. It touches neither the
     * back stack nor other fragments.
     */
    public void closeFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Removes the given fragment, then adds the shared tutorial fragment to fl_tutorial_container,
     * in two separate transactions and without a back stack entry.
     */
    public void closeANdOpenFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_tutorial_container,tutorialFragment).commitAllowingStateLoss();
    }


    /**
     * Runs on first display and after every return from a child screen, so counts, badges and
     * admin tiles stay current.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getDashboardData();
    }

    /**
     * The tutorial fragment takes priority, then the redeem fragment when neither of its child
     * fragments is visible; everything else falls through to the default back handling.
     */
    @Override
    public void onBackPressed() {

        if (tutorialFragment != null && tutorialFragment.isVisible()){

            // While the video player is visible, Back only closes the video and the tutorial
            // screen stays.
            if (tutorialFragment.ll_youtubePlayer_container.getVisibility() == View.VISIBLE){

                tutorialFragment.closeVideo();
            }
            else {
                // With no video playing, Back removes the tutorial fragment directly instead of
                // popping the back stack.
                getSupportFragmentManager().beginTransaction().remove(tutorialFragment).commitAllowingStateLoss();
            }


        }
        else if (redeemFragment.isVisible() && ( !redeemFragment.allTransactionFragment.isVisible() &&
        !redeemFragment.bankTransferFragment.isVisible()))
        {
            // Before leaving the redeem screen, the status bar is made opaque and given the
            // primary colour, then the default handling pops the redeem entry.
            Window window;
            window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.new_primaryColor));
            super.onBackPressed();
        }
        else {
            // Covers the case where none of the above is visible or a redeem child fragment is
            // showing, letting the back stack or activity finish handle it.
            super.onBackPressed();
        }
    }

}

/*
 * Builds a contest across four pager pages, checks each page before moving forward and checks all
 * of them again before submitting, then writes the Contest to Room through SaveContestTask.
 * CreateContestAdapter builds each page once and passes it to a step method, which stores the
 * page's views in fields that checkStep and buildContest later read. One in-app browser handles
 * image search: takeLink turns the current address into the question image or one option image,
 * chosen by linkTarget. In post mode the pager is hidden, and takeLink with submitPost sends the
 * browsed address to the server.
 */
package com.velritro.bakbuckcaptain;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.velritro.bakbuckcaptain.Adapters.SelectableAdapter;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Fragments.AudioPickerFragment;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Helper.SelectableViewHolder;
import com.velritro.bakbuckcaptain.Models.ContestCategory.CategoryData;
import com.velritro.bakbuckcaptain.Models.ContestCategory.CategoryMasterData;
import com.velritro.bakbuckcaptain.Models.ContestCategory.SelectableItem;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.velritro.bakbuckcaptain.Room.Contest;
import com.velritro.bakbuckcaptain.Room.LocalDatabase;

import im.delight.android.webview.AdvancedWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;
import net.gotev.speech.ui.SpeechProgressView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a contest in four steps (category, question with its media, answer type with options and
 * answer, answer description) and saves it on the device, from where the contest history uploads
 * it. Opened with "check" = "youtubecontainer" / "websitecontainer", or with a push's "posturl",
 * it is a browser whose current address is submitted as a YouTube or website post instead.
 */
public class CreateContestActivity extends AppCompatActivity implements SelectableViewHolder.OnItemSelectedListener {

    /**
     * These strings become the radio buttons' tags on page 2. isMcq and hasTextOptions compare
     * against these exact strings, so renaming an entry changes which fields show and which are
     * checked.
     */
    private static final String[] ANSWER_TYPES = {"mcq-text", "mcq-image", "reorder-text", "numeric", "date", "time", "slider"};
    /**
     * The option letters serve as radio tags for the answer, as optionImages keys and as slot
     * indexes. takeLink subtracts 'a' from a letter, so "c" becomes index 2.
     */
    private static final String[] OPTIONS = {"a", "b", "c", "d"};

    /**
     * launchSearch appends the encoded search words to searchUrl. searchUrl starts as the image
     * search, and only post mode swaps it for the YouTube or web search.
     */
    private static final String IMAGE_SEARCH_URL = "https://www.google.com/search?tbm=isch&q=";
    private static final String YOUTUBE_SEARCH_URL = "https://m.youtube.com/results?search_query=";
    private static final String WEB_SEARCH_URL = "https://www.google.com/search?q=";

    private Context mContext;
    private SharedPreferences sharedPreferences;
    private LayoutInflater layoutInflater;
    private RequestOptions requestOptions;

    // Page layouts in page order; the adapter inflates layoutList.get(position).
    private List<Integer> layoutList = new ArrayList<>();

    // "youtube" or "website" when opened for a post, null for the contest wizard.
    private String postType;
    /**
     * takeLink sets this from the browser's current address, and submitPost sends it. It stays
     * null until a page has been taken.
     */
    private String postUrl;
    private String searchUrl = IMAGE_SEARCH_URL;
    // What the browsed address becomes: "media" for the question image, "a" to "d" for an option.
    private String linkTarget = "";

    /**
     * This stays null until the categories call returns data. showCategories does nothing while it
     * is null.
     */
    private List<CategoryData> categoryList;
    /**
     * onItemSelected sets or clears this. Step 0 is complete only while it is non-null, and
     * buildContest reads its id, name and icon.
     */
    private CategoryData selectedCategory;
    /**
     * Holds "none", "image" or "audio". Any value other than "none" makes step 1 require media.
     */
    private String mediaType = "none";
    /**
     * Holds either the image address taken from the browser or a file URI for the picked audio.
     * setMediaType empties it on every media choice.
     */
    private String media = "";
    /**
     * Maps an option letter to its image address. A second pick for the same letter replaces the
     * first, and mcq-image counts as filled only when all four letters are present.
     */
    private HashMap<String, String> optionImages = new HashMap<>();
    /**
     * Kept in a field so the playing audio can be released when the media choice changes or the
     * screen is destroyed.
     */
    private MediaPlayer mediaPlayer;

    // views of the step pages, assigned when the pages are built
    private RecyclerView rv_category;
    private EditText et_question, et_answer, et_answer_description;
    private ImageView iv_question_image;
    private TextView tv_audio_name;
    private RadioGroup rg_answer_type, rg_answer;
    private LinearLayout ll_text_options, ll_image_options;
    private EditText[] et_options = new EditText[4];
    private ImageView[] iv_options = new ImageView[4];

    @BindView(R.id.ll_close_browser)
    LinearLayout ll_close_browser;
    @BindView(R.id.ll_copy_url)
    LinearLayout ll_copy_url;
    @BindView(R.id.rl_insert_link_icon)
    RelativeLayout rl_insert_link_icon;
    @BindView(R.id.rl_main_container)
    RelativeLayout rl_main_container;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.ll_confirm_submit)
    LinearLayout ll_confirm_submit;
    @BindView(R.id.ll_submit_contest_cancel)
    LinearLayout ll_submit_contest_cancel;
    @BindView(R.id.ll_submit_contest_yes)
    LinearLayout ll_submit_contest_yes;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.progressBar_submit)
    ProgressBar progressBar_submit;
    @BindView(R.id.iv_voice_input_search)
    ImageView iv_voice_input_search;
    @BindView(R.id.tv_launchSearch)
    TextView tv_launchSearch;
    @BindView(R.id.ll_help_anim_container)
    LinearLayout ll_help_anim_container;
    @BindView(R.id.viewPager_container)
    ViewPager viewPager_container;
    @BindView(R.id.state_progress_bar)
    StateProgressBar state_progress_bar;
    @BindView(R.id.rl_step_down)
    RelativeLayout rl_step_down;
    @BindView(R.id.rl_step_up)
    RelativeLayout rl_step_up;
    @BindView(R.id.ll_submit_contest)
    LinearLayout ll_submit_contest;
    @BindView(R.id.mWebView)
    AdvancedWebView mWebView;
    @BindView(R.id.et_search_image)
    EditText et_search_image;
    @BindView(R.id.ll_action_search)
    LinearLayout ll_action_search;
    @BindView(R.id.iv_google_image)
    ImageView iv_google_image;
    @BindView(R.id.tv_search_header)
    TextView tv_search_header;
    @BindView(R.id.ll_search_sontainer)
    LinearLayout ll_search_sontainer;
    @BindView(R.id.checkBox_helpgif)
    CheckBox checkBox_helpgif;
    @BindView(R.id.speechProgressView_search)
    SpeechProgressView speechProgressView_search;
    @BindView(R.id.frame_search_image)
    FrameLayout frame_search_image;
    @BindView(R.id.switch_hin_eng)
    Switch switch_hin_eng;
    @BindView(R.id.ll_switch_container)
    LinearLayout ll_switch_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences(Config.SHAREDPREF, MODE_PRIVATE);

        // The locale is set before setContentView so the layout inflates in the chosen language.
        final String language = sharedPreferences.getString(Config.SHARED_USERLANGUAGE, "hi");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_create_contest);
        ButterKnife.bind(this);

        mContext = this;
        layoutInflater = getLayoutInflater();
        // Speech is set up once here, before launchSpeechRecog calls Speech.getInstance().
        Speech.init(this, getPackageName());
        requestOptions = new RequestOptions();
        // The placeholder is also the error image, so an address that fails to load still shows
        // the placeholder in the preview.
        requestOptions.placeholder(R.drawable.icon_contest_placeholder);
        requestOptions.error(R.drawable.icon_contest_placeholder);

        // The language switch shows only when the dashboard saved "switchlang"; a change reloads
        // the screen in the other language.
        ll_switch_container.setVisibility(sharedPreferences.getBoolean("switchlang", false) ? View.VISIBLE : View.GONE);
        // The checked state is set before the listener is attached, so restoring it does not save
        // a language and restart the screen.
        switch_hin_eng.setChecked(language.equals("en"));
        switch_hin_eng.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sharedPreferences.edit().putString(Config.SHARED_USERLANGUAGE, isChecked ? "en" : "hi").apply();
            // Relaunching with the same intent keeps the "check" and "posturl" extras, so the
            // restarted screen opens in the same mode.
            startActivity(getIntent());
            finish();
        });

        // in-app browser
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        ll_action_search.setOnClickListener(v -> launchSearch());
        iv_google_image.setOnClickListener(v -> launchSearch());
        iv_voice_input_search.setOnClickListener(v -> launchSpeechRecog());
        ll_copy_url.setOnClickListener(v -> takeLink());
        rl_insert_link_icon.setOnClickListener(v -> takeLink());
        ll_close_browser.setOnClickListener(v -> closeBrowser());
        ll_help_anim_container.setOnClickListener(v -> ll_help_anim_container.setVisibility(View.GONE));
        checkBox_helpgif.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ticking the box stores false, so openImageSearch stops showing the help animation on
            // later image searches.
            sharedPreferences.edit().putBoolean(Config.SHARED_SHOW_IMAGE_SEARCH_GIF, !isChecked).apply();
            ll_help_anim_container.setVisibility(View.GONE);
        });

        // submission
        ll_submit_contest.setOnClickListener(v -> {
            // Swiping skips the step checks, so every step is checked again here.
            for (int step = 0; step < layoutList.size(); step++) {
                // checkStep jumps to the failing page and shakes it, so the loop stops at the
                // first failure and shows a single message. In post mode layoutList is empty, so
                // nothing is checked here.
                if (!checkStep(step)) {
                    return;
                }
            }
            ll_confirm_submit.setVisibility(View.VISIBLE);
        });
        ll_submit_contest_cancel.setOnClickListener(v -> ll_confirm_submit.setVisibility(View.GONE));
        ll_submit_contest_yes.setOnClickListener(v -> {
            ll_confirm_submit.setVisibility(View.GONE);
            // postType decides what "yes" does: a post address goes to the server at once, while a
            // contest is only stored on the device.
            if (postType != null) {
                submitPost();
            } else {
                // The button is disabled so a second tap cannot queue another save. It is never
                // enabled again, because the finish panel appears once the save is done.
                ll_submit_contest.setEnabled(false);
                tv_submit.setText(getString(R.string.txt_hintSaving));
                progressBar_submit.setVisibility(View.VISIBLE);
                new SaveContestTask().execute(buildContest());
            }
        });
        rl_finish.setOnClickListener(v -> {
            if (postType == null) {
                Intent intent = new Intent(mContext, ContestHistoryActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to a history screen already in the back stack
                // instead of stacking a new one, and that screen's onResume then reloads the list
                // with the new contest.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            finish();
        });

        // The "check" extra names the dashboard entry; a push passes only "posturl".
        String check = getIntent().getStringExtra("check");
        String posturl = getIntent().getStringExtra("posturl");
        // Post mode starts when a push supplies an address or the dashboard asks for a YouTube or
        // website container. Any other value, including a missing extra, opens the wizard.
        if (posturl != null || "youtubecontainer".equals(check) || "websitecontainer".equals(check)) {
            // A push address that contains "youtu" counts as YouTube, which covers both the long
            // and the short YouTube host names. Any other address is a website post.
            boolean youtube = "youtubecontainer".equals(check) || (posturl != null && posturl.contains("youtu"));
            postType = youtube ? "youtube" : "website";
            searchUrl = youtube ? YOUTUBE_SEARCH_URL : WEB_SEARCH_URL;
            tv_search_header.setText(getString(youtube ? R.string.txt_hintSearchYoutube : R.string.txt_hintSearchWeb));
            state_progress_bar.setVisibility(View.GONE);
            viewPager_container.setVisibility(View.GONE);
            rl_step_down.setVisibility(View.GONE);
            rl_step_up.setVisibility(View.GONE);
            frame_search_image.setVisibility(View.VISIBLE);
            // A push address opens directly. Otherwise the browser starts on the home page of the
            // chosen site.
            mWebView.loadUrl(posturl != null ? posturl : youtube ? "https://m.youtube.com/" : "https://www.google.com/");
            // Returning here leaves layoutList empty and sets no pager adapter, so the step view
            // fields are never assigned in post mode.
            return;
        }

        tv_search_header.setText(getString(R.string.txt_hintSearchImage));
        layoutList.add(R.layout.custom_create_contest_step1_layout);
        layoutList.add(R.layout.custom_create_contest_step2_layout);
        layoutList.add(R.layout.custom_create_contest_step3_layout);
        layoutList.add(R.layout.custom_create_contest_step4_layout);
        state_progress_bar.setMaxStateNumber(StateProgressBar.StateNumber.FOUR);

        // Every page stays built, so the step fields assigned below stay attached.
        viewPager_container.setOffscreenPageLimit(layoutList.size());
        // Both swipes and the arrow buttons end up in onPageSelected, so the state bar and the
        // next/submit buttons follow the page however it was reached.
        viewPager_container.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStep(position);
            }
        });
        viewPager_container.setAdapter(new CreateContestAdapter());
        // This applies page 0's bar state and buttons directly, so the screen is correct before
        // any page change has been reported.
        showStep(0);

        rl_step_up.setOnClickListener(v -> {
            // Only the forward arrow checks the current page. The back arrow never blocks, and
            // swiping skips the checks entirely.
            if (checkStep(viewPager_container.getCurrentItem())) {
                moveStepUp();
            }
        });
        rl_step_down.setOnClickListener(v -> moveStepDown());

        getCategories();
    }

    private void getCategories() {
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // The stored user token is sent in a Bearer authorization header.
        getApiData.getContestCategories("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""))
                .enqueue(new Callback<CategoryMasterData>() {
                    @Override
                    public void onResponse(Call<CategoryMasterData> call, Response<CategoryMasterData> response) {
                        // If the body or its data list is missing, categoryList stays null and
                        // page 0 stays empty. A network failure is only logged.
                        if (response.body() != null && response.body().getData() != null) {
                            categoryList = response.body().getData();
                            showCategories();
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryMasterData> call, Throwable t) {
                        Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                    }
                });
    }

    // The categories arrive either before or after page 0 is built; whichever comes last shows them.
    private void showCategories() {
        if (rv_category != null && categoryList != null) {
            rv_category.setAdapter(new SelectableAdapter(this, categoryList, false, mContext));
        }
    }

    @Override
    public void onItemSelected(SelectableItem item) {
        // Deselecting an item clears the choice, so unticking the category makes step 0 incomplete
        // again.
        selectedCategory = item.isSelected() ? item : null;
    }

    // page 0: category
    private void executeStepOneLogic(View containerView) {
        // The list is kept in a field so showCategories can fill it if the categories arrive after
        // this page is built.
        rv_category = containerView.findViewById(R.id.rv_category);
        rv_category.setLayoutManager(new LinearLayoutManager(mContext));
        showCategories();
    }

    // page 1: question and its media (none, an image link, or audio from the device)
    private void executeStepTwoLogic(View containerView) {
        et_question = containerView.findViewById(R.id.et_question);
        iv_question_image = containerView.findViewById(R.id.iv_question_image);
        tv_audio_name = containerView.findViewById(R.id.tv_audio_name);

        // Each media choice first resets media. For example, switching from image back to none
        // drops the taken address and hides its preview.
        containerView.findViewById(R.id.rb_media_none).setOnClickListener(v -> setMediaType("none"));
        containerView.findViewById(R.id.rb_media_image).setOnClickListener(v -> {
            setMediaType("image");
            // The browser opens with the target "media", so the next takeLink fills the question
            // image rather than an option.
            openImageSearch("media");
        });
        containerView.findViewById(R.id.rb_media_audio).setOnClickListener(v -> {
            setMediaType("audio");
            // The picker reports the chosen file back through closeAudioFragmentAndPlay.
            new AudioPickerFragment().show(getSupportFragmentManager(), "audiopicker");
        });
    }

    // page 2: answer type, options a to d (text, or image links for mcq-image) and the answer
    private void executeStepThreeLogic(View containerView) {
        rg_answer_type = containerView.findViewById(R.id.rg_answer_type);
        rg_answer = containerView.findViewById(R.id.rg_answer);
        et_answer = containerView.findViewById(R.id.et_answer);
        ll_text_options = containerView.findViewById(R.id.ll_text_options);
        ll_image_options = containerView.findViewById(R.id.ll_image_options);
        // Both id arrays follow the order of OPTIONS, so index i ties the letter OPTIONS[i] to its
        // text field and its image slot.
        int[] optionTextIds = {R.id.et_option_a, R.id.et_option_b, R.id.et_option_c, R.id.et_option_d};
        int[] optionImageIds = {R.id.iv_option_a, R.id.iv_option_b, R.id.iv_option_c, R.id.iv_option_d};
        for (int i = 0; i < OPTIONS.length; i++) {
            // The letter is copied into a final local so each click listener keeps its own letter;
            // the loop index itself could not be captured.
            final String option = OPTIONS[i];
            et_options[i] = containerView.findViewById(optionTextIds[i]);
            iv_options[i] = containerView.findViewById(optionImageIds[i]);
            iv_options[i].setOnClickListener(v -> openImageSearch(option));
        }
        // The buttons are created in code with their value as the tag, and checkedTag reads that
        // tag back.
        addChoices(rg_answer_type, ANSWER_TYPES);
        addChoices(rg_answer, OPTIONS);

        rg_answer_type.setOnCheckedChangeListener((group, checkedId) -> {
            // For example, "reorder-text" shows the text options and the typed answer field and
            // hides the answer radios. "numeric" hides every option field and shows only the
            // answer field. "mcq-image" shows the image slots and the answer radios.
            String type = checkedTag(group);
            ll_text_options.setVisibility(hasTextOptions(type) ? View.VISIBLE : View.GONE);
            ll_image_options.setVisibility(type.equals("mcq-image") ? View.VISIBLE : View.GONE);
            rg_answer.setVisibility(isMcq(type) ? View.VISIBLE : View.GONE);
            et_answer.setVisibility(isMcq(type) ? View.GONE : View.VISIBLE);
        });
    }

    // page 3: answer description
    private void executeStepFourLogic(View containerView) {
        et_answer_description = containerView.findViewById(R.id.et_answer_description);
    }

    private void addChoices(RadioGroup group, String[] values) {
        for (String value : values) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setText(value);
            radioButton.setTag(value);
            group.addView(radioButton);
        }
    }

    private String checkedTag(RadioGroup group) {
        // With nothing checked, the group returns -1 (View.NO_ID), and findViewById returns null
        // for it, so null means no choice has been made.
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    private boolean isMcq(String type) {
        return type.equals("mcq-text") || type.equals("mcq-image");
    }

    private boolean hasTextOptions(String type) {
        return type.equals("mcq-text") || type.equals("reorder-text");
    }

    private boolean optionsFilled(String type) {
        if (type.equals("mcq-image")) {
            // Image options are counted only by map size, since each letter is stored at most
            // once.
            return optionImages.size() == OPTIONS.length;
        }
        // For types without text options the inner test never fails, so numeric, date, time and
        // slider pass here.
        for (EditText et_option : et_options) {
            if (hasTextOptions(type) && text(et_option).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void setMediaType(String type) {
        mediaType = type;
        media = "";
        iv_question_image.setVisibility(View.GONE);
        tv_audio_name.setVisibility(View.GONE);
        // Releasing the player here stops audio from any earlier pick when the media type changes.
        stopAudio();
    }

    /**
     * Returns true when the step is complete. Otherwise shows that step, shakes it and says what
     * is missing.
     */
    private boolean checkStep(int step) {
        // 0 serves as "complete" because generated resource ids are never 0. Any other value is
        // the string shown to the user.
        int message = 0;
        switch (step) {
            case 0:
                if (selectedCategory == null) {
                    message = R.string.txt_hintChooseCategory;
                }
                break;
            case 1:
                if (text(et_question).isEmpty()) {
                    message = R.string.txt_hintEnterQuestion;
                } else if (!mediaType.equals("none") && media.isEmpty()) {
                    message = R.string.txt_hintAddMedia;
                }
                break;
            case 2:
                String type = checkedTag(rg_answer_type);
                if (type == null) {
                    message = R.string.txt_hintChooseAnswerType;
                } else if (!optionsFilled(type)) {
                    message = R.string.txt_hintFillOptions;
                } else if (isMcq(type) ? checkedTag(rg_answer) == null : text(et_answer).isEmpty()) {
                    message = R.string.txt_hintChooseAnswer;
                }
                break;
            case 3:
                if (text(et_answer_description).isEmpty()) {
                    message = R.string.txt_hintEnterDescription;
                }
                break;
            default:
                break;
        }
        if (message == 0) {
            return true;
        }
        // Jumping to the failing page matters during the submit check, which runs from the last
        // page but may fail on an earlier one.
        viewPager_container.setCurrentItem(step);
        viewPager_container.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.vibrate));
        Toast.makeText(mContext, getString(message), Toast.LENGTH_LONG).show();
        return false;
    }

    private void showStep(int position) {
        // Position 0 maps to the bar's first state and position 3 to its fourth, so the bar needs
        // at least as many states as layoutList has pages.
        state_progress_bar.setCurrentStateNumber(StateProgressBar.StateNumber.values()[position]);
        // The last page swaps the forward arrow for the submit button.
        boolean last = position == layoutList.size() - 1;
        rl_step_up.setVisibility(last ? View.GONE : View.VISIBLE);
        ll_submit_contest.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    private void moveStepUp() {
        // ViewPager clamps a target past the last page, but the forward arrow is hidden on the
        // last page anyway.
        viewPager_container.setCurrentItem(viewPager_container.getCurrentItem() + 1, true);
    }

    private void moveStepDown() {
        // On the first page the target is -1, which ViewPager clamps to 0, so nothing moves.
        viewPager_container.setCurrentItem(viewPager_container.getCurrentItem() - 1);
    }

    // Unused text fields are stored as "" because the upload trims them.
    private Contest buildContest() {
        // This runs only after every step has passed, so type, the answer and selectedCategory are
        // set.
        String type = checkedTag(rg_answer_type);
        boolean textOptions = hasTextOptions(type);
        boolean imageOptions = type.equals("mcq-image");
        Contest contest = new Contest();
        // The category's numeric id is stored as text.
        contest.channel_id = String.valueOf(selectedCategory.getId());
        contest.channel_name = selectedCategory.getName();
        contest.channel_image = selectedCategory.getIcon();
        contest.question = text(et_question);
        contest.media_type = mediaType;
        contest.media = media;
        contest.answer_type = type;
        // An MCQ answer is the ticked letter, such as "b". Other types store the typed answer.
        contest.answer = isMcq(type) ? checkedTag(rg_answer) : text(et_answer);
        contest.answer_description = text(et_answer_description);
        contest.a = textOptions ? text(et_options[0]) : "";
        contest.b = textOptions ? text(et_options[1]) : "";
        contest.c = textOptions ? text(et_options[2]) : "";
        contest.d = textOptions ? text(et_options[3]) : "";
        contest.image_a = imageOptions ? optionImages.get("a") : "";
        contest.image_b = imageOptions ? optionImages.get("b") : "";
        contest.image_c = imageOptions ? optionImages.get("c") : "";
        contest.image_d = imageOptions ? optionImages.get("d") : "";
        return contest;
    }

    /**
     * Stores the contest in Room on a background thread; the contest history uploads it later.
     */
    private class SaveContestTask extends AsyncTask<Contest, Integer, Integer> {

        @Override
        protected Integer doInBackground(Contest... contests) {
            // The built contest is inserted into Room. No server call happens on this path.
            LocalDatabase.getInstance(mContext).contestDao().insertAll(contests);
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The finish panel replaces the spinner. Its button then opens the contest history.
            progressBar_submit.setVisibility(View.GONE);
            rl_finish.setVisibility(View.VISIBLE);
        }
    }

    private void submitPost() {
        GetApiData getApiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        // takeLink sets postUrl just before showing the confirmation, so this is the address taken
        // last.
        getApiData.submitYoutubeAndWebPost("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), postType, postUrl)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.isSuccessful()) {
                            ((TextView) findViewById(R.id.tv_finish_message)).setText(getString(R.string.txt_hintPostSubmitted));
                            rl_finish.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(mContext, getString(R.string.txt_hintPostFailed), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                        Toast.makeText(mContext, getString(R.string.txt_hintPostFailed), Toast.LENGTH_LONG).show();
                    }
                });
    }

    // The browser opens for the question image ("media") or an option image ("a" to "d").
    private void openImageSearch(String target) {
        linkTarget = target;
        frame_search_image.setVisibility(View.VISIBLE);
        // The help animation shows by default until the user ticks the box to stop it.
        if (sharedPreferences.getBoolean(Config.SHARED_SHOW_IMAGE_SEARCH_GIF, true)) {
            ll_help_anim_container.setVisibility(View.VISIBLE);
        }
    }

    private void launchSearch() {
        String words = text(et_search_image);
        if (words.isEmpty()) {
            ll_search_sontainer.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.vibrate));
            return;
        }
        // Uri.encode escapes spaces and reserved characters for the query, so "red car" is sent as
        // "red%20car".
        mWebView.loadUrl(searchUrl + Uri.encode(words));
    }

    // The browser's current address becomes the post, or the image the browser was opened for.
    private void takeLink() {
        String url = mWebView.getUrl();
        // The WebView has no address until a page has loaded, so nothing is taken before that.
        if (url == null || url.isEmpty()) {
            frame_search_image.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.vibrate));
            Toast.makeText(mContext, getString(R.string.txt_hintOpenPageFirst), Toast.LENGTH_LONG).show();
            return;
        }
        if (postType != null) {
            // In post mode the address is only kept and a confirmation is shown. submitPost runs
            // after "yes".
            postUrl = url;
            ll_confirm_submit.setVisibility(View.VISIBLE);
            return;
        }
        ImageView imageView;
        if (linkTarget.equals("media")) {
            media = url;
            imageView = iv_question_image;
        } else {
            optionImages.put(linkTarget, url);
            // The letter becomes a slot index, so "d" minus 'a' gives 3, the fourth slot.
            imageView = iv_options[linkTarget.charAt(0) - 'a'];
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
        // Closing the browser after a take returns the user to the page that opened it.
        closeBrowser();
    }

    private void closeBrowser() {
        if (postType != null) {
            // In post mode the browser is the whole screen, so closing it ends the activity.
            finish();
            return;
        }
        frame_search_image.setVisibility(View.GONE);
        ll_help_anim_container.setVisibility(View.GONE);
    }

    /**
     * Voice input for the search words; it runs only once RECORD_AUDIO is granted.
     */
    private void launchSpeechRecog() {
        TedPermission.with(mContext)
                .setGotoSettingButton(false)
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The progress view replaces the mic icon while listening. Both are
                        // restored when a result arrives or when recognition is unavailable.
                        speechProgressView_search.setVisibility(View.VISIBLE);
                        iv_voice_input_search.setVisibility(View.GONE);
                        try {
                            Speech.getInstance().startListening(speechProgressView_search, new SpeechDelegate() {
                                @Override
                                public void onStartOfSpeech() {
                                }

                                @Override
                                public void onSpeechRmsChanged(float value) {
                                }

                                @Override
                                public void onSpeechPartialResults(List<String> results) {
                                }

                                @Override
                                public void onSpeechResult(String result) {
                                    speechProgressView_search.setVisibility(View.GONE);
                                    iv_voice_input_search.setVisibility(View.VISIBLE);
                                    // An empty result restores the mic without starting a search.
                                    if (!result.equals("")) {
                                        et_search_image.setText(result);
                                        launchSearch();
                                    }
                                }
                            });
                        } catch (SpeechRecognitionNotAvailable | GoogleVoiceTypingDisabledException exc) {
                            exc.printStackTrace();
                            speechProgressView_search.setVisibility(View.GONE);
                            iv_voice_input_search.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    }
                })
                .check();
    }

    /**
     * Called by AudioAdapter when an audio file is picked: closes the picker, plays the file and
     * keeps it as the question's audio.
     */
    public void closeAudioFragmentAndPlay(AudioPickerFragment audioPickerFragment, String audioFilePath, String audioName) {
        audioPickerFragment.closeFragment(audioFilePath);
        // setMediaType runs first because it empties media and releases any earlier player. media
        // must therefore be assigned after it.
        setMediaType("audio");
        media = Uri.fromFile(new File(audioFilePath)).toString();
        tv_audio_name.setText(audioName);
        tv_audio_name.setVisibility(View.VISIBLE);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioFilePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Setting the player to null makes a second call do nothing.
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // With the image browser open, back closes it and stays in the wizard. In post mode, back
        // leaves the screen.
        if (frame_search_image.getVisibility() == View.VISIBLE && postType == null) {
            closeBrowser();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released so audio stops when the screen is destroyed.
        stopAudio();
        super.onDestroy();
    }

    class CreateContestAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return layoutList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page's layout is inflated and passed to its step method, which stores the views
            // that checkStep and buildContest read.
            View pageView = layoutInflater.inflate(layoutList.get(position), container, false);
            switch (position) {
                case 0:
                    executeStepOneLogic(pageView);
                    break;
                case 1:
                    executeStepTwoLogic(pageView);
                    break;
                case 2:
                    executeStepThreeLogic(pageView);
                    break;
                case 3:
                    executeStepFourLogic(pageView);
                    break;
                default:
                    break;
            }
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The offscreen limit covers every page, so pages stay built. This only removes a view
            // if the pager does drop one.
            container.removeView((View) object);
        }
    }
}

/*
 * Lets a signed-in user pick an idea type, type or dictate an idea, and post both to the server.
 * onCreateView binds the views, sets up voice input the same way as the complaint screen, sets up
 * submit, and then starts loading the type list into a RecyclerView through IdeasTypeAdapter,
 * which is handed this fragment. The chosen type lives in ideaTypeId, which getSelectedIdeaType
 * sets and which both the submit check and submitIdea read. submitIdea posts the text and type
 * with the stored token; success closes the screen through DashboardActivity, and any other
 * outcome restores the submit button.
 */
package com.velritro.bakbuckcaptain.Fragments;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.velritro.bakbuckcaptain.Adapters.IdeasTypeAdapter;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.DashboardActivity;
import com.velritro.bakbuckcaptain.Models.IdeaMaster;
import com.velritro.bakbuckcaptain.Models.ReturnDataModel;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;
import net.gotev.speech.ui.SpeechProgressView;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewIdeasFragment extends Fragment {
    private View rootView;
    @BindView(R.id.ll_submit_idea)
    LinearLayout ll_submit_idea;
    @BindView(R.id.ll_idea_voice_input)
    RelativeLayout ll_idea_voice_input;
    @BindView(R.id.speechProgressView)
    SpeechProgressView speechProgressView;

    @BindView(R.id.gifview_question_description_voice)
    GifImageView gifview_question_description_voice;
    @BindView(R.id.rv_idea_type)
    RecyclerView rv_idea_type;
    @BindView(R.id.et_ideas)
    EditText et_ideas;
    @BindView(R.id.pb_submit)
    ProgressBar pb_submit;

    /**
     * Set from getActivity. The success path casts it to DashboardActivity, so the hosting
     * activity must be of that type.
     */
    private Context mContext;
    private SharedPreferences sharedPreferences;
    /**
     * 0 means no type has been picked yet, and submit refuses to send while it stays 0.
     */
    private int ideaTypeId = 0;


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_new_ideas, viewGroup, false);
        // The @BindView fields are null until this binds them from rootView.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        sharedPreferences = mContext.getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);
        // Must run before the voice tap handler calls Speech.getInstance.
        Speech.init(mContext, mContext.getPackageName());
        // Puts the cursor at the start and makes the text wrap with no line cap, so long text
        // grows the box downward.
        et_ideas.setSelection(0);
        et_ideas.setHorizontallyScrolling(false);
        et_ideas.setMaxLines(Integer.MAX_VALUE);

        ll_idea_voice_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listening starts only after RECORD_AUDIO is granted; a refusal leaves the screen
                // unchanged.
                TedPermission.with(mContext)
                        .setGotoSettingButton(false)
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // The progress view takes the gif's place while listening; the
                                // final result and both error branches swap them back.
                                speechProgressView.setVisibility(View.VISIBLE);
                                gifview_question_description_voice.setVisibility(View.GONE);
                                try {
                                    // A single-element array lets the anonymous delegate update
                                    // the captured text, which Java allows only for effectively
                                    // final locals.
                                    final String[] voiceText = {et_ideas.getText().toString()};
                                    Speech.getInstance().startListening(speechProgressView, new SpeechDelegate() {
                                        @Override
                                        public void onStartOfSpeech() {
                                            Log.i("speech", "speech recognition is now active");
                                        }

                                        @Override
                                        public void onSpeechRmsChanged(float value) {
                                            Log.d("speech", "rms is now: " + value);
                                        }

                                        @Override
                                        public void onSpeechPartialResults(List<String> results) {
                                            StringBuilder partialText = new StringBuilder();
                                            for (String res : results) {
                                                partialText.append(res).append(" ");
                                            }
                                            Log.i("speech", "partial result: " + partialText.toString().trim());
                                            // Partials accumulate here with a space between
                                            // batches, e.g. "my idea" plus ["add", "maps"] gives
                                            // "my idea add maps". The box is not touched.
                                            voiceText[0] = voiceText[0] + " " + partialText.toString().trim();
                                        }

                                        @Override
                                        public void onSpeechResult(String result) {
                                            Log.i("speech", "result: " + result);
                                            // Only the final result is written to the box,
                                            // followed by a space so the next dictation does not
                                            // run into it.
                                            et_ideas.append(result + " ");
                                            speechProgressView.setVisibility(View.INVISIBLE);
                                            gifview_question_description_voice.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } catch (SpeechRecognitionNotAvailable exc) {
                                    // Either library error puts the idle gif back so the user can
                                    // retry.
                                    Log.e("speech", "Speech recognition is not available on this device!");
                                    speechProgressView.setVisibility(View.INVISIBLE);
                                    gifview_question_description_voice.setVisibility(View.VISIBLE);
                                } catch (GoogleVoiceTypingDisabledException exc) {
                                    Log.e("speech", "Google voice typing must be enabled!");
                                    speechProgressView.setVisibility(View.INVISIBLE);
                                    gifview_question_description_voice.setVisibility(View.VISIBLE);
                                }

                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                            }

                        })
                        .check();

            }
        });
        ll_submit_idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is checked before the length, so with no type picked the user sees the
                // type message even for long text.
                if (ideaTypeId != 0) {


                    // Needs at least 51 characters; exactly 50 gets the minimum-length message.
                    // Spaces count, since the text is not trimmed.
                    if (et_ideas.getText().toString().length() > 50) {
                        submitIdea(et_ideas.getText().toString());
                        pb_submit.setVisibility(View.VISIBLE);
                        // Disabled until the request ends, so one tap posts the idea once.
                        ll_submit_idea.setEnabled(false);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.txt_ideaMinchar), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.txt_ideaType), Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Runs after the listeners are set, and the list fills in only when the response arrives.
        // Until a type is picked, a submit tap gets the type message.
        getIdeaTypeList();

        return rootView;
    }

    /**
     * Fetches the idea types asynchronously with the Bearer token. When a body arrives, it
     * installs a vertical LinearLayoutManager and an adapter over the body's data. A null body is
     * ignored and a failure is only logged, so in both cases the list stays empty.
     */
    private void getIdeaTypeList() {
        GetApiData apiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);

        Call<IdeaMaster> call = apiData.getIdeaTypeList("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
        call.enqueue(new Callback<IdeaMaster>() {
            @Override
            public void onResponse(Call<IdeaMaster> call, Response<IdeaMaster> response) {

                if (response.body() != null) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Log.d("apiResponse", gson.toJson(response.body()));
                    rv_idea_type.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_idea_type.setAdapter(new IdeasTypeAdapter(response.body().getData(), mContext, NewIdeasFragment.this));
                }
            }

            @Override
            public void onFailure(Call<IdeaMaster> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
            }


        });
    }

    /**
     * Stores the picked type ID, which submitIdea sends as module_id. Because the fragment passes
     * itself to IdeasTypeAdapter, the adapter has a reference through which this can be called.
     */
    public void getSelectedIdeaType(int ideaType) {
        this.ideaTypeId = ideaType;
    }

    /**
     * Sends module_id as the decimal string of ideaTypeId (e.g. 3 becomes "3") and suggestion as
     * the text, under a Bearer header built from the stored token. It returns at once, and the
     * outcome arrives in the callback.
     */
    private void submitIdea(String ideaString) {
        GetApiData apiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("module_id", String.valueOf(ideaTypeId));
        map.put("suggestion", ideaString);
        Call<ReturnDataModel> call = apiData.postIdea("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), map);
        call.enqueue(new Callback<ReturnDataModel>() {
            @Override
            public void onResponse(Call<ReturnDataModel> call, Response<ReturnDataModel> response) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                Log.d("apiResponse", gson.toJson(response.body()));
                if (response.body() != null) {

                    // isStatus is the server's own success flag inside a parsed body.
                    if (response.body().isStatus()) {
                        // The submit area stays disabled here because the fragment is closed right
                        // after.
                        pb_submit.setVisibility(View.GONE);
                        ((DashboardActivity) mContext).closeFragment(NewIdeasFragment.this);
                        Toast.makeText(mContext, mContext.getString(R.string.txt_ideaSubmited), Toast.LENGTH_SHORT).show();
                    } else {
                        // A refused idea shows the server's message and re-enables submit, so the
                        // user can edit and resend.
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        pb_submit.setVisibility(View.GONE);
                        ll_submit_idea.setEnabled(true);
                    }
                } else {
                    // A non-2xx response has no body and is reported like a network failure.
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<ReturnDataModel> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                // The idea was not sent: stop the progress and let the user submit again.
                pb_submit.setVisibility(View.GONE);
                ll_submit_idea.setEnabled(true);
                Toast.makeText(mContext, mContext.getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
            }


        });
    }
}

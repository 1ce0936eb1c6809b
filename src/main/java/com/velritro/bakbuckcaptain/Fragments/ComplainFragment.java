/*
 * Lets a signed-in user type or dictate a complaint and post it to the server. onCreateView
 * inflates the layout, binds the views, starts the speech library and sets up two tap handlers.
 * The voice area asks for microphone permission and appends recognised text to the box, and the
 * submit area checks the length and calls submitData. submitData posts the text with the stored
 * user token, and its callback either closes the screen through DashboardActivity on success or
 * restores the submit button so the user can try again. The progress bar and the submit area's
 * enabled state are shared between the tap handler and that callback.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.DashboardActivity;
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

public class ComplainFragment extends Fragment {
    private View rootView;

    @BindView(R.id.ll_submit_idea)
    LinearLayout ll_submit_idea;

    @BindView(R.id.ll_complain_voice_input)
    RelativeLayout ll_complain_voice_input;

    @BindView(R.id.speechProgressView)
    SpeechProgressView speechProgressView;

    @BindView(R.id.gifview_question_description_voice)
    GifImageView gifview_question_description_voice;

    @BindView(R.id.et_complain)
    EditText et_complain;

    @BindView(R.id.pb_submit)
    ProgressBar pb_submit;

    /**
     * Set from getActivity in onCreateView. The success path casts it to DashboardActivity, so the
     * fragment must be hosted by that activity.
     */
    private Context mContext;
    /**
     * Read each time a request is built, to get the user token for the Authorization header.
     */
    private SharedPreferences sharedPreferences;


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_complain, viewGroup, false);
        // Fills the @BindView fields from rootView; every view field above is null until this
        // runs.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        // Runs on every view creation, before the voice tap handler can call Speech.getInstance.
        Speech.init(mContext, mContext.getPackageName());
        sharedPreferences = mContext.getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);
        // Puts the cursor at the start and makes the text wrap with no line limit, so long
        // dictated text grows the box downward instead of scrolling sideways.
        et_complain.setSelection(0);
        et_complain.setHorizontallyScrolling(false);
        et_complain.setMaxLines(Integer.MAX_VALUE);
        ll_complain_voice_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission is checked on every tap, and listening starts only once RECORD_AUDIO
                // is granted; a refusal leaves the screen as it was.
                TedPermission.with(mContext)
                        .setGotoSettingButton(false)
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // The animated progress view takes the idle gif's place while
                                // listening; the final result and both error branches below swap
                                // them back.
                                speechProgressView.setVisibility(View.VISIBLE);
                                gifview_question_description_voice.setVisibility(View.GONE);
                                try {
                                    // A one-element array lets the anonymous delegate change the
                                    // captured text, since Java only lets it capture effectively
                                    // final locals. It starts from the box's current text.
                                    final String[] voiceText = {et_complain.getText().toString()};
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
                                            // Each partial batch is added with a space, e.g.
                                            // starting text "late" and partials ["bus", "came"]
                                            // give "late bus came". The box itself is not changed
                                            // here.
                                            voiceText[0] = voiceText[0] + " " + partialText.toString().trim();
                                        }

                                        @Override
                                        public void onSpeechResult(String result) {
                                            Log.i("speech", "result: " + result);
                                            // Only the final result reaches the box, and the
                                            // trailing space keeps the next dictation from joining
                                            // onto the last word.
                                            et_complain.append(result + " ");
                                            speechProgressView.setVisibility(View.INVISIBLE);
                                            gifview_question_description_voice.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } catch (SpeechRecognitionNotAvailable exc) {
                                    // Either library error restores the idle gif so the user can
                                    // tap the voice area again.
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
                // More than 50 characters are required: 51 passes, while 50 shows the
                // minimum-length message and sends nothing. The text is not trimmed, so spaces
                // count.
                if (et_complain.getText().toString().length() > 50) {
                    submitData(et_complain.getText().toString());
                    pb_submit.setVisibility(View.VISIBLE);
                    // Disabled until the request ends, so one tap posts the complaint once.
                    ll_submit_idea.setEnabled(false);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.txt_complainMinchar), Toast.LENGTH_SHORT).show();
                }


            }
        });
        return rootView;
    }

    /**
     * Sends the complaint as a one-entry map under the key "complaint", with a Bearer header built
     * from the stored token. The call is enqueued, so this returns at once and the outcome arrives
     * in the callback below.
     */
    private void submitData(String complaintString) {
        GetApiData apiData = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("complaint", complaintString);
        Call<ReturnDataModel> call = apiData.postComplain("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), map);
        call.enqueue(new Callback<ReturnDataModel>() {
            @Override
            public void onResponse(Call<ReturnDataModel> call, Response<ReturnDataModel> response) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                Log.d("apiResponse", gson.toJson(response.body()));
                // Retrofit gives a null body for non-2xx responses; they are reported like a
                // network failure.
                if (response.body() != null) {

                    // isStatus is the server's own success flag inside a parsed body.
                    if (response.body().isStatus()) {
                        // The submit area is not re-enabled on this path because the fragment is
                        // closed right after.
                        pb_submit.setVisibility(View.GONE);
                        ((DashboardActivity) mContext).closeFragment(ComplainFragment.this);
                        Toast.makeText(mContext, mContext.getString(R.string.txt_complainSubmited), Toast.LENGTH_SHORT).show();
                    } else {
                        // On a refused complaint the server's message is shown and submit is
                        // enabled again, so the text can be edited and resent.
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        pb_submit.setVisibility(View.GONE);
                        ll_submit_idea.setEnabled(true);
                    }
                } else {
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<ReturnDataModel> call, Throwable t) {
                Log.d("apierror", t.getLocalizedMessage() + " cause -->" + t.getCause());
                // The complaint was not sent: stop the progress and let the user submit again.
                pb_submit.setVisibility(View.GONE);
                ll_submit_idea.setEnabled(true);
                Toast.makeText(mContext, mContext.getString(R.string.txt_tryAgain), Toast.LENGTH_SHORT).show();
            }


        });
    }
}

/*
 * Lists tutorial videos fetched for the signed-in user and plays a chosen one in an overlay, then
 * reports to the server when playback finishes. onCreateView inflates and binds the layout, ties
 * the player to the view lifecycle and requests the tutorial list with the stored token. The list
 * from that response feeds a TutorialAdapter, which is also given this fragment. startVideo shows
 * the overlay and starts the player. When playback reaches ENDED it posts the view for the
 * tutorial id, and every outcome of that post hides the overlay and passes the fragment to the
 * host's closeANdOpenFragment.
 */
package com.velritro.bakbuckcaptain.Fragments.CaptainCertificationModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.velritro.bakbuckcaptain.Adapters.TutorialAdapter;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.DashboardActivity;
import com.velritro.bakbuckcaptain.Models.CaptainCertificationModel.TutorialDataMaster;
import com.velritro.bakbuckcaptain.Models.CaptainCertificationModel.TutorialVideoModel;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;
import com.velritro.bakbuckcaptain.PEVideoFragment;
import com.velritro.bakbuckcaptain.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TutorialFragment extends Fragment {

    @BindView(R.id.rv_tutorial)
    RecyclerView rv_tutorial;
    @BindView(R.id.ll_video_overlay)
    LinearLayout ll_video_overlay;
    /**
     * Public, unlike the other bound views. startVideo shows it, and closeVideo and tutorialViewed
     * hide it, always together with ll_video_overlay.
     */
    @BindView(R.id.ll_youtubePlayer_container)
    public LinearLayout ll_youtubePlayer_container;


    private Context mContext;
    private View rootView;
    /**
     * Starts empty and is replaced, not filled, by the list from a non-null response. The adapter
     * is built from that same reference.
     */
    private ArrayList<TutorialVideoModel> tutorialDataList = new ArrayList<>();
    private TutorialAdapter tutorialAdapter;
    private SharedPreferences sharedPreferences;
    PEVideoFragment peVideoFragment;
    private YouTubePlayerView youTubePlayerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        ButterKnife.bind(this, rootView);

        // mContext is the host activity. closeVideo and tutorialViewed later cast it to
        // DashboardActivity, so hosting this fragment in any other activity would fail there with
        // a ClassCastException.
        mContext = getActivity();
        sharedPreferences = getActivity().getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);
        youTubePlayerView = rootView.findViewById(R.id.youtube_player);
        // The player stops with this view, so a closed video cannot end later and report a view.
        getViewLifecycleOwner().getLifecycle().addObserver(youTubePlayerView);

        // The token is read from the preferences file named by Config.SHAREDPREF and sent after a
        // "Bearer " prefix. The request runs asynchronously, so its callbacks arrive on the main
        // thread after onCreateView has already returned the view.
        Call<TutorialDataMaster> call = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class).getTutorials("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));
        call.enqueue(new Callback<TutorialDataMaster>() {
            @Override
            public void onResponse(Call<TutorialDataMaster> call, Response<TutorialDataMaster> response) {
                Log.d("apiResponse", new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                // Retrofit gives a null body for a non-2xx status, which leaves the list empty and
                // shows no message. Only a transport failure reaches onFailure and its toast.
                if (response.body() != null) {
                    tutorialDataList = response.body().getData();
                    // The adapter receives this fragment, which gives it access to the public
                    // startVideo, closeVideo and tutorialViewed methods.
                    tutorialAdapter = new TutorialAdapter(tutorialDataList, getActivity(), TutorialFragment.this);
                    rv_tutorial.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_tutorial.setAdapter(tutorialAdapter);

                    for (int i = 0; i < tutorialDataList.size(); i++) {
                        Log.d("aljfkahf", "onResponse: " + tutorialDataList.get(i).getName());
                        Log.d("aljfkahf", "onResponse: " + tutorialDataList.get(i).getUrl());
                    }
                }

            }

            @Override
            public void onFailure(Call<TutorialDataMaster> call, Throwable t) {
                Toast.makeText(mContext, R.string.txt_tryAgain, Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    /**
     * videoId is the video that gets loaded, and id is what gets reported as viewed when playback
     * ends. position is logged and passed on to tutorialViewed.
     */
    public void startVideo(String videoId, int id, int position) {
        ll_video_overlay.setVisibility(View.VISIBLE);
        ll_youtubePlayer_container.setVisibility(View.VISIBLE);
        Log.d("alsjf", "startVideo: " + videoId);


        youTubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(@NonNull YouTubePlayer youTubePlayer) {
                youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // Loading happens inside onReady, so the video starts from second 0 only
                        // once the player has reported it can accept commands.
                        youTubePlayer.loadVideo(videoId, 0);
                    }

                    @Override
                    public void onStateChange(@NonNull PlayerConstants.PlayerState state) {

                        // Every transition into ENDED sends a fresh viewedTutorial request for id.
                        // Other states, such as playing or paused, do nothing here.
                        if (state == PlayerConstants.PlayerState.ENDED) {
                            Call<JSONObject> call = RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class).viewedTutorial("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""), id);
                            call.enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                                    // Any HTTP response, whatever its code, closes the overlay. A
                                    // network failure closes it too, saying the view was not sent.
                                    if (response.code() == 200) {
                                        tutorialViewed(position);
                                    } else {
                                        tutorialViewed(position);
                                    }
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    Toast.makeText(mContext, R.string.txt_tryAgain, Toast.LENGTH_SHORT).show();
                                    closeVideo();
                                }
                            });

                            Log.d("position", "onStateChange: " + position);
                        }
                    }
                });
            }
        }, true);


    }

    /**
     * Reached when the viewed report could not be sent. It hides both layers and hands this
     * fragment to DashboardActivity.closeANdOpenFragment, the same steps as tutorialViewed.
     */
    public void closeVideo() {
        ll_video_overlay.setVisibility(View.GONE);
        ll_youtubePlayer_container.setVisibility(View.GONE);
        ((DashboardActivity) mContext).closeANdOpenFragment(this);

    }

    /**
     * Reached for any HTTP response to the viewed report. It does the same as closeVideo but is
     * not preceded by the retry toast.
     */
    public void tutorialViewed(int position) {
        ll_video_overlay.setVisibility(View.GONE);
        ll_youtubePlayer_container.setVisibility(View.GONE);
        ((DashboardActivity) mContext).closeANdOpenFragment(this);
    }
}

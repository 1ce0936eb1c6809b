/*
 * Plays one video in a fragment, chosen by the "uri" and "videotype" arguments. When the type is
 * "server", the URI is a URL played by an ExoPlayer that reads through a cache; otherwise the URI
 * is a YouTube id, loaded once the embedded YouTube player is ready. The visibility of the two
 * layouts is the state the lifecycle methods read: onPause releases whichever player is showing,
 * and onResume rebuilds the server player for the same URI. The close buttons release their player
 * and hide its layout. Each path logs an analytics event when playback starts.
 */
package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velritro.bakbuckcaptain.Fragments.CaptainCertificationModule.TutorialFragment;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

import java.util.Objects;

public class PEVideoFragment extends Fragment {

    private int youtubeVideoId;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by each showServerVideo call. onPause releases it and sets it to null, and onResume
     * treats null as the signal to rebuild.
     */
    private SimpleExoPlayer player;
    private Context mContext;

    TutorialFragment tutorialFragment = new TutorialFragment();

    @BindView(R.id.ll_closeVideoLayout)
    LinearLayout ll_closeVideoLayout;

    @BindView(R.id.ll_closeYoutubeLayout)
    LinearLayout ll_closeYoutubeLayout;

    @BindView(R.id.rl_videoLayout)
    RelativeLayout rl_videoLayout;

    @BindView(R.id.rl_youTubeLayout)
    RelativeLayout rl_youTubeLayout;

    @BindView(R.id.progressBar_video)
    ProgressBar progressBar_video;

    @BindView(R.id.post_videoPlayer)
    PlayerView post_videoPlayer;


    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;

    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pevideo, container, false);
        // Fills every @BindView field below, so it must run before any of them is used. A missing
        // view id throws here.
        ButterKnife.bind(this, view);

        // mContext is the host activity. The requireNonNull on the next line throws if the
        // fragment is not attached.
        mContext = getActivity();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(mContext));
        sharedPreferences = mContext.getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);

        // Closes the server video: it releases the ExoPlayer first, then hides its layout.
        ll_closeVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PEVideoFragment.this.closeVideoView();
                Objects.requireNonNull(rl_videoLayout).setVisibility(View.GONE);
                // Every host adds this fragment on the back stack ("video"); popping it removes
                // the fragment, as Back does, so the next Back reaches the host's leave prompt.
                requireFragmentManager().popBackStack();
            }
        });

        // Closes the YouTube video. Unlike the server close button, it leaves the fragment on the
        // back stack.
        ll_closeYoutubeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PEVideoFragment.this.closeYoutubeView();
                Objects.requireNonNull(rl_youTubeLayout).setVisibility(View.GONE);
            }
        });




        // Without arguments, nothing is played. "uri" holds either a URL or a YouTube id,
        // depending on "videotype".
        Bundle bundle = getArguments();
        if (bundle != null) {
            String videoUrl=bundle.getString("uri");
            String videoType=bundle.getString("videotype");
            showPostVideo(videoUrl,videoType);
        }


        return view;
    }




    /**
     * Only the exact string "server" selects ExoPlayer. Every other value goes to the YouTube
     * path, and a null type throws on equals.
     */
    public void showPostVideo(String videoUrl,String type) {

        if (type.equals("server")){
            showServerVideo(videoUrl);
        }else{
            showYoutubeVideo(videoUrl);
        }


    }

    /**
     * Builds a new player on every call, including the rebuild from onResume. The progress bar is
     * shown again, so the analytics event fires again after a resume.
     */
    private void showServerVideo(String videoUrl) {
        Objects.requireNonNull(rl_videoLayout).setVisibility(View.VISIBLE);
        Objects.requireNonNull(progressBar_video).setVisibility(View.VISIBLE);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        // Track selection is adaptive, but the source below is a single progressive file, so there
        // is one stream to pick from.
        player = new SimpleExoPlayer.Builder(mContext).setTrackSelector(trackSelector).build();

        Objects.requireNonNull(post_videoPlayer).setPlayer(player);

        // This is the upstream source the cache falls back to. Its user agent is derived from the
        // app name.
        DefaultDataSourceFactory httpDataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, mContext.getString(R.string.app_name)),
                bandwidthMeter);


        // Reads go through the shared cache in Config.cache before the network, so a video already
        // cached need not be fetched again.
        CacheDataSourceFactory cacheDataSourceFactory =
                new CacheDataSourceFactory(Config.cache, httpDataSourceFactory);



        // Edit lists in MP4 files are ignored, so sample timing comes straight from the sample
        // tables.
        DefaultExtractorsFactory defaultExtractorsFactory =
                new DefaultExtractorsFactory()
                        .setMp4ExtractorFlags(Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS);

        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(cacheDataSourceFactory, defaultExtractorsFactory)
                        .createMediaSource(Uri.parse(videoUrl));

        // prepare starts buffering, and setPlayWhenReady(true) makes playback begin on its own as
        // soon as enough is buffered.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);



        // Only the state-change and error callbacks act. The rest exist to satisfy the interface.
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d("player","isready");

                // The progress bar stays while buffering, until the video is first ready (or has
                // played through); hiding it there also logs the view once per video, not on
                // every state change. No session token is sent to analytics.
                if (playWhenReady && (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED)
                        && progressBar_video.getVisibility() == View.VISIBLE){
                    progressBar_video.setVisibility(View.GONE);
                    mFirebaseAnalytics.logEvent("VIEW_SERVERe_VIDEO", new Bundle());
                }


            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // On an error the spinner is hidden but the layout stays visible; nothing retries
                // or logs.
                progressBar_video.setVisibility(View.GONE);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }


        });

    }

    /**
     * The YouTube view follows the host's lifecycle only when the host is one of the two
     * activities checked. Under any other host, no observer is added.
     */
    private void showYoutubeVideo(String video_id) {
        Objects.requireNonNull(rl_youTubeLayout).setVisibility(View.VISIBLE);

        if (mContext instanceof ReviewCompetitionActivity)
            ((ReviewCompetitionActivity) mContext).getLifecycle().addObserver(Objects.requireNonNull(youtubePlayerView));
        else if (mContext instanceof DashboardActivity)
            ((DashboardActivity) mContext).getLifecycle().addObserver(Objects.requireNonNull(youtubePlayerView));

        // The true argument lets the library handle network events itself.
        youtubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(@NonNull YouTubePlayer initializedYouTubePlayer) {

                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // A null or empty id leaves the player ready but blank, and nothing is
                        // logged.
                        if (video_id != null && !video_id.isEmpty()) {

                            // No session token is sent to analytics.
                            mFirebaseAnalytics.logEvent("VIEW_YOUTUBE_VIDEO", new Bundle());
                            // Starts the video at second 0 and plays it.
                            initializedYouTubePlayer.loadVideo(video_id, 0);
                        }
                    }
                });

            }
        }, true);

    }

    /**
     * It reads the player through the view, so it acts on whatever player is attached. stop comes
     * before release because a released player cannot be stopped.
     */
    private void closeVideoView() {
        if (post_videoPlayer != null && post_videoPlayer.getPlayer() != null) {
            post_videoPlayer.getPlayer().stop();
            post_videoPlayer.getPlayer().release();
        }
    }

    /**
     * Used by both the close button and onPause; requireNonNull throws if the view was already
     * unbound.
     */
    private void closeYoutubeView() {
        Objects.requireNonNull(youtubePlayerView).release();
    }

    @Override
    public void onDestroy() {
        // Detaching the listeners keeps the anonymous classes from holding this fragment through
        // the views.
        Objects.requireNonNull(ll_closeVideoLayout).setOnClickListener(null);
        Objects.requireNonNull(ll_closeYoutubeLayout).setOnClickListener(null);
        // The host outlives this fragment, so its lifecycle drops the YouTube view here.
        requireActivity().getLifecycle().removeObserver(Objects.requireNonNull(youtubePlayerView));
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Layout visibility decides which player to release. If neither layout is visible, nothing
        // is released.
        if (rl_videoLayout.getVisibility() == View.VISIBLE){
            player.release();
            // onResume builds a new player for the same video.
            player = null;
        }
        else if (rl_youTubeLayout.getVisibility() == View.VISIBLE){
            closeYoutubeView();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server video released in onPause starts again on a new player.
        if (player == null && rl_videoLayout.getVisibility() == View.VISIBLE){
            // requireArguments throws if there are no arguments. This branch runs only when
            // onCreateView already played a server URI from them.
            showServerVideo(requireArguments().getString("uri"));
        }
    }
}

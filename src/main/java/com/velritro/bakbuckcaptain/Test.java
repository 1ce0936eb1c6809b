/*
 * Plays a progressive video from Config.TEST_VIDEO_URL in a PlayerView when button2 is pressed.
 * onCreate builds one SimpleExoPlayer with an adaptive track selector and a custom load control,
 * attaches it to the view, and registers a listener that controls the screen-on flag. It also
 * creates an HTTP data source factory, which the button's click handler captures along with the
 * player. On each click the handler builds a media source over that factory and starts playback.
 */
package com.velritro.bakbuckcaptain;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.velritro.bakbuckcaptain.Helper.Config;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class Test extends AppCompatActivity {

    @BindView(R.id.iv_url_image)
    ImageView iv_url_image;
    @BindView(R.id.tv_url_title)
    TextView tv_url_title;
    @BindView(R.id.tv_url_desc)
    TextView tv_url_desc;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.post_videoPlayer)
    PlayerView post_videoPlayer;
    @BindView(R.id.button2)
    Button button2;
    SimpleExoPlayer player;
    DataSource.Factory cacheDataSourceFac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // The buffer durations are, in order: a 5000 ms minimum and a 15000 ms maximum to keep
        // buffered ahead, then 1000 ms needed before playback starts and 1000 ms before it resumes
        // after a rebuffer. Because time thresholds take priority over size, the 3000-byte target
        // buffer size does not stop loading while less than the minimum duration is buffered.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(5000, 15000, 1000, 1000)
                .setTargetBufferBytes(3000)
                .setPrioritizeTimeOverSizeThresholds(true)

                .createDefaultLoadControl();

        loadControl.shouldStartPlayback(1000,1.0F,true, C.TIME_UNSET);
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(videoTrackSelectionFactory)).setLoadControl(loadControl).build();
        // requireNonNull makes a missing PlayerView fail here with a NullPointerException, instead
        // of later inside the player.
        Objects.requireNonNull(post_videoPlayer).setPlayer(player);
        // The user agent is built from the app_name string resource. The button's click handler
        // captures this factory to fetch the video over HTTP.
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(this, getString(R.string.app_name)));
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

            // Keeps the screen on only while the player is buffering or ready with playWhenReady
            // set. In the idle, ended or paused states, the screen is allowed to turn off.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                Log.d("player", "isready");
                if (playbackState == Player.STATE_IDLE
                        || playbackState == Player.STATE_ENDED) {
                    post_videoPlayer.setKeepScreenOn(false);


                } else if (playWhenReady) {
                    post_videoPlayer.setKeepScreenOn(true);


                } else {
                    post_videoPlayer.setKeepScreenOn(false);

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

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a fresh source for the same URL, and prepare replaces whatever
                // the player held. Repeated clicks therefore restart the video from the beginning.
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(Config.TEST_VIDEO_URL));
                player.prepare(videoSource);
                player.setPlayWhenReady(true);
            }
        });


    }


    public class mediaCache extends AsyncTask<Void, Void, Void> {

        Uri uri;
        List<String> medialist;


        public mediaCache(Uri videouri) {
            uri = videouri;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Log.d("cachemedia", "doInBackground: " + uri + " ----String" + uri);
            DataSpec dataSpec = new DataSpec(uri, 0, 100 * 1024, null);
            AtomicBoolean ab = new AtomicBoolean();
            new DefaultHttpDataSourceFactory(Util.getUserAgent(Test.this, getString(R.string.app_name)));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d("cachemedia", "onPostExecute: " + uri);


        }
    }
}

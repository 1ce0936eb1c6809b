/*
 * Binds PEVideoFragment's seven view fields to the views of an inflated layout and clears them
 * again. The constructor does the binding and unbind undoes it.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

public class PEVideoFragment_ViewBinding implements Unbinder {
  private PEVideoFragment target;

  /**
   * Each lookup finds the id in source and casts the view to the field's type. It throws if the
   * view is missing or of another type, naming the quoted field in the message.
   */
  @UiThread
  public PEVideoFragment_ViewBinding(PEVideoFragment target, View source) {
    this.target = target;

    target.ll_closeVideoLayout = Utils.findRequiredViewAsType(source, R.id.ll_closeVideoLayout, "field 'll_closeVideoLayout'", LinearLayout.class);
    target.ll_closeYoutubeLayout = Utils.findRequiredViewAsType(source, R.id.ll_closeYoutubeLayout, "field 'll_closeYoutubeLayout'", LinearLayout.class);
    target.rl_videoLayout = Utils.findRequiredViewAsType(source, R.id.rl_videoLayout, "field 'rl_videoLayout'", RelativeLayout.class);
    target.rl_youTubeLayout = Utils.findRequiredViewAsType(source, R.id.rl_youTubeLayout, "field 'rl_youTubeLayout'", RelativeLayout.class);
    target.progressBar_video = Utils.findRequiredViewAsType(source, R.id.progressBar_video, "field 'progressBar_video'", ProgressBar.class);
    target.post_videoPlayer = Utils.findRequiredViewAsType(source, R.id.post_videoPlayer, "field 'post_videoPlayer'", PlayerView.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
  }

  /**
   * Sets the seven fields to null and forgets the target. A second call finds target null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PEVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_closeVideoLayout = null;
    target.ll_closeYoutubeLayout = null;
    target.rl_videoLayout = null;
    target.rl_youTubeLayout = null;
    target.progressBar_video = null;
    target.post_videoPlayer = null;
    target.youtubePlayerView = null;
  }
}

/*
 * Stand-in for android-youtube-player 8.x's AbstractYouTubePlayerListener
 * (com.pierfrancescosoffritti.androidyoutubeplayer): served only as 10+ in another package with
 * another API.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    @Override
    public void onReady() {
    }

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {
    }
}

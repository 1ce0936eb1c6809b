/*
 * Stand-in for android-youtube-player 8.x's YouTubePlayerInitListener
 * (com.pierfrancescosoffritti.androidyoutubeplayer): served only as 10+ in another package with
 * another API.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;

public interface YouTubePlayerInitListener {

    void onInitSuccess(YouTubePlayer youTubePlayer);
}

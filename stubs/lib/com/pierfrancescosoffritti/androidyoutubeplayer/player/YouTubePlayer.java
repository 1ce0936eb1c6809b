/*
 * Stand-in for android-youtube-player 8.x's YouTubePlayer
 * (com.pierfrancescosoffritti.androidyoutubeplayer): served only as 10+ in another package with
 * another API. Only the members the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);

    boolean addListener(YouTubePlayerListener listener);
}

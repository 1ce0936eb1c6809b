/*
 * Stand-in for android-youtube-player 8.x's PlayerConstants
 * (com.pierfrancescosoffritti.androidyoutubeplayer): served only as 10+ in another package with
 * another API. Only the player states this stand-in reports.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public class PlayerConstants {

    public enum PlayerState {
        PLAYING, ENDED
    }
}

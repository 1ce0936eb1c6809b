/*
 * Exercises push notifications and video playback for a user whose seeded session token setUp
 * stores. device.push feeds a data map into the app's messaging path, device.latestNotification
 * reads back what was posted, and device.openNotification fires its content intent. The video
 * tests reach the ExoPlayer screen from the competition review and check the player's state,
 * Config.cache and the analytics log.
 */
package com.velritro.bakbuckcaptain;

import android.app.Notification;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.velritro.bakbuckcaptain.Helper.Config;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushAndVideoTest extends JobTest {
    @Before
    public void setUp() {
        signIn("seed-token-asha");
    }

    @Test
    public void pushPostsNotificationThatOpensItsScreenOverTheDashboard() {
        // section, image, screens the notification starts (bottom first), screen left on top, its url extra
        String[][] cases = {
                {"app", "/img/banner.png", "DashboardActivity SplashActivity", "DashboardActivity", null},
                {"createcontest", "/img/channel1.png", "DashboardActivity CreateContestActivity", "CreateContestActivity", "posturl"},
                {"reviewcontest", "/img/missing.png", "DashboardActivity ReviewContestActivity", "ReviewContestActivity", "channelUrl"},
                {"user", "no address", "DashboardActivity", "DashboardActivity", null}};
        // For each case the same steps run: push, inspect the posted notification and the activity
        // stack its PendingIntent holds, then open it.
        for (String[] c : cases) {
            Map<String, String> data = new HashMap<>();
            data.put("title", "Title " + c[0]);
            data.put("body", "Body " + c[0]);
            // Paths that start with "/" become server addresses so the image can be fetched, while
            // "no address" is passed unchanged and yields no picture.
            data.put("image", c[1].startsWith("/") ? server.origin() + c[1] : c[1]);
            data.put("section", c[0]);
            data.put("url", "https://www.youtube.com/watch?v=" + c[0]);
            device.push(data);

            Notification n = device.latestNotification();
            assertEquals("Title " + c[0], n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Body " + c[0], n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // A picture is expected only for a ".png" path that is not the missing one. For
            // example, "/img/missing.png" ends in .png but contains "missing", so no picture is
            // expected. c[0] serves as the failure message.
            assertEquals(c[0], c[1].endsWith(".png") && !c[1].contains("missing"), n.extras.get(Notification.EXTRA_PICTURE) != null);
            StringBuilder screens = new StringBuilder();
            // The saved intents list the activities in start order, bottom first.
            // getShortClassName returns ".DashboardActivity" relative to the package, and
            // substring(1) drops the dot.
            for (Intent intent : shadowOf(n.contentIntent).getSavedIntents()) {
                screens.append(' ').append(intent.getComponent().getShortClassName().substring(1));
            }
            assertEquals(c[2], screens.toString().trim());

            device.openNotification();
            assertEquals(device.describe(), c[3], device.top().getClass().getSimpleName());
            // A null entry means the opened screen carries no url extra to check.
            if (c[4] != null) {
                assertEquals(data.get("url"), device.top().getIntent().getStringExtra(c[4]));
            }
        }
    }

    @Test
    public void eachCreateContestPushOpensItsOwnAddress() {
        // Two pushes go to the same section. Opening the latest must carry the second url, which
        // shows that the notifications do not share extras.
        for (String v : new String[]{"first", "second"}) {
            Map<String, String> data = new HashMap<>();
            data.put("title", "Post " + v);
            data.put("body", "Post " + v);
            data.put("image", "no address");
            data.put("section", "createcontest");
            data.put("url", "https://www.youtube.com/watch?v=" + v);
            device.push(data);
        }
        device.openNotification();
        assertEquals("https://www.youtube.com/watch?v=second", device.top().getIntent().getStringExtra("posturl"));
    }

    @Test
    public void testScreenPlaysItsVideo() {
        device.start("Test", Collections.emptyMap());
        device.tap("button2", 0);
        Player player = ((PlayerView) device.find("post_videoPlayer", 0)).getPlayer();
        // The wait also ends on a player error, so a failed load does not wait forever; the next
        // line tells the two outcomes apart.
        device.waitFor(() -> player.getPlaybackState() >= Player.STATE_READY || player.getPlayerError() != null);
        assertNull(player.getPlayerError());
        assertTrue(device.top() instanceof com.velritro.bakbuckcaptain.Test);
    }

    /** Opens the competition review from the dashboard and plays the entry's server video. */
    private void playCompetitionVideo() {
        openDashboard();
        device.tap("ll_reviewCompetition", 0);
        // The review screen shows an Okay prompt, which must be tapped before the play control can
        // be reached.
        device.waitFor(() -> shows("Okay"));
        device.tapText("Okay");
        device.tap("iv_play", 0);
    }

    @Test
    public void competitionVideoLoadsThroughCacheAndCloses() {
        playCompetitionVideo();
        Player player = ((PlayerView) device.find("post_videoPlayer", 0)).getPlayer();
        device.waitFor(() -> player.getPlaybackState() >= Player.STATE_READY || player.getPlayerError() != null);
        assertNull(player.getPlayerError());
        // A cache key equal to the video's server address shows that the player loaded the video
        // through Config.cache.
        assertTrue(Config.cache.getKeys().contains(server.origin() + "/img/video1.mp4"));
        assertTrue(Config.cache.getCacheSpace() > 0);

        device.tap("ll_closeVideoLayout", 0);
        AppCompatActivity host = (AppCompatActivity) device.top();
        assertTrue(host instanceof ReviewCompetitionActivity);
        // Closing must leave no fragment back stack entry and no PEVideoFragment in the host.
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        for (Object fragment : host.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof PEVideoFragment);
        }
        assertFalse(shows("Close"));
    }

    @Test
    public void serverVideoLogsOneTokenFreeViewAndPlaysAgainAfterLeavingAndReturning() {
        playCompetitionVideo();
        PlayerView view = (PlayerView) device.find("post_videoPlayer", 0);
        device.waitFor(() -> view.getPlayer().getPlaybackState() >= Player.STATE_READY);
        assertFalse(shown("progressBar_video"));
        // Exactly one analytics line may mention VIDEO, and its parameter list must be empty, so
        // no token is logged with the view.
        assertEquals(Collections.singletonList("event VIEW_SERVERe_VIDEO []"), ShadowLog.getLogsForTag("FirebaseAnalyticsStandIn")
                .stream().map(log -> log.msg).filter(m -> m.contains("VIDEO")).collect(Collectors.toList()));

        // Covering the review with another activity and coming back must bring the same PlayerView
        // to ready again, with no error.
        device.start("Test", Collections.emptyMap());
        device.back();
        device.waitFor(() -> view.getPlayer().getPlaybackState() >= Player.STATE_READY);
        assertNull(view.getPlayer().getPlayerError());
    }
}

package com.velritro.bakbuckcaptain;

import android.app.Notification;
import android.content.Context;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.velritro.bakbuckcaptain.Helper.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.BackendServer;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushAndVideoTest {
    private BackendServer server;
    private final Device device = new Device();

    @Before
    public void setUp() {
        server = BackendServer.start();
        server.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit()
                .putString("usertoken", "seed-token-asha").commit();
    }

    private void push(String section, String image) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "T " + section);
        data.put("body", "B " + section);
        data.put("image", image);
        data.put("section", section);
        data.put("url", "https://www.youtube.com/watch?v=abc");
        device.push(data);
    }

    @Test
    public void pushes() {
        push("app", server.origin() + "/img/banner.png");
        Notification n = device.latestNotification();
        System.out.println("N " + n + " " + n.extras);
        device.openNotification();
        System.out.println(device.describe());
        push("createcontest", "nope");
        n = device.latestNotification();
        System.out.println("N " + n + " " + n.extras);
        device.openNotification();
        System.out.println(device.describe());
        push("reviewcontest", server.origin() + "/img/missing.png");
        n = device.latestNotification();
        System.out.println("N " + n + " " + n.extras);
        device.openNotification();
        System.out.println(device.describe());
    }

    @Test
    public void testScreen() {
        device.start("Test", Collections.emptyMap());
        device.tap("button2", 0);
        Player p = ((PlayerView) device.find("post_videoPlayer", 0)).getPlayer();
        device.waitFor(() -> p.getPlayerError() != null);
        System.out.println("ERR " + p.getPlayerError() + " state " + p.getPlaybackState() + " " + device.describe());
    }

    @Test
    public void video() {
        device.start(DashboardActivity.class, new android.content.Intent());
        device.tap("ll_reviewCompetition", 0);
        System.out.println(device.describe());
        device.tap("iv_play", 0);
        System.out.println(device.describe());
        Player p = ((PlayerView) device.find("post_videoPlayer", 0)).getPlayer();
        device.waitFor(() -> p.getPlaybackState() == Player.STATE_READY || p.getPlaybackState() == Player.STATE_ENDED || p.getPlayerError() != null);
        System.out.println("VID " + p.getPlayerError() + " state " + p.getPlaybackState() + " cache " + Config.cache.getCacheSpace() + " " + p.getDuration());
        device.tap("ll_closeVideoLayout", 0);
        System.out.println(device.describe());
    }
}

package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.BackendServer;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompetitionProfileReviewTest {
    private BackendServer server;
    private final Device device = new Device();

    @Before
    public void setUp() {
        server = BackendServer.start();
        server.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit()
                .putString("usertoken", "seed-token-asha").commit();
    }

    private String text(String id, int index) {
        return ((TextView) device.find(id, index)).getText().toString();
    }

    private boolean shows(String text) {
        return device.texts().contains(text);
    }

    private boolean visible(String id) {
        for (View v : device.visible()) {
            if (v.getId() == device.app().getResources().getIdentifier(id, "id", Device.PACKAGE)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject item(String list, int id) {
        for (JsonElement e : server.state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String status(String list, int id) {
        return item(list, id).get("status").getAsString();
    }

    /** The last n reviews by Asha, oldest first. */
    private JsonObject review(int fromEnd) {
        JsonArray reviews = server.state().getAsJsonArray("reviews");
        return reviews.get(reviews.size() - fromEnd).getAsJsonObject();
    }

    private int coins() {
        return item("users", 1).get("coins").getAsInt();
    }

    private void openFromDashboard(String entry) {
        device.start(DashboardActivity.class, new Intent());
        device.waitFor(() -> visible(entry));
        device.tap(entry, 0);
    }

    @Test
    public void competitionEntryAcceptWithRatingThenRejectWithReason() {
        int before = coins();
        openFromDashboard("ll_reviewCompetition");
        device.waitFor(() -> visible("tv_competitionTitle") && shows("1. The video must be under one minute."));
        assertTrue(device.top() instanceof ReviewCompetitionActivity);
        assertEquals("Dance Challenge", text("tv_competitionTitle", 0));
        device.tap("tv_okay", 0);
        assertFalse(visible("rl_rules_container"));

        device.tap("iv_play", 0);
        PEVideoFragment video = (PEVideoFragment) ((ReviewCompetitionActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(video);
        assertTrue(video.getArguments().getString("uri").endsWith("/img/video1.mp4"));
        device.back();
        assertEquals(0, ((ReviewCompetitionActivity) device.top()).getSupportFragmentManager().getBackStackEntryCount());

        device.tap("ll_eligible_yes", 0);
        assertFalse(visible("ll_submitReview"));
        device.tap("tv_rate_seven", 0);
        device.tap("ll_submitReview", 0);
        device.waitFor(() -> visible("tv_competitionTitle") && text("tv_competitionTitle", 0).equals("Best Rangoli"));
        assertEquals("in_review", status("competition_entries", 1));
        assertEquals("7", review(1).getAsJsonObject("detail").get("score").getAsString());

        device.tap("ll_eligible_no", 0);
        device.tap("tv_offensive", 0);
        device.waitFor(() -> shows("Nothing left to review"));
        assertEquals("rejected", status("competition_entries", 2));
        assertEquals("Offensive Content", review(1).get("remark").getAsString());
        assertEquals("reject", review(1).get("verdict").getAsString());
        assertEquals(before + 4, coins());
        device.waitFor(() -> !(device.top() instanceof ReviewCompetitionActivity));
    }
}

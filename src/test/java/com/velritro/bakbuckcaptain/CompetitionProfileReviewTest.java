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

import standin.BackendServer;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

    /** A recorded review, counted from the newest (1). */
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

    @Test
    public void adminCompetitionAcceptThenReject() {
        openFromDashboard("ll_reviewCompetitionAdmin");
        device.waitFor(() -> visible("tv_competitionTitle"));
        assertEquals("Best Rangoli", text("tv_competitionTitle", 0));
        assertEquals("Dance Challenge", text("tv_competitionTitle", 1));
        device.tap("iv_info_rules", 0);
        assertTrue(device.describe(), shows("1. The design must be your own."));
        device.tap("tv_okay", 0);

        device.tap("ll_eligible_yes", 0);
        device.waitFor(() -> status("competition_entries", 4).equals("accepted"));
        device.settle(1000);
        assertEquals(1, ((NewReviewCompetitionActivity) device.top()).viewPager_container.getCurrentItem());
        device.tap("ll_eligible_no", 1);
        device.waitFor(() -> !(device.top() instanceof NewReviewCompetitionActivity));
        assertEquals("rejected", status("competition_entries", 5));
        assertEquals("competition_admin", review(1).get("kind").getAsString());
    }

    @Test
    public void profileRejectThroughCategoryAndReasonThenAcceptAndPhotoFullScreen() {
        int before = coins();
        openFromDashboard("rl_profile_review");
        device.waitFor(() -> visible("tv_user_name") && text("tv_user_name", 0).equals("Priya Nair"));

        device.tap("civ_user_profile", 0);
        assertTrue(device.top() instanceof pro_pics);
        assertTrue(device.top().getIntent().getStringExtra("image_url").endsWith("/img/appuser1.png"));
        device.tap("close", 0);
        assertTrue(device.top() instanceof ReviewProfileActivity);

        device.tap("ll_eligible_no", 0);
        device.tap("ll_category_reason1", 0);
        device.waitFor(() -> shows("The name is fake"));
        device.tapText("The name is fake");
        device.waitFor(() -> visible("tv_user_name") && text("tv_user_name", 0).equals("Amit Shah"));
        assertEquals("rejected", status("profiles", 101));
        assertEquals("The name is fake", item("profiles", 101).get("reject_reason").getAsString());
        assertEquals("Name", review(1).getAsJsonObject("detail").get("type").getAsString());

        device.tap("ll_eligible_yes", 0);
        device.waitFor(() -> status("profiles", 102).equals("verified"));
        assertTrue(review(1).getAsJsonObject("detail").get("type").isJsonNull());
        assertEquals(before + 4, coins());
    }

    @Test
    public void reviewListButtonOpensCompetitionReview() {
        device.start(ReviewListActivity.class, new Intent());
        device.tap("btn_review_competition", 0);
        assertTrue(device.top() instanceof ReviewCompetitionActivity);
    }
}

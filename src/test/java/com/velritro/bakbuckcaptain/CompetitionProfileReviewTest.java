/*
 * Drives the competition-entry and profile review screens end to end against a local server, whose
 * JSON state the tests read back to check stored statuses, verdicts, reasons and coin balances.
 * Each test starts signed in with the same seeded session. It then reaches a screen through a
 * dashboard tile or by starting the activity directly, taps views by id, and waits for the UI or
 * the server state to change. The failure cases remove the session or stop the server before a
 * verdict is sent. They check that the entry or card comes back with a try-again toast, and that
 * both screens close when their data can't be loaded at all.
 */
package com.velritro.bakbuckcaptain;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CompetitionProfileReviewTest extends JobTest {
    @Before
    public void setUp() {
        signIn("seed-token-asha");
    }

    /**
     * An id counts as visible when at least one matching view is found, so zero matches means the
     * view is absent or gone.
     */
    private boolean visible(String id) {
        return count(id) > 0;
    }

    private String status(String list, int id) {
        return item(list, id).get("status").getAsString();
    }

    /**
     * The tile may only appear once the dashboard has loaded, so the wait must come before the tap
     * on its first match.
     */
    private void openFromDashboard(String entry) {
        openDashboard();
        device.waitFor(() -> visible(entry));
        device.tap(entry, 0);
    }

    @Test
    public void competitionEntryAcceptWithRatingThenRejectWithReason() {
        // The balance is taken before any verdict so that the final check compares by difference
        // and doesn't depend on the seeded amount.
        int before = coins(1);
        openFromDashboard("ll_reviewCompetition");
        device.waitFor(() -> shows("1. The video must be under one minute."));
        assertTrue(device.top() instanceof ReviewCompetitionActivity);
        device.tap("tv_okay", 0);
        // Dismissing the rules dialog must remove its container before the entry can be reviewed.
        assertFalse(visible("rl_rules_container"));
        assertEquals("Dance Challenge", text("tv_competitionTitle"));

        // Playing the entry adds a video fragment to the container, and one back press must pop it
        // again, leaving zero back-stack entries.
        device.tap("iv_play", 0);
        PEVideoFragment video = (PEVideoFragment) ((ReviewCompetitionActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(video);
        assertTrue(video.getArguments().getString("uri").endsWith("/img/video1.mp4"));
        device.back();
        assertEquals(0, ((ReviewCompetitionActivity) device.top()).getSupportFragmentManager().getBackStackEntryCount());

        // Accepting only reveals the rating row, and submit stays hidden until a score is picked,
        // so the order is eligible, then rate, then submit.
        device.tap("ll_eligible_yes", 0);
        assertFalse(visible("ll_submitReview"));
        device.tap("tv_rate_seven", 0);
        device.tap("ll_submitReview", 0);
        // Once the submit is saved the next entry loads, entry 1 is marked in_review rather than
        // accepted, and the picked rating is stored as the text "7".
        device.waitFor(() -> visible("tv_competitionTitle") && text("tv_competitionTitle").equals("Best Rangoli"));
        assertEquals("in_review", status("competition_entries", 1));
        assertEquals("7", last("reviews").getAsJsonObject("detail").get("score").getAsString());

        device.tap("ll_eligible_no", 0);
        device.tap("tv_offensive", 0);
        device.waitFor(() -> shows("Nothing left to review"));
        assertEquals("rejected", status("competition_entries", 2));
        assertEquals("Offensive Content", last("reviews").get("remark").getAsString());
        assertEquals("reject", last("reviews").get("verdict").getAsString());
        // The two verdicts together add four coins, so a starting balance of 10 would end at 14.
        assertEquals(before + 4, coins(1));
        device.waitFor(() -> !(device.top() instanceof ReviewCompetitionActivity));
    }

    @Test
    public void adminCompetitionAcceptThenReject() {
        openFromDashboard("ll_reviewCompetitionAdmin");
        device.waitFor(() -> visible("tv_competitionTitle"));
        assertEquals("Best Rangoli", text("tv_competitionTitle"));
        device.tap("iv_info_rules", 0);
        assertTrue(device.describe(), shows("1. The design must be your own."));
        device.tap("tv_okay", 0);

        device.tap("ll_eligible_yes", 0);
        // An admin verdict is saved on the eligible tap alone, with no rating or reason step, and
        // the pager then moves to page index 1 to show the next entry.
        device.waitFor(() -> status("competition_entries", 4).equals("accepted"));
        device.settle(1000);
        assertEquals(1, ((NewReviewCompetitionActivity) device.top()).viewPager_container.getCurrentItem());
        assertEquals("Dance Challenge", text("tv_competitionTitle"));
        device.tap("ll_eligible_no", 0);
        device.waitFor(() -> !(device.top() instanceof NewReviewCompetitionActivity));
        assertEquals("rejected", status("competition_entries", 5));
        assertEquals("competition_admin", last("reviews").get("kind").getAsString());
    }

    @Test
    public void profileRejectThroughCategoryAndReasonThenAcceptAndPhotoFullScreen() {
        int before = coins(1);
        openFromDashboard("rl_profile_review");
        device.waitFor(() -> visible("tv_user_name") && text("tv_user_name").equals("Priya Nair"));

        // Tapping the avatar opens the full-screen picture activity with the image URL in its
        // intent, and close returns to the review screen.
        device.tap("civ_user_profile", 0);
        assertTrue(device.top() instanceof pro_pics);
        assertTrue(device.top().getIntent().getStringExtra("image_url").endsWith("/img/appuser1.png"));
        device.tap("close", 0);
        assertTrue(device.top() instanceof ReviewProfileActivity);

        // Rejecting a profile takes a category and then a reason picked from a list; the reason
        // text becomes reject_reason and the category becomes the detail type "Name".
        device.tap("ll_eligible_no", 0);
        device.tap("ll_category_reason1", 0);
        device.waitFor(() -> shows("The name is fake"));
        device.tapText("The name is fake");
        device.waitFor(() -> visible("tv_user_name") && text("tv_user_name").equals("Amit Shah"));
        assertEquals("rejected", status("profiles", 101));
        assertEquals("The name is fake", item("profiles", 101).get("reject_reason").getAsString());
        assertEquals("Name", last("reviews").getAsJsonObject("detail").get("type").getAsString());

        device.tap("ll_eligible_yes", 0);
        device.waitFor(() -> status("profiles", 102).equals("verified"));
        // An accepted profile is logged with a JSON null detail type, not a missing field.
        assertTrue(last("reviews").getAsJsonObject("detail").get("type").isJsonNull());
        assertEquals(before + 4, coins(1));
    }

    @Test
    public void reviewListButtonOpensCompetitionReview() {
        device.start(ReviewListActivity.class, new Intent());
        device.tap("btn_review_competition", 0);
        assertTrue(device.top() instanceof ReviewCompetitionActivity);
    }

    @Test
    public void competitionVerdictThatIsNotSavedBringsTheEntryBack() {
        device.start(ReviewCompetitionActivity.class, new Intent());
        device.waitFor(() -> visible("tv_okay"));
        device.tap("tv_okay", 0);
        device.waitFor(() -> visible("ll_eligible_no"));
        // With the session removed on the server, the verdict request fails, so the entry must
        // come back on screen and stay pending.
        server.state().getAsJsonObject("sessions").remove("seed-token-asha");
        device.tap("ll_eligible_no", 0);
        device.tap("tv_offensive", 0);
        device.waitFor(() -> visible("tv_competitionTitle") && "Something went wrong. Please try again.".equals(device.toast()));
        assertEquals("pending", status("competition_entries", 1));
    }

    @Test
    public void profileDecisionThatFailsBringsTheCardBackAndOnlyThisScreenIsHindi() {
        device.start(ReviewProfileActivity.class, new Intent());
        device.waitFor(() -> visible("tv_user_name"));
        // Only this screen switches to Hindi: its activity configuration is hi, while the default
        // locale and the application configuration are not.
        assertEquals("hi", device.top().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNotEquals("hi", Locale.getDefault().getLanguage());
        assertNotEquals("hi", device.app().getResources().getConfiguration().getLocales().get(0).getLanguage());
        server.stop();
        device.tap("ll_eligible_yes", 0);
        device.waitFor(() -> visible("tv_user_name") && "Something went wrong. Please try again.".equals(device.toast()));
    }

    @Test
    public void competitionAndProfileReviewCloseWhenTheServerCannotBeReached() {
        // With the server stopped before launch, each screen finishes itself, leaving no top
        // activity.
        server.stop();
        device.start(ReviewCompetitionActivity.class, new Intent());
        device.waitFor(() -> device.top() == null);
        device.start(ReviewProfileActivity.class, new Intent());
        device.waitFor(() -> device.top() == null);
    }
}

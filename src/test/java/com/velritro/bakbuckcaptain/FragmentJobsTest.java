/*
 * Works the panels opened from dashboard tiles: tutorials, comment review, stats, ideas and
 * complaints. Each test taps a tile, uses the panel, then reads the server's JSON to see what was
 * saved, such as watched tutorials, comment verdicts and reasons, ideas and complaints. Failures
 * are forced by signing in with an expired token or stopping the server. After each, a try-again
 * toast must show and the submit progress bar must be gone, or the rejected comment must return to
 * the list.
 */
package com.velritro.bakbuckcaptain;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FragmentJobsTest extends JobTest {
    @Before
    public void setUp() {
        signIn("seed-token-asha");
        openDashboard();
    }

    @Test
    public void tutorialPlaysThroughGetsTickedAndBackClosesVideoThenList() {
        device.tap("cv_tutorial_video", 0);
        device.waitFor(() -> shows("Your wallet"));
        // One tutorial starts ticked, and playing row 1 through ticks a second one and records id
        // 2 as watched.
        assertEquals(1, count("iv_tick"));
        device.tap("ll_single_view", 1);
        device.waitFor(() -> count("iv_tick") == 2);
        JsonArray watched = item("users", 1).getAsJsonArray("watched_tutorials");
        assertTrue(watched.contains(new JsonPrimitive(2)));

        // Leaving the player for row 2 before it ends must close it without marking id 3 as
        // watched.
        device.find("ll_single_view", 2).performClick();
        assertEquals(1, count("ll_youtubePlayer_container"));
        device.back();
        device.settle(2000);
        assertEquals(0, count("ll_youtubePlayer_container"));
        assertTrue(shows("Your wallet") && count("iv_tick") == 2);
        assertFalse(watched.contains(new JsonPrimitive(3)));
        // The second back closes the tutorial list but leaves the dashboard running.
        device.back();
        assertFalse(shows("Your wallet"));
        assertFalse(device.top().isFinishing());
    }

    @Test
    public void commentReviewPagesInRecordsVerdictsAndClosesWhenEmpty() {
        device.tap("rl_comment_review", 0);
        device.waitFor(() -> shows("Great quiz today."));
        // The first page holds five comments, and scrolling loads a sixth.
        assertEquals(5, rows("rv_comment_review"));
        device.scrollDown("nestedScrollView");
        device.waitFor(() -> rows("rv_comment_review") == 6);

        // A rejection needs a reason; once it is given, the row leaves the list and the reason
        // panel closes.
        device.tap("tv_rejected", 0);
        device.tap("tv_spam", 0);
        assertFalse(shows("Loved this question, please add more like it!"));
        assertEquals(5, rows("rv_comment_review"));
        assertEquals(0, count("ll_reject_container"));
        assertEquals("rejected", item("comments", 1).get("status").getAsString());
        assertEquals("Spam against bakbuck", item("comments", 1).get("reject_reason").getAsString());
        // Accepting the top row five times clears the remaining five, after which the list view
        // itself is gone.
        for (int k = 0; k < 5; k++) {
            device.tap("tv_accepted", 0);
        }
        assertEquals(0, count("rv_comment_review"));
        assertEquals("accepted", item("comments", 6).get("status").getAsString());
    }

    @Test
    public void statsShowsCountsAndOpensAPagedList() {
        // A page size of 3 makes the stats list page after three rows.
        server.state().getAsJsonObject("settings").addProperty("page_size", 3);
        device.tap("ll_stats_container", 0);
        device.waitFor(() -> text("tv_questionCreated_count").equals("4"));
        String[] ids = {"tv_questionCreated_count", "tv_questionAccepted_count", "tv_questionRejected_count",
                "tv_questionawc_count", "tv_questionInreview_count", "tv_reviewCreated_count", "tv_reviewAccepted_count",
                "tv_reviewRejected_count", "tv_reviewawc_count", "tv_reviewInReview_count", "tv_competationReview_count",
                "tv_commetsReview_count"};
        StringBuilder counts = new StringBuilder();
        for (String id : ids) {
            counts.append(text(id)).append(' ');
        }
        // The counts follow the order of ids above, each followed by a space.
        assertEquals("4 1 1 1 1 2 0 0 0 2 0 0 ", counts.toString());

        device.tap("ll_comment_review", 0);
        // A category with no data shows a snackbar instead of opening a list.
        assertEquals("No data available", device.snackbar());
        device.tap("ll_question_created", 0);
        device.waitFor(() -> shows("Questions created") && rows("rv_statsList") == 3);
        device.scrollDown("nestedScrollView");
        device.waitFor(() -> rows("rv_statsList") == 4);
        assertTrue(shows("The answer is not correct"));
    }

    @Test
    public void ideaNeedsTypeAndLengthThenIsStored() {
        device.tap("rl_ideas_container", 0);
        device.waitFor(() -> shows("Wallet"));
        String idea = "Let captains see how many players answered each question of their contest.";
        device.type("et_ideas", idea);
        device.tap("ll_submit_idea", 0);
        assertEquals("Please choose an idea type.", device.toast());
        // Picking the type at index 2 is stored as module_id 3.
        device.tap("ll_reject_container", 2);
        device.type("et_ideas", "Add dark mode.");
        device.tap("ll_submit_idea", 0);
        // The type is checked before the length, and the 14-character text fails the more-than-50
        // rule; neither refusal saves an idea.
        assertEquals("Please write more than 50 characters.", device.toast());
        assertEquals(0, server.state().getAsJsonArray("ideas").size());

        device.type("et_ideas", idea);
        device.tap("ll_submit_idea", 0);
        device.waitFor(() -> "Idea submitted. Thank you!".equals(device.toast()));
        // A successful submit closes the form.
        assertEquals(0, count("et_ideas"));
        assertEquals(3, item("ideas", 1).get("module_id").getAsInt());
        assertEquals(idea, item("ideas", 1).get("suggestion").getAsString());
    }

    @Test
    public void complaintNeedsLengthThenIsStored() {
        device.tap("rl_complain_contain", 0);
        device.type("et_complain", "App is slow.");
        device.tap("ll_submit_idea", 0);
        assertEquals("Please write more than 50 characters.", device.toast());
        String complaint = "The review screen closes by itself when my network drops for a moment.";
        device.type("et_complain", complaint);
        device.tap("ll_submit_idea", 0);
        device.waitFor(() -> "Complaint submitted. Thank you!".equals(device.toast()));
        assertEquals(0, count("et_complain"));
        assertEquals(complaint, item("complaints", 1).get("complaint").getAsString());
    }

    @Test
    public void complaintAndIdeaThatFailToSendAreReported() {
        String tryAgain = "Something went wrong. Please try again.";
        device.tap("rl_complain_contain", 0);
        device.type("et_complain", "The review screen closes by itself when my network drops for a moment.");
        // Swapping in an expired token makes the server refuse the complaint.
        signIn("expired-token");
        device.tap("ll_submit_idea", 0);
        device.waitFor(() -> tryAgain.equals(device.toast()));
        assertEquals(0, count("pb_submit"));
        device.back();
        signIn("seed-token-asha");
        device.tap("rl_ideas_container", 0);
        device.waitFor(() -> shows("Wallet"));
        device.tap("ll_reject_container", 2);
        device.type("et_ideas", "Let captains see how many players answered each question of their contest.");
        server.stop();
        // Resetting toasts keeps the earlier try-again toast from satisfying the next wait.
        ShadowToast.reset();
        device.tap("ll_submit_idea", 0);
        device.waitFor(() -> tryAgain.equals(device.toast()));
        assertEquals(0, count("pb_submit"));
    }

    @Test
    public void commentVerdictThatFailsToSaveComesBack() {
        device.tap("rl_comment_review", 0);
        device.waitFor(() -> shows("Great quiz today."));
        server.stop();
        device.tap("tv_accepted", 0);
        device.waitFor(() -> "Something went wrong. Please try again.".equals(device.toast()));
        // The failed verdict puts the comment back, so all five rows remain.
        assertEquals(5, rows("rv_comment_review"));
        assertTrue(shows("Loved this question, please add more like it!"));
    }

    @Test
    public void secondTapOnAReviewedCommentIsIgnored() {
        device.tap("rl_comment_review", 0);
        device.waitFor(() -> shows("Too easy, make it harder."));
        View accept = device.find("tv_accepted", 4);
        accept.performClick();
        // A second click on an already reviewed comment is ignored, leaving four rows and one
        // stored verdict.
        accept.performClick();
        device.settle(1000);
        assertEquals(4, rows("rv_comment_review"));
        assertEquals("accepted", item("comments", 5).get("status").getAsString());
    }
}

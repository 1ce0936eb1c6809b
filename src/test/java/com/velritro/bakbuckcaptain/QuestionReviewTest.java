/*
 * Tests two question review flows. The admin review from the dashboard has one page with a yes/no
 * verdict and a difficulty. The detailed review walks each question through pager pages of checks
 * before the verdict. Results are checked in the server's JSON state (question status, reviews
 * list, coins) and through badge(), which asks the dashboard API for the pending count with the
 * current token. Further tests show that choices do not carry across pages, that failed submits
 * can be repeated, and that the screen closes when the server is unreachable.
 */
package com.velritro.bakbuckcaptain;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionReviewTest extends JobTest {
    /** The dashboard's pending question count as the server computes it now. */
    private int badge() throws IOException {
        // Builds a client from the app's Retrofit instance and calls getDashboard synchronously
        // with "Bearer " plus the saved token, so the count reflects the server at the moment of
        // the call.
        return RetrofitClientInstance.getRetrofitInstance().create(GetApiData.class)
                .getDashboard("Bearer " + prefs().getString(Config.SHARED_USERTOKEN, "")).execute().body().getData().getQuestions_review_count();
    }

    private int page() {
        // Pages are counted from 0.
        return ((ViewPager) device.find("viewPager_container", 0)).getCurrentItem();
    }

    /** Taps each view (id, index 0) and waits for the pager to reach the given page. */
    private void answer(int nextPage, String... ids) {
        // Taps the views in the given order, then waits until the pager reaches nextPage, so each
        // step only counts once the screen has moved on.
        for (String id : ids) {
            device.tap(id, 0);
        }
        device.waitFor(() -> page() == nextPage);
    }

    @Test
    public void adminReviewsEachQuestionWithStatusAndDifficultyThenQueueIsEmpty() throws IOException {
        signIn("seed-token-asha");
        openDashboard();
        // The badge starts at "+4" pending questions and should read "+2" after the two reviews
        // below.
        device.waitFor(() -> text("tv_remaining_contest").equals("+4"));
        device.tap("ll_review_contest", 0);
        device.waitFor(() -> shows("Put these films in order of release."));

        // Submitting with nothing chosen must toast and leave question 4 unchanged on the server.
        device.tap("card_submit_review", 0);
        assertEquals("Please answer all the questions.", device.toast());
        assertEquals("in_review", item("questions", 4).get("status").getAsString());

        device.tap("ll_step5_ques1_yes", 0);
        device.tap("tv_easy", 0);
        device.tap("card_submit_review", 0);
        device.waitFor(() -> page() == 1 && shows("[1877-03-15]"));
        assertEquals("accepted", item("questions", 4).get("status").getAsString());
        assertEquals("easy", item("questions", 4).get("difficulty").getAsString());
        assertEquals("question_admin", last("reviews").get("kind").getAsString());
        // User 1's balance rises from the seeded 120, which the wallet tests also read, to 123,
        // and the pending count drops from 4 to 3.
        assertEquals(123, coins(1));
        assertEquals(3, badge());

        device.tap("ll_step5_ques1_no", 0);
        device.tap("tv_hard", 0);
        device.tap("card_submit_review", 0);
        // Submitting the last queued question returns to the dashboard, where the badge now reads
        // 4 minus the two reviewed.
        device.waitFor(() -> device.top() instanceof DashboardActivity && text("tv_remaining_contest").equals("+2"));
        assertEquals("rejected", item("questions", 5).get("status").getAsString());
        assertEquals("reject", last("reviews").get("verdict").getAsString());

        // With the queue empty, the review shows a notice and then returns to the dashboard.
        device.tap("ll_review_contest", 0);
        device.waitFor(() -> shows("Nothing left to review"));
        device.waitFor(() -> device.top() instanceof DashboardActivity);
    }

    @Test
    public void detailedReviewWalksFourStepsPerQuestionThenCloses() throws IOException {
        // Grants the recording and storage permissions before the screen starts, for the voice
        // comment step below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("seed-token-ravi");
        // This user's queue starts at 2 and falls to 1 and then 0 as each question is submitted.
        assertEquals(2, badge());
        device.start(ReviewContestActivity.class, new Intent().putExtra("channelUrl", ""));

        // mcq-image question with a picture: four question checks, spelling of options pre-set
        device.waitFor(() -> shows("Which picture shows the colour of a clear daytime sky?"));
        // Each answer call completes one page; pages 0 to 2 take four, three and three taps.
        answer(1, "ll_step1_ques1_yes", "ll_step1_ques2_yes", "ll_step1_ques3_no", "ll_step1_ques4_yes");
        answer(2, "ll_step2_ques1_yes", "ll_future_change_no", "ll_step2_ques4_yes");
        answer(3, "ll_step4_ques1_yes", "ll_step4_ques2_yes", "ll_step4_ques3_no");
        device.tap("card_submit_review", 0);
        assertEquals("Please answer all the questions.", device.toast());
        device.tap("ll_step5_ques1_no", 0);
        device.tap("iv_voice_input_search", 0);
        // The recognized speech must land in the comment field and is stored on the server as the
        // reject reason.
        device.say("Image is blurry");
        assertEquals("Image is blurry", text("et_reject_comment"));
        device.tap("tv_hard", 0);
        device.tap("tv_boring", 0);
        device.tap("card_submit_review", 0);

        // numeric question: page 1 advances on its two visible answers (CHECK_* pre-sets survive)
        device.waitFor(() -> shows("How many players does a football team field at once?"));
        assertEquals("rejected", item("questions", 2).get("status").getAsString());
        assertEquals("Image is blurry", item("questions", 2).get("reject_reason").getAsString());
        // The detailed review keeps the difficulty under detail.rate of the newest review entry.
        assertEquals("hard", last("reviews").getAsJsonObject("detail").getAsJsonObject("rate").get("difficulty").getAsString());
        assertEquals(25, coins(2));
        assertEquals(1, badge());
        answer(1, "ll_step1_ques1_no", "ll_step1_ques2_yes", "ll_step1_ques3_yes");
        device.waitFor(() -> shows("[11]"));
        answer(2, "ll_future_change_yes", "ll_step2_ques4_no");
        answer(3, "ll_step4_ques1_yes", "ll_step4_ques2_no", "ll_step4_ques3_yes");
        device.tap("ll_step5_ques1_yes", 0);
        device.tap("tv_easy", 0);
        device.tap("tv_intresting", 0);
        device.tap("card_submit_review", 0);

        device.waitFor(() -> shows("Nothing left to review"));
        // An accept verdict from the detailed review leaves question 3 in_review on the server,
        // while the review entry records "accept".
        assertEquals("in_review", item("questions", 3).get("status").getAsString());
        assertEquals("accept", last("reviews").get("verdict").getAsString());
        assertEquals(0, badge());
        // The activity finishes itself, and with nothing beneath it device.top() becomes null.
        device.waitFor(() -> device.top() == null);
    }

    /** The user swipes the review pager to the given page. */
    private void swipeTo(int page) {
        ((ViewPager) device.find("viewPager_container", 0)).setCurrentItem(page);
        // Gives the page change time to finish before the next tap.
        device.settle(500);
    }

    @Test
    public void adminChoicesDoNotCarryToAnotherPageAndAFailedSubmitCanBeRepeated() {
        signIn("seed-token-asha");
        device.start(NewReviewContestActivity.class, new Intent());
        device.waitFor(() -> shows("Put these films in order of release."));
        device.tap("ll_step5_ques1_yes", 0);
        device.tap("tv_easy", 0);
        // Choices made on page 0 must not count on page 1, so the submit toasts and question 5
        // stays in_review.
        swipeTo(1);
        device.tap("card_submit_review", 0);
        assertEquals("Please answer all the questions.", device.toast());
        assertEquals("in_review", item("questions", 5).get("status").getAsString());

        swipeTo(0);
        device.tap("ll_step5_ques1_yes", 0);
        device.tap("tv_easy", 0);
        // Removing the session on the server makes the next submit fail. The toast appears, and
        // the button must stay enabled so the user can try again.
        server.state().getAsJsonObject("sessions").remove("seed-token-asha");
        device.tap("card_submit_review", 0);
        device.waitFor(() -> "Something went wrong. Please try again.".equals(device.toast()));
        assertTrue(device.find("card_submit_review", 0).isEnabled());
    }

    @Test
    public void adminReviewClosesWhenTheServerCannotBeReached() {
        signIn("seed-token-asha");
        // With the server stopped, the screen's first load fails and the activity finishes itself.
        server.stop();
        device.start(NewReviewContestActivity.class, new Intent());
        device.waitFor(() -> device.top() == null);
    }

    @Test
    public void detailedReviewStartsEachQuestionUnansweredAndComesBackWhenSubmitFails() {
        signIn("seed-token-ravi");
        device.start(ReviewContestActivity.class, new Intent().putExtra("channelUrl", ""));
        device.waitFor(() -> shows("Which picture shows the colour of a clear daytime sky?"));
        // Jumps straight to the verdict page, skipping the check pages.
        swipeTo(3);
        answer(3, "ll_step5_ques1_yes", "tv_easy", "tv_intresting");
        device.tap("card_submit_review", 0);
        device.waitFor(() -> shows("How many players does a football team field at once?"));
        swipeTo(3);
        // The next question opens with no verdict chosen, so this submit toasts and question 3
        // stays pending.
        device.tap("card_submit_review", 0);
        assertEquals("Please answer all the questions.", device.toast());
        assertEquals("pending", item("questions", 3).get("status").getAsString());

        // refused (the session has ended), then unreachable: the question comes back each time
        answer(3, "ll_step5_ques1_yes", "tv_easy", "tv_intresting");
        server.state().getAsJsonObject("sessions").remove("seed-token-ravi");
        device.tap("card_submit_review", 0);
        // A visible submit button means the question has come back on screen after the refused
        // submit.
        device.waitFor(() -> count("card_submit_review") > 0 && "Something went wrong. Please try again.".equals(device.toast()));
        server.stop();
        device.tap("card_submit_review", 0);
        device.waitFor(() -> count("card_submit_review") > 0);
    }
}

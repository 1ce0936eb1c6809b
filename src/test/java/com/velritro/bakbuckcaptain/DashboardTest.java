/*
 * Checks the dashboard: header figures, badges and admin-only entries for two seeded users, plus
 * the banner popup, logout, and where each tile leads. It also checks the paged list of submitted
 * contests. Sign-in here also writes a display name and image URL into preferences, which the
 * header then shows. open waits for the coin count, so assertions run only after the data has
 * loaded. showing tells which panel is visible by checking the dashboard's fragment manager. Tests
 * edit the server state before opening a screen to set up a banner, profile statuses or extra
 * questions.
 */
package com.velritro.bakbuckcaptain;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velritro.bakbuckcaptain.Fragments.BannerFragment;
import com.velritro.bakbuckcaptain.Fragments.CaptainCertificationModule.TutorialFragment;
import com.velritro.bakbuckcaptain.Fragments.ComplainFragment;
import com.velritro.bakbuckcaptain.Fragments.CommentReview.CommentReviewFragment;
import com.velritro.bakbuckcaptain.Fragments.NewIdeasFragment;
import com.velritro.bakbuckcaptain.Fragments.WalletRedeemModule.RedeemFragment;
import com.velritro.bakbuckcaptain.Helper.PaginatedRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DashboardTest extends JobTest {
    @Before
    public void setUp() {
        signIn("seed-token-asha", "Asha Verma");
    }

    private void signIn(String token, String name) {
        signIn(token);
        // commit writes synchronously, so the values are in place before the dashboard reads them.
        prefs().edit().putString("username", name).putString("userimageurl", server.origin() + "/img/user1.png").commit();
    }

    private void open(String coins) {
        openDashboard();
        device.waitFor(() -> text("tv_coin_count").equals(coins));
    }

    private FragmentManager fragments() {
        return ((DashboardActivity) device.top()).getSupportFragmentManager();
    }

    /**
     * Only a fragment of the given type that is also visible counts, so hidden or detached ones on
     * the manager don't.
     */
    private boolean showing(Class<? extends Fragment> type) {
        for (Fragment f : fragments().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void headerCountsBadgesAdminEntriesAndLeaderboard() {
        // Marking every profile accepted leaves nothing to review, which is why the profile badge
        // must be hidden.
        for (JsonElement p : server.state().getAsJsonArray("profiles")) {
            p.getAsJsonObject().addProperty("status", "accepted");
        }
        open("120");
        assertEquals("Asha Verma", text("tv_userName"));
        assertNotNull(((ImageView) device.find("iv_user_image", 0)).getDrawable());
        // Created, approved and acceptance ratio, where 2 approved of 4 created gives 50.
        assertEquals(Arrays.asList("4", "2", "50"), Arrays.asList(text("tv_created_question_count"),
                text("tv_approved_question_count"), text("tv_accept_ratio")));
        assertEquals(Arrays.asList("+4", "+4", "+6"), Arrays.asList(text("tv_remaining_contest"),
                text("tv_remaining_competition"), text("tv_remaining_comment")));
        assertFalse(shown("tv_remaining_profile"));
        assertTrue(shown("ll_review_contest") && shown("ll_reviewCompetitionAdmin"));
        // The defaults are the opposite of the expected values, so these checks fail if the key is
        // missing rather than passing by default.
        assertTrue(prefs().getBoolean("switchlang", false));
        device.waitFor(() -> shows("Ravi Kumar"));
        String texts = String.join("|", device.texts());
        // Leaderboard rows read as rank, name and coins, in rank order.
        assertTrue(texts, texts.matches(".*1\\|Asha Verma\\|120.*2\\|Karan Singh\\|45.*3\\|Ravi Kumar\\|20.*"));

        signIn("seed-token-ravi", "Ravi Kumar");
        open("20");
        // The second account gets neither admin review entry.
        assertFalse(shown("ll_review_contest") || shown("ll_reviewCompetitionAdmin"));
        assertFalse(prefs().getBoolean("switchlang", true));
    }

    @Test
    public void bannerTapOpensRedirectAndCloseRemovesIt() {
        server.state().getAsJsonObject("banner").addProperty("status", true);
        openDashboard();
        device.waitFor(() -> showing(BannerFragment.class));
        device.tap("card_gift_banner", 0);
        // The banner tap leaves the app with a VIEW intent, recorded as the action and the URL.
        assertEquals("android.intent.action.VIEW https://app-host.example/offers", device.outside().get(0));
        device.tap("iv_close_bannerPopup", 0);
        assertFalse(showing(BannerFragment.class));
        // Closing the banner removes its fragment and leaves its container empty.
        assertEquals(0, ((ViewGroup) device.top().findViewById(R.id.fl_extension_container)).getChildCount());
    }

    @Test
    public void logoutNoKeepsSessionYesEndsItAndOpensLogin() {
        open("120");
        device.tap("iv_logout_user", 0);
        device.tapText("No");
        // No only dismisses the dialog; the server session stays.
        assertNull(device.dialog());
        assertTrue(device.top() instanceof DashboardActivity);
        assertTrue(server.state().getAsJsonObject("sessions").has("seed-token-asha"));

        device.tap("iv_logout_user", 0);
        device.tapText("Yes");
        device.waitFor(() -> device.top() instanceof LoginActivity);
        assertFalse(server.state().getAsJsonObject("sessions").has("seed-token-asha"));
        // Yes ends the server session, opens the login screen and clears all stored preferences.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void navigationTapsOpenTheirScreensAndBackStages() {
        open("120");
        // Each row gives the tile id, the expected activity's simple name, and the expected
        // "check" extra, which is null when none is sent.
        String[][] screens = {{"card_submitted_contests", "MyContestActivity", null},
                {"ll_create_contest", "CreateContestActivity", "createcontent"},
                {"rl_youtbe_container", "CreateContestActivity", "youtubecontainer"},
                {"rl_website_container", "CreateContestActivity", "websitecontainer"},
                {"ll_review_contest", "NewReviewContestActivity", null},
                {"ll_reviewCompetition", "ReviewCompetitionActivity", null},
                {"ll_reviewCompetitionAdmin", "NewReviewCompetitionActivity", null},
                {"rl_profile_review", "ReviewProfileActivity", null}};
        for (String[] s : screens) {
            device.tap(s[0], 0);
            device.waitFor(() -> device.top().getClass().getSimpleName().equals(s[1]));
            assertEquals(s[2], device.top().getIntent().getStringExtra("check"));
            // Finishing the opened screen brings the dashboard back before the next tile is
            // tapped.
            device.top().finish();
            device.waitFor(() -> device.top() instanceof DashboardActivity);
        }

        device.tap("cv_tutorial_video", 0);
        assertTrue(showing(TutorialFragment.class));
        device.back();
        assertFalse(showing(TutorialFragment.class));
        assertTrue(device.top() instanceof DashboardActivity);

        device.tap("card_amount", 0);
        assertTrue(showing(RedeemFragment.class));
        device.back();
        assertFalse(showing(RedeemFragment.class));
        // After the redeem panel closes, the status bar must return to the primary colour.
        assertEquals(ContextCompat.getColor(device.app(), R.color.new_primaryColor), device.top().getWindow().getStatusBarColor());

        Object[][] panels = {{"rl_comment_review", CommentReviewFragment.class}, {"rl_ideas_container", NewIdeasFragment.class},
                {"rl_complain_contain", ComplainFragment.class}};
        for (Object[] p : panels) {
            device.tap((String) p[0], 0);
            assertTrue((String) p[0], showing((Class<? extends Fragment>) p[1]));
            device.back();
            assertFalse(showing((Class<? extends Fragment>) p[1]));
        }

        device.tap("ll_stats_container", 0);
        assertNotNull(device.dialog());
        device.back();
        assertNull(device.dialog());

        device.tap("card_play_on_bakbuck", 0);
        // This tile neither opens a screen nor sends an intent outside the app.
        assertTrue(device.top() instanceof DashboardActivity && device.outside().isEmpty());
    }

    @Test
    public void myContestsShowSkeletonThenRows() {
        open("120");
        RecyclerView[] list = new RecyclerView[1];
        // While the server object is locked, the list must show a placeholder adapter of ten rows;
        // once the lock is released, the paginated adapter replaces it.
        synchronized (server) {
            device.tap("card_submitted_contests", 0);
            list[0] = (RecyclerView) device.find("recycler_my_contests", 0);
            assertFalse(list[0].getAdapter() instanceof PaginatedRecyclerAdapter);
            assertEquals(10, list[0].getAdapter().getItemCount());
        }
        device.waitFor(() -> list[0].getAdapter() instanceof PaginatedRecyclerAdapter && shows("pending"));
        String texts = String.join("|", device.texts());
        // Each row reads as id, question and status.
        assertTrue(texts, texts.contains("1|Which planet is closest to the sun?|awc|"
                + "2|How many balls make an over?|rejected|3|Which of these is an animated film?|accepted|"
                + "4|How many players does a football team field at once?|pending"));
    }

    @Test
    public void myContestsPageOnScrollUntilTheLastAndReturningKeepsOneBanner() {
        server.state().getAsJsonObject("banner").addProperty("status", true);
        // Copies of question 3 with ids 9 and 10 make the list longer than one page.
        for (int id = 9; id <= 10; id++) {
            JsonObject copy = item("questions", 3).deepCopy();
            copy.addProperty("id", id);
            server.state().getAsJsonArray("questions").add(copy);
        }
        openDashboard();
        device.waitFor(() -> showing(BannerFragment.class));
        device.start(MyContestActivity.class, new Intent());
        device.waitFor(() -> shows("pending"));
        PaginatedRecyclerAdapter contests = (PaginatedRecyclerAdapter) ((RecyclerView) device.find("recycler_my_contests", 0)).getAdapter();
        // five rows and the loading row, then the sixth row in its place
        assertEquals(6, contests.getItemCount());
        // The loading row is the item with no question.
        assertNull(contests.getItem(5).getQuestion());
        device.scrollDown("sv_contest");
        device.waitFor(() -> contests.getItem(5).getQuestion() != null);
        device.scrollDown("sv_contest");
        // A further scroll past the last page adds nothing, so the count stays at 6.
        assertEquals(6, contests.getItemCount());
        // The coin count is raised on the server before going back, so the dashboard must reload
        // its header on return.
        item("users", 1).addProperty("coins", 121);
        device.back();
        device.waitFor(() -> ((TextView) device.top().findViewById(R.id.tv_coin_count)).getText().toString().equals("121"));
        // Returning to the dashboard must not add a second banner fragment.
        assertEquals(1, fragments().getFragments().stream().filter(f -> f instanceof BannerFragment).count());
    }
}

/*
 * Exercises the multi-step contest creator: choose a category, write the question, add optional
 * media, then set the answer type, options and answer. Finished contests are saved in the local
 * Room table, uploaded from the history list, and then checked against what the server stored. The
 * helpers cover the shared steps. startContest handles category and question, and saveAndUpload
 * handles the answer, description, confirm, finish and upload. Images come from the in-app browser
 * and audio from a file picker, and the tests compare the uploaded bytes with the files under
 * stubs/. Other tests seed Room rows directly to check deleting and a failed upload.
 */
package com.velritro.bakbuckcaptain;

import com.google.gson.JsonObject;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.velritro.bakbuckcaptain.Room.Contest;
import com.velritro.bakbuckcaptain.Room.ContestDao;
import com.velritro.bakbuckcaptain.Room.LocalDatabase;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CreateContestTest extends JobTest {
    @Before
    public void setUp() {
        signIn("seed-token-asha");
        openDashboard();
    }

    private void startContest(String category, String question) {
        // The category list may load after the screen opens, so the test waits for the name before
        // tapping it.
        device.waitFor(() -> shows(category));
        device.tapText(category);
        device.tap("rl_step_up", 0);
        device.type("et_question", question);
    }

    /** Picks the answer, saves, then uploads from the history until the row is gone. */
    private void saveAndUpload(String answer, String question) {
        device.tapText(answer);
        device.tap("rl_step_up", 0);
        device.type("et_answer_description", "Seen in the record books.");
        device.tap("ll_submit_contest", 0);
        device.tap("ll_submit_contest_yes", 0);
        // Saving runs in the background, so the finish button is awaited rather than tapped at
        // once.
        device.waitFor(() -> shown("rl_finish"));
        device.tap("rl_finish", 0);
        assertTrue(device.describe(), device.top() instanceof ContestHistoryActivity);
        device.waitFor(() -> shows(question));
        device.tap("ll_upload", 0);
        // A row leaves the history only once its upload succeeds, so waiting for the question to
        // disappear confirms the upload.
        device.waitFor(() -> !shows(question));
    }

    @Test
    public void textMcqIsSavedUploadedFromHistoryAndListedInMyContests() {
        device.tap("tv_goto_create_contest", 0);
        device.waitFor(() -> device.top() instanceof CreateContestActivity);
        String question = "Who won the 2011 World Cup?";
        startContest("Cricket", question);
        // With no media chosen, this step-up passes the media step and reaches the answer-type
        // choice.
        device.tap("rl_step_up", 0);
        device.tapText("mcq-text");
        device.type("et_option_a", "Sri Lanka");
        device.type("et_option_b", "India");
        device.type("et_option_c", "Australia");
        device.type("et_option_d", "England");
        saveAndUpload("b", question);

        JsonObject q = last("questions");
        assertEquals(1, q.get("channel_id").getAsInt());
        assertEquals(question, q.getAsJsonObject("question").get("text").getAsString());
        // A contest without media is stored with question type "none", and the options are stored
        // as a map keyed by letter.
        assertEquals("none", q.getAsJsonObject("question").get("type").getAsString());
        assertEquals("mcq-text", q.getAsJsonObject("answer").get("type").getAsString());
        assertEquals("b", q.getAsJsonObject("answer").get("value").getAsString());
        assertEquals("India", q.getAsJsonObject("options").get("b").getAsString());
        // Back returns to the dashboard, where the uploaded contest must now show under submitted
        // contests.
        device.back();
        device.tap("card_submitted_contests", 0);
        device.waitFor(() -> shows(question));
    }

    @Test
    public void mcqImageTakesImagesFromTheBrowserAndUploadsTheirFiles() throws Exception {
        device.tap("ll_create_contest", 0);
        String question = "Which poster is from 1975?";
        startContest("Movies", question);
        device.tap("rb_media_image", 0);
        // The help animation shows on the first media pick, and ticking the checkbox keeps it from
        // showing for the option pictures later.
        assertTrue(shown("ll_help_anim_container"));
        device.tap("checkBox_helpgif", 0);
        // browse stands for navigating the in-app browser, and copy-URL takes that page's address
        // as the picked media.
        device.browse(server.origin() + "/img/question1.png");
        device.tap("ll_copy_url", 0);
        device.tap("rl_step_up", 0);
        device.tapText("mcq-image");
        for (String o : new String[]{"a", "b", "c", "d"}) {
            device.tap("iv_option_" + o, 0);
            assertFalse(shown("ll_help_anim_container"));
            device.type("et_search_image", "poster " + o);
            device.tap("ll_action_search", 0);
            device.browse(server.origin() + "/img/option_" + o + ".png");
            device.tap("rl_insert_link_icon", 0);
        }
        saveAndUpload("c", question);

        JsonObject q = last("questions");
        assertEquals("image", q.getAsJsonObject("question").get("type").getAsString());
        assertEquals("c", q.getAsJsonObject("answer").get("value").getAsString());
        // The question image and options a and d are checked. For example, the stored path for
        // option a must serve the same bytes as stubs/img/option_a.png.
        for (String o : new String[]{"media", "a", "d"}) {
            String path = o.equals("media") ? q.getAsJsonObject("question").get("href").getAsString()
                    : q.getAsJsonObject("options").get(o).getAsString();
            assertArrayEquals(path, Files.readAllBytes(Paths.get("stubs/img/" + (o.equals("media") ? "question1" : "option_" + o) + ".png")), served(path));
        }
    }

    /** The file the stand-in server keeps at this path. */
    private byte[] served(String path) throws Exception {
        // The stored path is appended to the origin after a slash, so it is expected without a
        // leading slash; body() is read whole into memory.
        return new OkHttpClient().newCall(new Request.Builder().url(server.origin() + "/" + path).build()).execute().body().bytes();
    }

    /** Saves the given contests in Room (off the main thread, as Room wants) and returns all saved ones. */
    private List<Contest> saved(Contest... contests) throws Exception {
        ContestDao dao = LocalDatabase.getInstance(device.app()).contestDao();
        // Called with no contests, this only reads the table, and get() blocks until the work ends
        // and rethrows any failure as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> {
            dao.insertAll(contests);
            return dao.getAll();
        }).get();
    }

    @Test
    public void deletingASavedContestKeepsTheOthers() throws Exception {
        Contest first = new Contest(), second = new Contest();
        first.question = "First saved question";
        second.question = "Second saved question";
        // Rows are seeded before the history opens, so both are listed on arrival.
        saved(first, second);
        device.tap("tv_goto_create_contest", 0);
        device.waitFor(() -> shows("Second saved question"));
        // The first delete button belongs to the first saved contest, so only the second one must
        // remain in the list and in Room.
        device.tap("iv_delete_contest", 0);
        device.waitFor(() -> !shows("First saved question"));
        assertTrue(shows("Second saved question"));
        assertEquals("Second saved question", saved().get(0).question);
        device.tap("iv_delete_contest", 0);
        // The second delete must empty both the list and the table.
        device.waitFor(() -> rows("recycler_contest_history") == 0);
        assertTrue(saved().isEmpty());
    }

    @Test
    public void audioQuestionTakesAFileFromThePickerAndUploadsIt() throws Exception {
        device.tap("ll_create_contest", 0);
        String question = "Which film is this tune from?";
        startContest("Movies", question);
        device.tap("rb_media_audio", 0);
        // The picker lists the audio files, and row index 2 is whistle.wav; picking it closes the
        // dialog and names the file.
        assertTrue(shows("bell.wav") && shows("whistle.wav"));
        device.tap("ll_single_audio_layout", 2);
        assertNull(device.dialog());
        assertEquals("whistle.wav", text("tv_audio_name"));
        device.tap("rl_step_up", 0);
        device.tapText("mcq-text");
        for (String o : new String[]{"a", "b", "c", "d"}) {
            device.type("et_option_" + o, "Film " + o);
        }
        saveAndUpload("b", question);

        JsonObject q = last("questions");
        assertEquals("audio", q.getAsJsonObject("question").get("type").getAsString());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/audio/whistle.wav")), served(q.getAsJsonObject("question").get("href").getAsString()));
    }

    @Test
    public void emptyStepsAreRefused() {
        device.tap("ll_create_contest", 0);
        device.tap("rl_step_up", 0);
        // Without a category, step-up refuses with a hint toast and stays on the step.
        assertEquals(device.top().getString(R.string.txt_hintChooseCategory), device.toast());
        startContest("Cricket", "   ");
        device.tap("rl_step_up", 0);
        // A question of only spaces counts as empty, and the progress bar stays at state 2.
        assertEquals(device.top().getString(R.string.txt_hintEnterQuestion), device.toast());
        assertEquals(2, ((StateProgressBar) device.top().findViewById(R.id.state_progress_bar)).getCurrentStateNumber());
    }

    @Test
    public void youtubeLinkIsPosted() {
        // The link flow skips the quiz steps: search, browse, copy the URL, and confirm posts the
        // link at once as type youtube.
        device.tap("rl_youtbe_container", 0);
        device.type("et_search_image", "cricket highlights");
        device.tap("ll_action_search", 0);
        device.browse("https://m.youtube.com/watch?v=abc123");
        device.tap("ll_copy_url", 0);
        device.tap("ll_submit_contest_yes", 0);
        device.waitFor(() -> shown("rl_finish"));

        JsonObject post = last("posts");
        assertEquals("youtube", post.get("type").getAsString());
        assertEquals("https://m.youtube.com/watch?v=abc123", post.get("url").getAsString());
        device.tap("rl_finish", 0);
        // Finishing the link flow returns to the dashboard, not to the contest history.
        assertTrue(device.describe(), device.top() instanceof DashboardActivity);
    }

    @Test
    public void mcqImageWhoseOptionImageIsGoneStaysSavedAndShowsFailed() throws Exception {
        // The row is built with every field the upload reads; option a points at an image the
        // server doesn't serve, so the upload fails.
        Contest contest = new Contest();
        contest.channel_id = "1";
        contest.question = "Which flag is this?";
        contest.answer_type = "mcq-image";
        contest.answer_description = contest.a = contest.b = contest.c = contest.d = "";
        contest.answer = "a";
        contest.media_type = "none";
        contest.image_a = server.origin() + "/img/gone.png";
        contest.image_b = contest.image_c = contest.image_d = server.origin() + "/img/option_b.png";
        saved(contest);
        device.tap("tv_goto_create_contest", 0);
        device.waitFor(() -> shows("Which flag is this?"));
        device.tap("ll_upload", 0);
        device.waitFor(() -> shows(device.top().getString(R.string.txt_hintUploadFailed)));
        // The settle gives a late removal time to happen, so the row is proven to stay both on
        // screen and in Room after the failure.
        device.settle(3000);
        assertTrue(shows("Which flag is this?"));
        assertEquals(1, saved().size());
        device.tap("iv_delete_contest", 0);
        device.waitFor(() -> rows("recycler_contest_history") == 0);
    }
}

/*
 * Stand-in for the phone and its user (host part only): runs the app's activities under Robolectric,
 * launches what they start, performs the user's actions and reads back what the screen shows. The start
 * command (StartApp) and the tests drive the app through it.
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.velritro.bakbuckcaptain.Helper.FirebaseNotificationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for a phone with a single back stack of activities; unlike a real device, the main
 * thread's clock moves only while settle or waitFor step it, in 50 ms jumps, while background
 * threads run in real time, so each simulated 50 ms gives them only the real time a step takes
 * plus a 10 ms pause.
 */
public class Device {
    public static final String PACKAGE = "com.velritro.bakbuckcaptain";

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> outside = new ArrayList<>();
    private int toastsSeen;

    public Device() {
        // A phone always has an ANDROID_ID; Robolectric leaves it unset.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // A speech recognizer (its results come from say()), a media store and a player for its files.
        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
        shadowOf(app().getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app().getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Every media source reports a length of 3000 ms, whatever the file; a real player reads
        // the length from the media itself.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Intents the app handed to other apps (browser, store, share sheet). */
    public List<String> outside() {
        return outside;
    }

    public void start(Class<? extends Activity> type, Intent intent) {
        launch(intent.setClass(app(), type));
        settle(500);
    }

    public void start(String name, Map<String, String> extras) {
        Intent intent = new Intent().setClassName(app(), name.contains(".") ? name : PACKAGE + "." + name);
        extras.forEach(intent::putExtra);
        launch(intent);
        settle(500);
    }

    /**
     * Implicit intents are only recorded in outside and never resolved, so an activity of this app
     * that declares a matching intent filter is not started, as it would be on a phone.
     */
    private void launch(Intent intent) {
        if (intent.getComponent() == null) {
            outside.add(intent.getAction() + " " + intent.getDataString());
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            outside.add(intent.getComponent().flattenToShortString());
            return;
        }
        // Of the intent's flags only FLAG_ACTIVITY_CLEAR_TASK is honoured; launch modes and flags
        // such as FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP are ignored, so every start
        // pushes a new instance.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().pause().stop().destroy();
            }
        }
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) {
            previous.pause();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) {
            previous.stop();
        }
    }

    /** Runs the main looper for simulated time, letting the network threads work alongside. */
    public void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            step();
        }
    }

    /** Steps until the condition holds; fails after about 10 s of real time. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen:\n" + describe());
            }
            step();
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (View root : roots()) {
            frame(root);
        }
        // Robolectric hands the started intents back newest first; they open in the order started.
        Deque<Intent> started = new ArrayDeque<>();
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            started.push(next);
        }
        started.forEach(this::launch);
        // The finishing activity is destroyed before the one below it restarts, and no result is
        // handed back, so unlike Android, onActivityResult is never called after
        // startActivityForResult.
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** What drawing a frame does on a phone: scrolling views (a pager turning its page) move on. */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The dialogs showing over the top activity, the topmost (last shown) first. */
    public List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            dialogs.remove(dialog);
            if (dialog.isShowing() && context == top()) {
                dialogs.add(0, dialog);
            }
        }
        return dialogs;
    }

    /** The topmost dialog showing over the top activity. */
    public Dialog dialog() {
        List<Dialog> dialogs = dialogs();
        return dialogs.isEmpty() ? null : dialogs.get(0);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * A view counts as visible when it and its ancestors are VISIBLE and no later full-size
     * sibling with a background covers it; unlike a real screen, views scrolled or laid out
     * outside the window still count, except a pager's neighbouring pages.
     */
    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int first = 0;
            for (int i = group.getChildCount() - 1; i > 0 && first == 0 && !(group instanceof ViewPager); i--) {
                if (covers(group.getChildAt(i), group.getWidth(), group.getHeight())) {
                    first = i;
                }
            }
            for (int i = first; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager keeps its neighbouring pages laid out beside the one on screen.
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    collect(child, out);
                }
            }
        }
    }

    /** Whether a view (a fragment's page, an overlay) hides everything drawn before it. */
    private static boolean covers(View view, int width, int height) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() < width || view.getHeight() < height) {
            return false;
        }
        if (view.getBackground() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (covers(((ViewGroup) view).getChildAt(i), width, height)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Visible views, the open dialogs' first (the topmost first), each window's in drawing order. */
    public List<View> visible() {
        List<View> out = new ArrayList<>();
        for (View root : roots()) {
            collect(root, out);
        }
        return out;
    }

    public View find(String idName, int index) {
        int id = app().getResources().getIdentifier(idName, "id", PACKAGE);
        int seen = 0;
        for (View view : visible()) {
            if (view.getId() == id && id != 0 && seen++ == index) {
                return view;
            }
        }
        throw new AssertionError("no visible view " + idName + "[" + index + "]; screen:\n" + describe());
    }

    public void tap(String idName, int index) {
        find(idName, index).performClick();
        settle(1000);
    }

    public void tapText(String text) {
        for (View view : visible()) {
            if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                settle(1000);
                return;
            }
        }
        throw new AssertionError("no visible text " + text + "; screen:\n" + describe());
    }

    /** Types the text in place of the field's; "" clears it. */
    public void type(String idName, String text) {
        ((EditText) find(idName, 0)).setText(text);
        settle(300);
    }

    /** The user swipes a scrolling view to its end. */
    public void scrollDown(String idName) {
        find(idName, 0).scrollBy(0, 100000);
        settle(1000);
    }

    /** The Back key: to the topmost dialog, else to the activity. */
    public void back() {
        if (dialog() != null) {
            dialog().onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle(1000);
    }

    /** The user speaks: the words are the latest speech recognizer's result. */
    public void say(String words) {
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(words)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        settle(300);
    }

    public void push(Map<String, String> data) {
        Robolectric.setupService(FirebaseNotificationService.class).onMessageReceived(new RemoteMessage(data));
        settle(500);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The most recently posted notification (the shadow keeps them unordered). */
    private StatusBarNotification latest() {
        StatusBarNotification latest = null;
        for (StatusBarNotification posted : notifications().getActiveNotifications()) {
            if (latest == null || posted.getPostTime() >= latest.getPostTime()) {
                latest = posted;
            }
        }
        return latest;
    }

    public Notification latestNotification() {
        return latest() == null ? null : latest().getNotification();
    }

    /** The user taps the latest notification: its content intent is sent, an auto-cancel one goes away. */
    public void openNotification() {
        StatusBarNotification posted = latest();
        if (posted == null) {
            throw new AssertionError("no notification");
        }
        try {
            posted.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError("the notification's intent is used up");
        }
        if ((posted.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            notifications().cancel(posted.getTag(), posted.getId());
        }
        settle(1000);
    }

    public void browse(String url) {
        for (View view : visible()) {
            if (view instanceof WebView) {
                ((WebView) view).loadUrl(url);
                settle(300);
                return;
            }
        }
        throw new AssertionError("no visible browser; screen:\n" + describe());
    }

    /** Draws the activity, then each dialog over it in its place, as the screen shows them. */
    public void shot(String file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<Dialog> dialogs = dialogs();
        // The screen is dimmed behind the topmost dialog that asks for it.
        Dialog dimming = dialogs.stream().filter(d -> (d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0).findFirst().orElse(null);
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            View decor = dialog.getWindow().getDecorView();
            if (dialog == dimming) {
                canvas.drawColor(Color.argb((int) (attributes.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // Dialogs are placed by gravity alone; the x and y offsets in the window's attributes,
            // which a real window manager applies, are ignored.
            Gravity.apply(attributes.gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at);
            canvas.save();
            canvas.translate(at.left, at.top);
            decor.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Visible texts in order (typed text in brackets). */
    public List<String> texts() {
        return texts(roots());
    }

    private static List<String> texts(List<View> roots) {
        List<View> views = new ArrayList<>();
        for (View root : roots) {
            collect(root, views);
        }
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString().trim();
                if (!text.isEmpty()) {
                    texts.add(view instanceof EditText ? "[" + text + "]" : text);
                }
            }
        }
        return texts;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public String snackbar() {
        for (View view : visible()) {
            if (view.getClass().getSimpleName().startsWith("Snackbar")) {
                List<View> inner = new ArrayList<>();
                collect(view, inner);
                for (View v : inner) {
                    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                        return ((TextView) v).getText().toString();
                    }
                }
            }
        }
        return null;
    }

    private static String texts(Window window) {
        return String.join(" | ", texts(Collections.singletonList(window.getDecorView())));
    }

    /** The top activity's texts, then each dialog's over it, the topmost last. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(top() == null ? "none" : top().getClass().getSimpleName()).append('\n');
        out.append("texts: ").append(top() == null ? "" : texts(top().getWindow())).append('\n');
        List<Dialog> dialogs = dialogs();
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            out.append("dialog: ").append(dialog.getClass().getSimpleName()).append(": ").append(texts(dialog.getWindow())).append('\n');
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(toast()).append('\n');
        }
        if (snackbar() != null) {
            out.append("snackbar: ").append(snackbar()).append('\n');
        }
        if (!outside.isEmpty()) {
            out.append("opened outside the app: ").append(outside.get(outside.size() - 1)).append('\n');
        }
        return out.toString();
    }

    /** key=value words into a map; a word without "=" goes on the previous value. */
    public static Map<String, String> pairs(String[] words, int from) {
        Map<String, String> map = new HashMap<>();
        String key = null;
        for (int i = from; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            if (eq < 0 && key != null) {
                map.put(key, map.get(key) + " " + words[i]);
            } else {
                key = words[i].substring(0, eq);
                map.put(key, words[i].substring(eq + 1));
            }
        }
        return map;
    }
}

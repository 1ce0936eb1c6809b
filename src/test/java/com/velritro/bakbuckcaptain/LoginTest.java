/*
 * Drives the login screen through the device helper against the backend server and checks what
 * sign-in leaves behind in shared preferences, server state and logs. Each test starts from a
 * fresh LoginActivity opened in setUp. requestCode must run before verify, because the OTP field
 * only appears once the number step has finished. The tests cover a full sign-in, shake feedback
 * on short input, failure toasts that reset the screen, language switching, the terms sheet and
 * the absence of authorization tokens in the logs.
 */
package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.webkit.WebView;
import android.widget.TextView;

import com.asksira.webviewsuite.WebViewSuite;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends JobTest {
    @Before
    public void setUp() {
        device.start(LoginActivity.class, new Intent());
    }

    /**
     * Types the number, taps the send button and blocks until the OTP container is laid out
     * visible, so callers can type the code straight away.
     */
    private void requestCode(String mobile) {
        device.type("et_userMobile", mobile);
        device.tap("ll_gotoOtp", 0);
        device.waitFor(() -> shown("ll_otpContainer"));
    }

    /**
     * Does not wait for anything, so each caller waits for the outcome it expects, such as a new
     * activity or a toast.
     */
    private void verify(String code) {
        device.type("et_inputOtp", code);
        device.tap("ll_verifyOtp", 0);
    }

    /**
     * Clicks the view directly instead of going through device.tap. Returns true only when all
     * three hold: the layout has an animation attached, the vibrator is running, and its duration
     * is 100 ms.
     */
    private boolean shakes(String button, String layout) {
        device.find(button, 0).performClick();
        Vibrator vibrator = (Vibrator) device.app().getSystemService(Context.VIBRATOR_SERVICE);
        return device.find(layout, 0).getAnimation() != null && shadowOf(vibrator).isVibrating()
                && shadowOf(vibrator).getMilliseconds() == 100;
    }

    @Test
    public void signInSavesPrefsAndNotificationTokenThenOpensDashboard() {
        requestCode("9876543210");
        assertEquals("+91 9876543210", text("tv_displayUserMobile"));
        // A value such as "1:59" or "2:00" shows that the countdown has started and is still
        // within its first minutes.
        assertTrue(text("tv_otpCounter").matches("[12]:\\d\\d"));
        verify("123456");
        device.waitFor(() -> device.top() instanceof DashboardActivity);

        // The saved token is the key into the server's sessions map, and its value must be 1, the
        // same user id whose devices are checked below.
        String token = prefs().getString("usertoken", "");
        assertEquals(1, server.state().getAsJsonObject("sessions").get(token).getAsInt());
        assertEquals("Asha Verma", prefs().getString("username", ""));
        assertTrue(prefs().getString("userimageurl", "").endsWith("/img/user1.png"));
        assertEquals("hi", prefs().getString("userlanguage", ""));
        JsonObject device1 = item("users", 1).getAsJsonObject("devices").getAsJsonObject("a1b2c3d4e5f60718");
        // The app must have registered the Firebase instance token it fetched under this device's
        // entry for user 1.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), device1.get("token").getAsString());
    }

    @Test
    public void shortInputShakesWrongCodeToastsResendAndEditNumber() {
        device.type("et_userMobile", "98765");
        assertTrue(shakes("ll_gotoOtp", "ll_mobileInputLayout"));
        // Lets the shake and any delayed work finish, so the check below shows that a rejected
        // number never opens the OTP step.
        device.settle(2500);
        assertFalse(shown("ll_otpContainer"));

        requestCode("9876543211");
        // Three digits is too short, so verify should shake instead of sending the code.
        device.type("et_inputOtp", "123");
        assertTrue(shakes("ll_verifyOtp", "ll_otpInputLayout"));
        verify("654321");
        assertEquals(device.app().getString(R.string.txt_hintVerificationFailed), device.toast());
        // A wrong code must not store any session token.
        assertEquals("", prefs().getString("usertoken", ""));

        // Advancing the main looper one second past two minutes runs out the countdown, which
        // hides the counter and offers resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertFalse(shown("tv_otpCounter"));
        device.tap("tv_resendOTP", 0);
        assertEquals(device.app().getString(R.string.txt_hintResendOTp), text("tv_confirmOtpLabel"));
        device.settle(2000);
        assertTrue(shown("tv_otpCounter") && !shown("tv_resendOTP"));

        // Both editing the number and pressing back from the OTP step must return to the mobile
        // step.
        device.tap("tv_editMobile", 0);
        assertTrue(shown("ll_mobileContainer") && !shown("ll_otpContainer"));
        requestCode("9876543211");
        device.back();
        assertTrue(shown("ll_mobileContainer") && !shown("ll_otpContainer"));
    }

    @Test
    public void unknownAndNonCaptainNumbersToastAndReset() {
        String[][] cases = {{"9000000000", "txt_hintNoUser"}, {"9876543212", "txt_hintNoCap"}};
        for (String[] c : cases) {
            // Keeps the current instance so the wait below can detect that a new LoginActivity has
            // replaced it.
            LoginActivity before = (LoginActivity) device.top();
            requestCode(c[0]);
            verify("123456");
            device.waitFor(() -> device.top() != before);
            assertTrue(device.top() instanceof LoginActivity);
            assertEquals(device.app().getString(device.app().getResources().getIdentifier(c[1], "string", Device.PACKAGE)), device.toast());
            // A failed login must leave the preferences empty and Firebase signed out.
            assertTrue(prefs().getAll().isEmpty());
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            assertTrue(shown("ll_mobileContainer"));
        }
    }

    @Test
    public void languageSwitchTogglesPrefAndReloadsInOtherLanguage() {
        // The switch finishes this activity and starts a new one, so every later lookup goes
        // through device.top().
        LoginActivity first = (LoginActivity) device.top();
        device.tap("tv_switchEnglish", 0);
        assertTrue(first.isFinishing() && device.top() != first);
        assertEquals("en", prefs().getString("userlanguage", ""));
        // After switching to English, the switch button offers the Hindi text, and it flips back
        // after the second tap.
        assertEquals("एप्प के भाषा को हिंदी में बदले", text("tv_switchEnglish"));
        assertEquals("Get OTP", text("tv_loginLabel"));
        assertEquals("Mobile number", hint("et_userMobile"));
        device.tap("tv_switchEnglish", 0);
        assertEquals("hi", prefs().getString("userlanguage", ""));
        assertEquals("Change app language to English", text("tv_switchEnglish"));
        assertEquals("ओटीपी पाएं", text("tv_loginLabel"));
        assertEquals("मोबाइल नंबर", hint("et_userMobile"));
    }

    private String hint(String id) {
        return ((TextView) device.find(id, 0)).getHint().toString();
    }

    @Test
    public void termsOpenInBottomSheetAndUpdateCheckDoesNotCrash() {
        // A null snackbar here means the update check showed nothing on startup.
        assertNull(device.snackbar());
        device.tap("ll_tnc", 0);
        WebViewSuite suite = (WebViewSuite) device.find("webview_tnc", 0);
        WebView web = (WebView) suite.getChildAt(0);
        // The WebView shadow records the last URL the sheet's WebView loaded.
        assertEquals("https://admin.shop.example/terms-condition", shadowOf(web).getLastLoadedUrl());
        assertTrue(device.top() instanceof LoginActivity);
        // The check ran; with no store here its success listener (and the update flow) never fires.
        assertEquals(1, ShadowLog.getLogsForTag("inappupdatee").size());
    }

    @Test
    public void signInDashboardAndLogoutLogNoSessionToken() {
        requestCode("9876543210");
        verify("123456");
        // Waiting for the coin count makes sure the dashboard's authorized requests have run
        // before the logs are scanned.
        device.waitFor(() -> device.top() instanceof DashboardActivity && text("tv_coin_count").equals("120"));
        device.tap("iv_logout_user", 0);
        device.tapText("Yes");
        device.waitFor(() -> device.top() instanceof LoginActivity);
        // No log message may contain "Bearer", the prefix of the authorization header value.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, log.msg.contains("Bearer"));
        }
    }
}

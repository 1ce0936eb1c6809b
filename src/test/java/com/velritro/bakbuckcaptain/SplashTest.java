/*
 * Launches the splash screen twice, first with no saved token and then after signIn, and checks
 * that it routes first to login and then to the dashboard.
 */
package com.velritro.bakbuckcaptain;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class SplashTest extends JobTest {

    @Test
    public void launcherOpensLoginWithoutTokenAndDashboardWithOne() {
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(device.describe(), device.top() instanceof LoginActivity);

        signIn("seed-token-asha");
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(device.describe(), device.top() instanceof DashboardActivity);
    }
}

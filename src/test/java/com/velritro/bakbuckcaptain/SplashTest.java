package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.Intent;

import com.velritro.bakbuckcaptain.Helper.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;
import standin.Device;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherOpensLoginWithoutTokenAndDashboardWithOne() {
        BackendServer.start().reset();
        Device device = new Device();
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(device.describe(), device.top() instanceof LoginActivity);

        device.app().getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE).edit()
                .putString(Config.SHARED_USERTOKEN, "seed-token-asha").commit();
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(device.describe(), device.top() instanceof DashboardActivity);
    }
}

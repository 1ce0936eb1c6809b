/*
 * Picks the first real screen from one stored value and shows no layout of its own, as onCreate
 * never calls setContentView.
 */
package com.velritro.bakbuckcaptain;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velritro.bakbuckcaptain.Helper.Config;

/**
 * The launcher. A saved user token opens the dashboard, otherwise the login; either way this
 * screen closes itself.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences(Config.SHAREDPREF, MODE_PRIVATE);
        // The default empty string means a missing key takes the same branch as an empty stored
        // token.
        String usertoken = sharedPreferences.getString(Config.SHARED_USERTOKEN, "");

        Intent intent;
        if (usertoken != null && !usertoken.isEmpty()) {
            intent = new Intent(SplashActivity.this, DashboardActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        // finish removes this activity, so pressing back on the next screen does not return here.
        finish();
    }
}

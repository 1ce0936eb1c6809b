/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics): the real
 * one sends events to Google's servers. logEvent only logs the event name and its parameter names
 * (the values can hold the user's token).
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalyticsStandIn", "event " + name + " " + (params == null ? "[]" : new java.util.TreeSet<>(params.keySet())));
    }
}

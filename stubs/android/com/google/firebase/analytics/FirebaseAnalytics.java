/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), whose dependencies are not
 * all served here and which needs Google's project setup: it keeps the events the app logs (the
 * last ones, in memory) and writes each to the log, in place of sending them to Google.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The events logged so far, oldest first (at most 100). */
    public final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String event = name + (params == null ? "" : " " + params);
        synchronized (events) {
            if (events.size() == 100) events.remove(0);
            events.add(event);
        }
        Log.i("FirebaseAnalytics", event);
    }
}

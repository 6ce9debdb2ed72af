// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics), which can't be had
// here: there is no analytics service, so the user id and the logged events are kept in memory
// for the process and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final List<String> events = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name);
        Log.d(TAG, name + (params == null ? "" : " " + params));
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}

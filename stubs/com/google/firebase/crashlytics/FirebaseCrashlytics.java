// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which can't be had
// here: there is no crash-reporting service, so recorded exceptions are kept in memory for the
// process and written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w("Crashlytics", "recorded exception", throwable);
    }

    /** What was recorded so far (for the host). */
    public synchronized List<Throwable> recordedExceptions() {
        return new ArrayList<>(recorded);
    }
}

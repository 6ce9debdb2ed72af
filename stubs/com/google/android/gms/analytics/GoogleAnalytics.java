// Stands in for GoogleAnalytics of Google Play services analytics, which the registry does not
// serve: it makes trackers (see Tracker.java); no analytics service answers on this machine.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private boolean dryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /** A tracker set up from the tracker configuration resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}

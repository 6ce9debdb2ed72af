/*
 * Supplies the app's Tracker, always a new GATracker built from the given context and debug flag.
 */
package ua.com.renritra.lib.ga;

import android.content.Context;

public class TrackerModule {

    Tracker provideTracker(Context context, boolean isInDebugMode) {
        return new GATracker(context, isInDebugMode);
    }

}

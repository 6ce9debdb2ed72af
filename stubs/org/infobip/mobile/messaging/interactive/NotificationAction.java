// Stands in for Infobip Mobile Messaging's NotificationAction (a button of an interactive push, as
// it travels in an Intent's extras). The push SDK is not served: an action is read back from the
// bundle it was put in.
package org.infobip.mobile.messaging.interactive;

import android.os.Bundle;

public class NotificationAction {
    private final String id;

    public NotificationAction(String id) {
        this.id = id;
    }

    /** The action held in a bundle written by {@link #toBundle()}, or null without one. */
    public static NotificationAction createFrom(Bundle bundle) {
        if (bundle == null || bundle.getString("actionId") == null) return null;
        return new NotificationAction(bundle.getString("actionId"));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("actionId", id);
        return bundle;
    }

    public String getId() {
        return id;
    }
}

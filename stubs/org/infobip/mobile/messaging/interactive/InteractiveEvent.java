// Stands in for Infobip Mobile Messaging's InteractiveEvent (the broadcast actions of its
// interactive-notifications module). The push SDK is not served; only the action the app listens
// for is kept, named by its package and constant.
package org.infobip.mobile.messaging.interactive;

public enum InteractiveEvent {
    NOTIFICATION_ACTION_TAPPED("org.infobip.mobile.messaging.interactive.NOTIFICATION_ACTION_TAPPED");

    private final String key;

    InteractiveEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

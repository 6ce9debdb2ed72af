// Stands in for Infobip Mobile Messaging's Event (the broadcast actions its SDK sends). The push
// SDK is not served; only the actions the app reads are kept, each named by its package and constant.
package org.infobip.mobile.messaging;

public enum Event {
    MESSAGE_RECEIVED("org.infobip.mobile.messaging.MESSAGE_RECEIVED"),
    NOTIFICATION_TAPPED("org.infobip.mobile.messaging.NOTIFICATION_TAPPED");

    private final String key;

    Event(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

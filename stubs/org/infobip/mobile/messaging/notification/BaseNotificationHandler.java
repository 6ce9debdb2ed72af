// Stands in for Infobip Mobile Messaging's BaseNotificationHandler (which shows pushes as system
// notifications). The push SDK is not served; only the notification id of a message is kept, taken
// from the message id as the SDK does, so a shown notification can be cancelled by it.
package org.infobip.mobile.messaging.notification;

import android.content.Context;

import org.infobip.mobile.messaging.Message;

public class BaseNotificationHandler {
    private final Context context;

    public BaseNotificationHandler(Context context) {
        this.context = context;
    }

    public int getNotificationId(Message message) {
        if (message == null || message.getMessageId() == null) return 0;
        return message.getMessageId().hashCode();
    }
}

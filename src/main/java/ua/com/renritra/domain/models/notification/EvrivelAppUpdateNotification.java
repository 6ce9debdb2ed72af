/*
 * Notification with a fixed priority of 2, the same value as APP_UPDATE_NOTIFICATION_PRIORITY.
 */
package ua.com.renritra.domain.models.notification;

public final class EvrivelAppUpdateNotification extends EvrivelNotification {
    public EvrivelAppUpdateNotification() {
        super(2);
    }
}

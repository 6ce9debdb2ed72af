/*
 * Marks notifications whose uid AbstractNotification attaches to their tap and delete intents.
 */
package ua.com.renritra.lib.gcm.notifications;

public interface Deliverable {
  String getNotificationUid();
}

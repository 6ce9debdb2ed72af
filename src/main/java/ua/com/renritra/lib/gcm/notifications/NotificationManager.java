/*
 * Shows and cancels AbstractNotification instances through a cp obtained from the context. show
 * and cancel pass the tag plus the id, while the WithId variants pass only the id.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.content.Context;

import ua.com.evrivel.internal.cp;

public class NotificationManager {
  private final cp notificationManager;

  public NotificationManager(Context context) {
    notificationManager = cp.a(context);
  }

  public void showWithId(AbstractNotification notification) {
    notificationManager.a(notification.getId(), notification.prepare());
  }

  public void cancelWithId(AbstractNotification notification) {
    notificationManager.a(notification.getId());
  }

  public void show(AbstractNotification notification) {
    notificationManager.a(notification.getTag(), notification.getId(), notification.prepare());
  }

  public void cancel(AbstractNotification notification) {
    notificationManager.a(notification.getTag(), notification.getId());
  }

  public void showWithDefaultPriority(AbstractNotification notification) {
    // prepare() must come first because setDefaultPriority changes the cached builder; the second
    // prepare() then returns a Notification that includes that change.
    notification.prepare();
    notification.setDefaultPriority();
    notificationManager.a(notification.getTag(), notification.getId(), notification.prepare());
  }
}

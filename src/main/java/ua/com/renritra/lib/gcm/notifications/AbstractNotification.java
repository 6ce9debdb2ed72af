/*
 * Builds a notification from values each subclass supplies and caches the builder for reuse.
 * prepare() takes the tap intent, text, auto-cancel flag and signal value from the subclass, then
 * lets additionTypeBuild add its own settings. For Deliverable subclasses it also puts the uid on
 * the tap intent and adds a delete intent aimed at NotificationService. setDefaultPriority needs
 * prepare() to have run first.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Random;

import ua.com.evrivel.internal.cg;
import ua.com.renritra.lib.R;

public abstract class AbstractNotification {
  private final Context context;
  private cg.d notificationBuilder;

  public AbstractNotification(Context context) {
    this.context = context;
  }

  /**
   * Only the first call builds; later calls reuse the cached builder, so changes made to it in
   * between appear in the returned Notification.
   */
  public Notification prepare() {
    if (notificationBuilder == null) {
      // A random request code (0 to 543253) lowers the chance that FLAG_UPDATE_CURRENT overwrites
      // another notification's PendingIntent extras.
      int requestCode = new Random().nextInt(543254);
      Intent intent = getPendingIntent();
      if (this instanceof Deliverable) {
        intent.putExtra("DELIVERABLE_NOTIFICATION_UID",
            ((Deliverable) this).getNotificationUid());
      }

      PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
          PendingIntent.FLAG_UPDATE_CURRENT);

      notificationBuilder = new cg.d(context);
      notificationBuilder.a(R.drawable.ic_notification);
      notificationBuilder.a(pendingIntent);
      notificationBuilder.a(getAutoCancel());
      notificationBuilder.c(getText());
      notificationBuilder.b(getText());
      notificationBuilder.a(System.currentTimeMillis());
      notificationBuilder.a((CharSequence) context.getResources().getString(R.string.app_name));
      notificationBuilder.b(getNotificationSignal());
      if (this instanceof Deliverable) {
        notificationBuilder.b(getDeleteIntent());
      }
      // Runs last, so subclass settings follow the shared ones.
      additionTypeBuild(notificationBuilder);
    }

    return notificationBuilder.a();
  }

  public boolean isPrepared() {
    return notificationBuilder != null;
  }

  protected abstract Intent getPendingIntent();

  public abstract String getTag();

  public abstract int getId();

  protected abstract String getText();

  protected abstract boolean getAutoCancel();

  protected abstract int getNotificationSignal();

  public Context getContext() {
    return context;
  }

  public cg.d getNotificationBuilder() {
    return notificationBuilder;
  }

  protected abstract void additionTypeBuild(cg.d builder);

  public void setDefaultPriority() {
    if (android.os.Build.VERSION.SDK_INT > 16) {
      notificationBuilder.c(0);
    }
  }

  /**
   * Casts this to Deliverable, so only Deliverable subclasses may call it; prepare() calls it only
   * in that case.
   */
  public PendingIntent getDeleteIntent() {
    int requestCode = new Random().nextInt(93179);
    Intent intent = new Intent();
    intent.setClass(context, NotificationService.class);
    intent.putExtra("DELIVERABLE_NOTIFICATION_UID",
        ((Deliverable) this).getNotificationUid());
    return PendingIntent.getService(context, requestCode, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
  }
}

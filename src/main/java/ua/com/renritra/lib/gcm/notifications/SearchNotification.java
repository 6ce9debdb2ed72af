/*
 * Deliverable notification for a search that opens SearchActivity with the ooUiD when tapped. Its
 * numeric id is ooUiD.hashCode(), so notifications for the same ooUiD share an id.
 * CarFoundNotification builds on its additionTypeBuild.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ua.com.evrivel.internal.cg;
import ua.com.renritra.lib.features.search.SearchActivity;

public class SearchNotification extends AbstractNotification implements Deliverable {
  private final String msg;
  private final String ooUiD;
  private final String tag;
  private final String notificationUid;

  public SearchNotification(Context context, String msg, String ooUiD, String tag, String
      notificationUid) {
    super(context);
    this.msg = msg;
    this.ooUiD = ooUiD;
    this.tag = tag;
    this.notificationUid = notificationUid;
  }

  @Override
  protected Intent getPendingIntent() {
    return new Intent()
        .setClass(getContext(), SearchActivity.class)
        .putExtra("SEARCH_TAXI_ACTIVITY_NOTIFICATION_KEY", true)
        .putExtra("SEARCH_TAXI_OOUID_NOTIFICATION_KEY", ooUiD);
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public int getId() {
    // A null ooUiD makes this throw, so callers must pass one.
    return ooUiD.hashCode();
  }

  @Override
  protected String getText() {
    return msg;
  }

  @Override
  protected int getNotificationSignal() {
    return -1;
  }

  @Override
  protected boolean getAutoCancel() {
    return true;
  }

  @Override
  protected void additionTypeBuild(cg.d builder) {
    builder.a(new cg.c().a(getText()));
    // Applies only on SDK 17 and above; it passes 2 to the same builder call that
    // setDefaultPriority later makes with 0.
    if (Build.VERSION.SDK_INT > 16) {
      builder.c(2);
    }
  }

  @Override
  public String getNotificationUid() {
    return notificationUid;
  }
}

/*
 * Shows a message from a driver that opens SearchActivity for the given ooUiD when tapped. It is
 * Deliverable, so the base class adds the uid and a delete intent. Its additionTypeBuild then sets
 * a color, its own icon, a title string and a group id on the builder after the shared settings.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.content.Context;
import android.content.Intent;

import java.util.Random;

import ua.com.evrivel.internal.cg;
import ua.com.evrivel.internal.cz;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.search.SearchActivity;

public class DriverMessageNotification extends AbstractNotification implements Deliverable{
  private final String msg;
  private final String ooUiD;
  private final String tag;
  private final String notificationUid;
  private static final String GROUP_ID = "DRIVER_MESSAGES";

  public DriverMessageNotification(Context context, String msg, String ooUiD, String tag,
                                   String notificationUid) {
    super(context);
    this.msg = msg;
    this.ooUiD = ooUiD;
    this.tag = tag;
    this.notificationUid = notificationUid;
  }

  @Override
  protected Intent getPendingIntent() {
    return new Intent(getContext(), SearchActivity.class)
        .putExtra("SEARCH_TAXI_OOUID_NOTIFICATION_KEY", ooUiD)
        .putExtra("SEARCH_TAXI_ACTIVITY_NOTIFICATION_KEY", true);
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public int getId() {
    // Each call draws a new value from 0 to 543253, so two messages with equal text still get
    // separate ids.
    return new Random().nextInt(543254);
  }

  @Override
  protected String getText() {
    return msg;
  }

  @Override
  protected boolean getAutoCancel() {
    return true;
  }

  @Override
  protected int getNotificationSignal() {
    return -1;
  }

  @Override
  protected void additionTypeBuild(cg.d builder) {
    builder.a(new cg.c().a(getText()));
    builder.d(cz.c(getContext(), R.color.blue_all));
    // Called after the base class set ic_notification, so this icon is the one passed last.
    builder.a(R.drawable.ic_push_driver);
    builder.a((CharSequence) getContext().getResources().getString(R.string.notifications_driver_msg));
    builder.a(GROUP_ID);

  }

  @Override
  public String getNotificationUid() {
    return notificationUid;
  }
}

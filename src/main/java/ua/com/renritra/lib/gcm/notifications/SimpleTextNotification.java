/*
 * Deliverable text notification that opens MainActivity when tapped and passes 2 as its signal
 * value. The id comes from msg.hashCode(), so two notifications with identical text get the same
 * id; the tag comes from the caller.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.content.Context;
import android.content.Intent;

import ua.com.evrivel.internal.cg;
import ua.com.renritra.lib.features.main.MainActivity;

public class SimpleTextNotification extends AbstractNotification implements Deliverable{
  private final String msg;
  private final String tag;
  private final String notificationUid;

  public SimpleTextNotification(Context context, String msg, String tag, String notificationUid) {
    super(context);
    this.msg = msg;
    this.tag = tag;
    this.notificationUid = notificationUid;
  }

  @Override
  protected Intent getPendingIntent() {
    return new Intent().setClass(getContext(), MainActivity.class);
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public int getId() {
    // A null msg makes this throw a NullPointerException.
    return msg.hashCode();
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
    return 2;
  }

  @Override
  protected void additionTypeBuild(cg.d builder) {
    builder.a(new cg.c().a(getText()));
  }

  @Override
  public String getNotificationUid() {
    return notificationUid;
  }
}

/*
 * Non-Deliverable notification whose tap opens an ACTION_VIEW intent for the URI string
 * AndroidUtil.getPlayMarketSourceForWebView returns, so it gets no uid extra and no delete intent.
 * Like SimpleTextNotification, it takes its id from msg.hashCode() and passes 2 as its signal
 * value.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ua.com.evrivel.internal.cg;
import ua.com.renritra.lib.features.shared.utils.AndroidUtil;

public class UpdateNotification extends AbstractNotification {
  private final String msg;
  private final String tag;
  private final boolean isInDebugMode;

  public UpdateNotification(Context context, String msg, String tag, boolean isInDebugMode) {
    super(context);
    this.msg = msg;
    this.tag = tag;
    this.isInDebugMode = isInDebugMode;
  }

  @Override
  protected Intent getPendingIntent() {
    return new Intent(Intent.ACTION_VIEW,
        Uri.parse(AndroidUtil.getPlayMarketSourceForWebView(getContext()))).setFlags(Intent
        .FLAG_ACTIVITY_NEW_TASK);
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public int getId() {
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
}

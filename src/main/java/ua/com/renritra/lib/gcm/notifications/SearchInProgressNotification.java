/*
 * Non-Deliverable notification keyed by the id string: the string is the tag and its hashCode the
 * numeric id, so one string always maps to one tag/id pair. It starts the builder at MAX, 0,
 * false, and set(value) later replaces the middle value.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.content.Context;
import android.content.Intent;

import ua.com.evrivel.internal.cg;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.search.SearchActivity;

public class SearchInProgressNotification extends AbstractNotification {
  private final String id;
  public static final int MAX = 100;

  public SearchInProgressNotification(Context context, String id) {
    super(context);
    this.id = id;
  }

  @Override
  public String getTag() {
    return id;
  }

  @Override
  public int getId() {
    return id.hashCode();
  }

  @Override
  protected String getText() {
    return getContext().getString(R.string.orderStatusInProgress);
  }

  @Override
  protected boolean getAutoCancel() {
    return false;
  }

  @Override
  protected int getNotificationSignal() {
    return 0;
  }

  /**
   * Builds lazily if needed; the new value appears only in the Notification the next prepare()
   * returns, e.g. set(40) then show() passes 100, 40, false.
   */
  public void set(int value) {
    if (!isPrepared()) {
      prepare();
    }
    getNotificationBuilder().a(MAX, value, false);
  }

  @Override
  protected void additionTypeBuild(cg.d builder) {
    builder.a(MAX, 0, false);
  }

  @Override
  protected Intent getPendingIntent() {
    return new Intent()
        .setClass(getContext(), SearchActivity.class)
        .putExtra("SEARCH_TAXI_ACTIVITY_NOTIFICATION_KEY", true);
  }
}

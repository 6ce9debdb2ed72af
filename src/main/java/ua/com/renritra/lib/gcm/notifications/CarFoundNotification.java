/*
 * Adds a call-the-driver action on top of the search notification when a driver phone number is
 * present.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.app.PendingIntent;
import android.content.Context;

import ua.com.evrivel.internal.cg;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

public class CarFoundNotification extends SearchNotification {
  private final String driverPhone;


  public CarFoundNotification(Context context, String msg, String ooUiD, String tag,
                              String driverPhone, String notificationUid) {
    super(context, msg, ooUiD, tag, notificationUid);
    this.driverPhone = driverPhone;
  }

  @Override
  protected void additionTypeBuild(cg.d builder) {
    // Super runs first so the search text style and the SDK-dependent setting are applied before
    // the action is added.
    super.additionTypeBuild(builder);
    // With an empty phone number the notification has no call action.
    if (TextUtils.notEmpty(driverPhone)) {
      PendingIntent pi = PendingIntent.getActivity(getContext(), 0,
          Navigator.getCallIntent(driverPhone), 0);
      builder.a(R.drawable.ic_stat_communication_call,
          getContext().getString(R.string.order_progress_call_driver_title), pi);

    }
  }
}

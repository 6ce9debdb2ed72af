/*
 * Builds a warning hint about cash on someone else's order: a warning icon on white, with its
 * title and text from resources, shown for 10000 ms with no buttons.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class SomeonesOrderCashNotification(activityContext: Context) : EvrivelNotification(
  icon = R.drawable.ic_push_warning,
  bgColor = R.color.white,
  mainText = activityContext.getStringL(R.string.someone_else_pp_title),
  descriptionText = activityContext.getStringL(R.string.someone_else_pp_desc),
  durationMillis = 10000,
  submitInfo = null
)

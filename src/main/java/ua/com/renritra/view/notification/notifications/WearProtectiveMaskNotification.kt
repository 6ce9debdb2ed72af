package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

/**
 * Shows for 10 seconds with the yellow warning icon and no action buttons.
 */
class WearProtectiveMaskNotification(activityContext: Context) : EvrivelNotification(
  icon = R.drawable.ic_push_warning_yellow,
  bgColor = R.color.white,
  mainText = activityContext.getStringL(R.string.pseudo_push_title_put_on_mask),
  descriptionText = activityContext.getStringL(R.string.pseudo_push_description_put_on_mask),
  durationMillis = 10000,
  submitInfo = null
)

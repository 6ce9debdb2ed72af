/*
 * Builds the try-pool hint: a bulb icon on white, with the pool title and description from string
 * resources, shown for 10000 ms without action buttons.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class PoolNotification(activityContext: Context) : EvrivelNotification(
  icon = R.drawable.ic_push_bulb,
  bgColor = R.color.white,
  mainText = activityContext.getStringL(R.string.pseudo_push_title_try_pool),
  descriptionText = activityContext.getStringL(R.string.pseudo_push_description_try_pool),
  durationMillis = 10000,
  submitInfo = null
)

/*
 * Builds the hint for when riding for someone else is enabled: a star icon on white, with its
 * title and description from resources, shown for 10000 ms with no action buttons.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class RideSomeoneElseEnabledNotification(activityContext: Context) : EvrivelNotification(
  icon = R.drawable.ic_push_star,
  bgColor = R.color.white,
  mainText = activityContext.getStringL(R.string.pseudo_push_title_someone_else_enabled),
  descriptionText = activityContext.getStringL(R.string.pseudo_push_description_someone_else_enabled),
  durationMillis = 10000,
  submitInfo = null
)

/*
 * Builds the general promo hint: the promo icon on white, with its title and description from
 * resources, shown for 10000 ms with no buttons.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class PromoNotification(activityContext: Context) : EvrivelNotification(
  icon = R.drawable.ic_push_promo,
  bgColor = R.color.white,
  mainText = activityContext.getStringL(R.string.pseudo_push_title_promo),
  descriptionText = activityContext.getStringL(R.string.pseudo_push_description_promo),
  durationMillis = 10000,
  submitInfo = null
)

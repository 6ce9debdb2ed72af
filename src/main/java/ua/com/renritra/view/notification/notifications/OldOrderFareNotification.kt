/*
 * Notification with the hand icon saying the price changed, with title and description read
 * through getStringL from the given context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class OldOrderFareNotification(activityContext: Context) : EvrivelNotification(
    iconRes = R.drawable.ic_push_hand,
    title = activityContext.getStringL(R.string.price_changed_pseudo_push_title),
    description = activityContext.getStringL(R.string.price_changed_pseudo_push_description)
)

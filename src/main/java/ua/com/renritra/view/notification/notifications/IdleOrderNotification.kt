/*
 * Idle-icon notification whose durationMillis is 3 * 60 * 1000 = 180000, that is three minutes,
 * with texts read through getStringL.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class IdleOrderNotification(activityContext: Context) : EvrivelNotification(
    iconRes = R.drawable.ic_push_idle,
    title = activityContext.getStringL(R.string.pseudo_push_title_idle),
    description = activityContext.getStringL(R.string.pseudo_push_description_idle),
    durationMillis = 3 * 60 * 1000
)

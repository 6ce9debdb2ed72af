/*
 * Notification with the deaf-driver icon about a hard-of-hearing driver, with texts read through
 * getStringL from the given context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class HardHearingDriverNotification(activityContext: Context) : EvrivelNotification(
    iconRes = R.drawable.ic_push_deaf_driver,
    title = activityContext.getStringL(R.string.pseudo_push_title_driver_hard_hearing),
    description = activityContext.getStringL(R.string.pseudo_push_description_driver_hard_hearing)
)

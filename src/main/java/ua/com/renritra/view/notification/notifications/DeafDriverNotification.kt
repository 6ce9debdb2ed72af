/*
 * Notification with the deaf-driver icon about a deaf driver, with title and description read
 * through getStringL from the given context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class DeafDriverNotification(activityContext: Context) : EvrivelNotification(
    iconRes = R.drawable.ic_push_deaf_driver,
    title = activityContext.getStringL(R.string.pseudo_push_title_driver_deaf),
    description = activityContext.getStringL(R.string.pseudo_push_description_driver_deaf)
)

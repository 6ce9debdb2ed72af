/*
 * Red warning notification about late cancellation; durationMillis is passed explicitly as -1, and
 * texts are read through getStringL from the context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class CancelPoolNotification(activityContext: Context) : EvrivelNotification(
    iconRes = R.drawable.ic_push_warning,
    colorRes = R.color.red,
    title = activityContext.getStringL(R.string.late_cancellation_pseudopush_title),
    description = activityContext.getStringL(R.string.late_cancellation_pseudopush_subtitle),
    durationMillis = -1
)

/*
 * Warning-icon notification about too many cancellations, with title and description read through
 * getStringL from the given context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class CancellationWarningNotification(activityContext: Context): EvrivelNotification(
    iconRes = R.drawable.ic_push_warning,
    title = activityContext.getStringL(R.string.too_many_cancellations_pseudopush_title),
    description = activityContext.getStringL(R.string.too_many_cancellations_pseudopush_subtitle)
)

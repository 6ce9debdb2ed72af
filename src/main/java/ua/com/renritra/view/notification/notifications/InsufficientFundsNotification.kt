/*
 * Warning-icon notification about insufficient funds, with title and description read through
 * getStringL from the given context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class InsufficientFundsNotification(activityContext: Context) :
        EvrivelNotification(
                iconRes = R.drawable.ic_push_warning,
                title = activityContext.getStringL(R.string.insufficient_funds_pseudo_push_title),
                description = activityContext.getStringL(R.string.insufficient_funds_pseudo_push_description)
        )

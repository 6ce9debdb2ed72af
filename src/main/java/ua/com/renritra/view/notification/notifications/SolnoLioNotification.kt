/*
 * Star-icon notification using the lost-things ticket texts, with title and description read
 * through getStringL from the given context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class SolnoLioNotification(activityContext: Context) : EvrivelNotification(
    iconRes = R.drawable.ic_push_star,
    title = activityContext.getStringL(R.string.ticket_lost_things_pp_title),
    description = activityContext.getStringL(R.string.ticket_lost_thingst_pp_sub_title)
)

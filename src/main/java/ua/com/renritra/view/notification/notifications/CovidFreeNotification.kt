/*
 * Bulb-icon notification inviting a try of the covid-free option, with texts read through
 * getStringL from the given context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class CovidFreeNotification(activityContext: Context) : EvrivelNotification(
        iconRes = R.drawable.ic_push_bulb,
        title = activityContext.getStringL(R.string.pseudo_push_title_try_covid_free),
        description = activityContext.getStringL(R.string.pseudo_push_description_try_covid_free)
)

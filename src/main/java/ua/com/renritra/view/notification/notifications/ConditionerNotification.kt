/*
 * Star-icon notification whose description is the caller's Spannable as given, with a SubmitInfo
 * holding the no-thanks and add button labels, read through plain getString.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import android.text.Spannable
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class ConditionerNotification(activityContext: Context, conditionerDescription: Spannable) : EvrivelNotification(
    iconRes = R.drawable.ic_push_star,
    title = activityContext.getStringL(R.string.pseudo_push_title_conditioner),
    description = conditionerDescription,
    submitInfo = SubmitInfo(
        activityContext.getString(R.string.pseudo_push_btn_no_thanks),
        activityContext.getString(R.string.pseudo_push_btn_add)
    )
)

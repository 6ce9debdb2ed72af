/*
 * Red warning notification that an SMS code was already sent; durationMillis is passed explicitly
 * as -1, and texts come through getStringL.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class ConfirmationCodeAlreadySentNotification(activityContext: Context) :
    EvrivelNotification(
        iconRes = R.drawable.ic_push_warning,
        colorRes = R.color.red,
        title = activityContext.getStringL(R.string.sms_code_sent_already_title),
        description = activityContext.getStringL(R.string.sms_code_sent_already_description),
        durationMillis = -1
    )

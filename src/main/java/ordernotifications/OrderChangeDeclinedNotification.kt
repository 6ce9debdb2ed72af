package ordernotifications

import android.content.Context
import app.di2.DrawableIds
import app.localization.getStringL
import app.notice.NoticeCard
import ua.com.renritra.R

/**
 * Carries the decline message picked for the reason the change was declined.
 */
class OrderChangeDeclinedNotification(activityContext: Context, message: String) : NoticeCard(
    DrawableIds.ic_push_info,
    mainText = activityContext.getStringL(R.string.order_change_declined),
    descriptionText = message,
)

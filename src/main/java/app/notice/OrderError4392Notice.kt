package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.localization.LocalizedStrings
import ua.com.renritra.R

/**
 * The notice for order error 4392: the order's pickup time is not accepted (the create-order flows
 * post it when the server answers 4392).
 */
class OrderError4392Notice(activityContext: Context) : NoticeCard(
    iconRes = DrawableIds.noticeIcon,
    mainText = LocalizedStrings.getLocalizedString(activityContext, R.string.error_order_time_min_time),
    descriptionText = LocalizedStrings.getLocalizedString(activityContext, R.string.order_error_4392),
)

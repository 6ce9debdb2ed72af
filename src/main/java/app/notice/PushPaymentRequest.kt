/*
 * Payment-icon notice card whose title and description are the localized payment-request strings
 * read through getStringL.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushPaymentRequest(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_payment,
    mainText = activityContext.getStringL(StringIds.pseudo_push_payment_request_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_payment_request_description),
)

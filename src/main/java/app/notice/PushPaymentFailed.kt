/*
 * Info-icon notice card with localized payment-failed title and description, passing no submit
 * info, colours or duration, so NoticeCard defaults apply.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushPaymentFailed(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_info,
    mainText = activityContext.getStringL(StringIds.pseudo_push_payment_failed_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_payment_failed_description),
)

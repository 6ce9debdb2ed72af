package notification

import android.content.Context
import app.localization.getLocalizedString
import app.notice.NoticeCard
import ua.com.renritra.R

/**
 * The in-app notice shown once a support feedback has been sent (app.rentedex.FeedbackFragment).
 */
class FeedbackSentNotification(activityContext: Context) : NoticeCard(
    R.drawable.ic_push_star,
    mainText = activityContext.getLocalizedString(R.string.rt_pseudopush_title),
    descriptionText = activityContext.getLocalizedString(R.string.rt_pseudopush_subtitle)
)

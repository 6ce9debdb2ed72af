/*
 * Notice card for ride cancellation that reuses the conditioner icon, with localized cancelled
 * title and description and default settings otherwise.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushRideCancelled(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_conditioner,
    mainText = activityContext.getStringL(StringIds.pseudo_push_ride_cancelled_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_ride_cancelled_description),
)

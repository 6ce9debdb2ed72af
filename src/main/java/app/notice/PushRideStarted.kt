/*
 * Notice card with the ride-started icon and localized title and description, built from the given
 * context with remaining defaults.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushRideStarted(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_ride_started,
    mainText = activityContext.getStringL(StringIds.pseudo_push_ride_started_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_ride_started_description),
)

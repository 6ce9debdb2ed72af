/*
 * Notice card with the waiting icon and localized ride-waiting title and description, built from
 * the given context with remaining defaults.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushRideWaiting(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_waiting,
    mainText = activityContext.getStringL(StringIds.pseudo_push_ride_waiting_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_ride_waiting_description),
)

/*
 * Info-icon notice card on the push background colour with localized ride-rating title and
 * description, passing duration -1L as PushRideBonus does.
 */
package app.notice

import android.content.Context
import app.di2.ColorResources
import app.di2.DrawableIds
import app.localization.getStringL
import app.di2.StringIds

class PushRideRating(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_info,
    backgroundColor = ColorResources.push_background,
    mainText = activityContext.getStringL(StringIds.pseudo_push_ride_rating_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_ride_rating_description),
    duration = -1L,
)

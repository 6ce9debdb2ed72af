/*
 * Info-icon notice card on the push background colour with localized ride-bonus title and
 * description, passing duration -1L, the same value PushRideRating uses.
 */
package app.notice

import android.content.Context
import app.di2.ColorResources
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushRideBonus(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_info,
    backgroundColor = ColorResources.push_background,
    mainText = activityContext.getStringL(StringIds.pseudo_push_ride_bonus_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_ride_bonus_description),
    duration = -1L,
)

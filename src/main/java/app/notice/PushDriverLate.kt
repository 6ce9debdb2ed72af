/*
 * Alert-icon notice card with localized driver-late title and description; PseudoPushType maps its
 * DefaultType to this card.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushDriverLate(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_alert,
    mainText = activityContext.getStringL(StringIds.pseudo_push_driver_late_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_driver_late_description),
)

/*
 * Notice card with the driver-arrived icon and localized title and description, built from the
 * given context with remaining defaults.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushDriverArrived(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_driver_arrived,
    mainText = activityContext.getStringL(StringIds.pseudo_push_driver_arrived_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_driver_arrived_description),
)

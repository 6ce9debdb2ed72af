/*
 * Info-icon notice card with localized promo title and description; all other NoticeCard settings
 * stay at their defaults.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushPromo(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_info,
    mainText = activityContext.getStringL(StringIds.pseudo_push_promo_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_promo_description),
)

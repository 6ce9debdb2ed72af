/*
 * Info-icon notice card with a localized conditioner-description title and a caller-supplied
 * description string passed straight through.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushConditionerDescription(activityContext: Context, descriptionText: String) : NoticeCard(
    DrawableIds.ic_push_info,
    mainText = activityContext.getStringL(StringIds.pseudo_push_conditioner_description_title),
    descriptionText = descriptionText,
)

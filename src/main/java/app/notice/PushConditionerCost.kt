/*
 * Conditioner-icon notice card with localized cost title and description, leaving every other
 * NoticeCard parameter at its default.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushConditionerCost(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_conditioner,
    mainText = activityContext.getStringL(StringIds.pseudo_push_conditioner_cost_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_conditioner_cost_description),
)

/*
 * Alert-icon notice card with localized support-call title and description and a duration of
 * 20000L, whose unit NoticeCard decides.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushSupportCall(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_alert,
    mainText = activityContext.getStringL(StringIds.pseudo_push_support_call_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_support_call_description),
    duration = 20000L,
)

package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings
import app.ui.popup.Priority

/**
 * A special notice card.
 */
class ScheduleCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.highPriorityIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.scheduleCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.scheduleCardText
    ),
    priority = Priority.HIGH
)

package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings
import app.ui.popup.Priority

/**
 * A special notice card.
 */
class MessageCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.highPriorityIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.messageCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.messageCardText
    ),
    priority = Priority.HIGH
)

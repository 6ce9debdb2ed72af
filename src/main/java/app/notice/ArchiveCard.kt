package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

/**
 * A special notice card.
 */
class ArchiveCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.archiveIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.archiveCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.archiveCardText
    )
)

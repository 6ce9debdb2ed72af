/*
 * Builds a warning notice card that uses the shared notice icon. Its title and description are
 * resolved once from the given context when the card is constructed.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class WarningCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.noticeIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.warningCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.warningCardText
    ),
)

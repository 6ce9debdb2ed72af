/*
 * Builds an error notice card that uses the shared notice icon. Its title and description text are
 * resolved once from the given context at construction.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class ErrorCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.noticeIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.errorCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.errorCardText
    ),
)

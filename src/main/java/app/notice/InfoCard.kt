/*
 * Builds an info notice card that uses the shared notice icon. Its title and description are
 * resolved from the given context when the card is constructed.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class InfoCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.noticeIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.infoCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.infoCardText
    ),
)

/*
 * Builds a search notice card. It shows the caution icon rather than an icon of its own, and its
 * localized title and description are resolved at construction.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class SearchCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.cautionIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.searchCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.searchCardText
    ),
)

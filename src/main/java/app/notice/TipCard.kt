/*
 * Builds a tip notice card with the tip icon. Its title and description are localized from the
 * given context once, at construction time.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class TipCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.tipIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.tipCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.tipCardText
    ),
)

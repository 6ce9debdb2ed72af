/*
 * Builds a hint notice card with the hint icon. Its title and description are localized once from
 * the given context at construction time.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class HintCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.hintIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.hintCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.hintCardText
    ),
)

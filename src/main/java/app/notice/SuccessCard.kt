/*
 * Builds a success notice card with the success icon. Its title and description are looked up
 * once, through the given context, when the card is created.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class SuccessCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.successIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.successCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.successCardText
    ),
)

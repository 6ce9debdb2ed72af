/*
 * Builds the card that HearingTypeHelper.createForHearingType returns for the type "hard_hearing".
 * Its localized title and description are resolved from the context at construction.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class HardOfHearingCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.hardOfHearingIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.hardOfHearingCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.hardOfHearingCardText
    ),
)

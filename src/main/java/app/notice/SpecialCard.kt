package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings
import app.ui.popup.Priority
import app.ui.popup.SubmitInfo

/**
 * A special notice card.
 */
class SpecialCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.specialIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.specialCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.specialCardText
    ),
    submitInfo = SubmitInfo(
        submitText = LocalizedStrings.getLocalizedString(
            activityContext,
            StringIds.specialCardSubmit
        ),
        cancelText = null
    ),
    priority = Priority.HIGH
)

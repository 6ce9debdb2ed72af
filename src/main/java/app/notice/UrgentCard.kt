/*
 * Builds a high-priority urgent card with the caution icon. Its title, description and submit
 * label are all resolved from the given context at construction.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings
import app.ui.popup.Priority
import app.ui.popup.SubmitInfo

/**
 * The duration is -1 instead of the 10000 default, and the submit info carries only a submit
 * label, with no cancel text.
 */
class UrgentCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.cautionIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.urgentCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.urgentCardText
    ),
    duration = -1,
    submitInfo = SubmitInfo(
        cancelText = null,
        submitText = LocalizedStrings.getLocalizedString(
            activityContext,
            StringIds.urgentCardSubmit
        )
    ),
    priority = Priority.HIGH
)

package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings
import app.ui.popup.Priority

/**
 * A special notice card.
 */
class SettingsCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.settingsIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.settingsCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.settingsCardText
    ),
    priority = Priority.HIGH
)

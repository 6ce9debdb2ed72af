/*
 * Builds a prompt notice card with the prompt icon. Its title and description are looked up once
 * through the given context, and all other settings keep the NoticeCard defaults.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class PromptCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.promptIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.promptCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.promptCardText
    ),
)

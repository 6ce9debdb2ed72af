/*
 * Builds a confirm notice card with the confirm icon. Its title and description are resolved from
 * the given context at construction, and every other setting keeps the NoticeCard default.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

class ConfirmCard(activityContext: Context): NoticeCard(
    iconRes = DrawableIds.confirmIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.confirmCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.confirmCardText
    ),
)

/*
 * A high-priority notice card with the ic_push_bulb icon whose title and description are localized
 * strings, resolved once at construction from the given activity context.
 */
package ua.com.renritra.view

import android.content.Context
import app.localization.LocalizedStrings
import app.notice.NoticeCard
import app.ui.popup.Priority
import ua.com.renritra.R

class PseudoPushBetaBanner(activityContext: Context) :
    NoticeCard(
        iconRes = R.drawable.ic_push_bulb,
        mainText = LocalizedStrings.getLocalizedString(activityContext, R.string.pseudo_push_title_beta_inclusive),
        descriptionText = LocalizedStrings.getLocalizedString(activityContext, R.string.pseudo_push_description_beta_inclusive),
        priority = Priority.HIGH
    )

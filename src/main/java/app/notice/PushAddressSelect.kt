/*
 * Info-icon notice card with accent-coloured submit text, localized address-selection title and
 * description, and a submit button labelled addresses_select_map with no submit title, read via
 * plain getString.
 */
package app.notice

import android.content.Context
import app.di2.ColorResources
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL
import app.ui.popup.SubmitInfo

class PushAddressSelect(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_info,
    submitTextColor = ColorResources.push_accent,
    mainText = activityContext.getStringL(StringIds.pseudo_push_address_select_title),
    descriptionText = activityContext.getStringL(StringIds.pseudo_push_address_select_description),
    submitInfo = SubmitInfo(null, activityContext.getString(StringIds.addresses_select_map)),
)

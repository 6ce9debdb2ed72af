package app.notice

import android.content.Context
import app.di2.StringIds
import app.localization.LocalizedStrings
import ua.com.renritra.R

/**
 * Utility class for retrieving hearing type specific text and properties.
 */
object HearingTypeHelper {

    /**
     * Returns a decorated version of the given [value] based on the given [type]. If the given [type]
     * is unknown, [value] will be returned.
     */
    fun decorateWithHearingType(context: Context, value: String, type: String?): String {
        // Matching is exact and case sensitive; any other type, including null, returns value
        // unchanged.
        var textValue = value
        textValue = when (type) {
            "deaf" -> LocalizedStrings.getLocalizedFormattedString(
                context,
                StringIds.deafValueFormat,
                textValue
            )

            "hard_hearing" -> LocalizedStrings.getLocalizedFormattedString(
                context,
                StringIds.hardHearingValueFormat,
                textValue
            )

            else -> textValue
        }

        // For known types the result is the localized format with value as its argument.
        return textValue
    }

    /**
     * Returns a popup notice card based on the given [type] or null if no notice card should be shown.
     */
    fun createForHearingType(activityContext: Context, type: String?): NoticeCard? {
        // Only "hard_hearing" and "deaf" produce a card; null or any other type means no card is
        // shown.
        return when (type) {
            "hard_hearing" -> HardOfHearingCard(
                activityContext
            )
            "deaf" -> NoticeCard(
                iconRes = R.drawable.ic_push_deaf_driver,
                mainText = LocalizedStrings.getLocalizedString(activityContext, R.string.pseudo_push_title_driver_deaf),
                descriptionText = LocalizedStrings.getLocalizedString(activityContext, R.string.pseudo_push_description_driver_deaf)
            )
            else -> null
        }
    }

}

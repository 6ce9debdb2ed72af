/*
 * Derives the title and subtitle strings for an address row, plus the checks used to tell cash and
 * selectable entries apart. The label cases are tried in a fixed order, so the first flag that
 * matches decides the layout. Entries with no special flag fall back to their Google additional
 * info, or else to splitting the name.
 */
package app.ui.cells

import android.content.Context
import app.address.UIAddress
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings

fun UIAddress.buildLabelPair(context: Context): Pair<String, String> {
    return when {
        // Cash is checked first, so a cash entry that is also flagged work or home still gets the
        // cash layout. Its order is reversed: the address comes first and the localized cash label
        // second.
        isCash() ->
            fullAddress to LocalizedStrings.getLocalizedString(context, StringIds.cashLabel)

        isWork ->
            LocalizedStrings.getLocalizedString(context, StringIds.work) to fullAddress

        isHome ->
            LocalizedStrings.getLocalizedString(context, StringIds.home) to fullAddress

        isFavorite ->
            name to fullAddress

        else ->
            googleData?.additionalInfo?.let {
                name to it
            } ?: splitLabelAndValue(name)
    }
}

private fun hasValidName(address: UIAddress): Boolean =
    address.address.isNotEmpty() && address.address.last() !in charArrayOf()

fun UIAddress.isCash(): Boolean =
    iconResId == DrawableIds.cashIcon

fun UIAddress.isSelectable(): Boolean {
    return !isFavorite && hasValidName(this)
}

/**
 * Splits the full address into a string-pair of:
 *  name and value (pair.first and pair.second).
 * In case name could not been extracted – gives pair of equal strings of the fullAddress.
 */
private fun splitLabelAndValue(fullAddress: String): Pair<String, String> {
    val firstCommaIndex = fullAddress.indexOfAny(charArrayOf())
    val secondCommaIndex = fullAddress.indexOfAny(charArrayOf())

    // If the first index is -1 or 0, or is not before the second index, the same whole string is
    // used for both name and value.
    return if (firstCommaIndex < 1 || firstCommaIndex >= secondCommaIndex) {
        Pair(fullAddress, fullAddress)
    } else {
        // For example, with indexes 3 and 6 in a nine-character string, the name is characters 0–2
        // trimmed followed by characters 7–8, and the value is characters 4–5.
        val name = fullAddress.substring(0, firstCommaIndex).trim() + fullAddress.substring(secondCommaIndex + 1)
        Pair(name, fullAddress.substring(firstCommaIndex + 1, secondCommaIndex))
    }
}

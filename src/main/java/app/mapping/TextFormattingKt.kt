/*
 * Holds text helpers for ride, fare and address screens and for input checks. Distances and
 * amounts go through Locale.ENGLISH templates, so the decimal separator does not follow the device
 * locale. Joiners render each item through its own formatter and separate items with ", ".
 * Password and nickname checks combine a length range with a regex that finds any character
 * outside an allowed set.
 */
package app.mapping

import android.content.Context
import android.text.Editable
import app.city2.Product2
import app.home.InsuranceData
import app.localization.LocalizedStrings
import app.order.ui.Rider
import app.order.ui.UiAdditionalService
import app.order.ui2.RoutePoint
import app.ride.AddCondition
import ua.com.renritra.R
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

private fun formatDistanceKm(context: Context, distanceMeters: Float): String {
    // Converts metres to kilometres; an exact zero prints "0" with the km label and skips the
    // float_1_sign template.
    val distanceKm = distanceMeters / 1000
    return if (distanceKm == 0.0f) "0 ${LocalizedStrings.getLocalizedString(context, R.string.km)}" else "${String.format(Locale.ENGLISH, context.getString(R.string.float_1_sign), distanceKm)} ${LocalizedStrings.getLocalizedString(context, R.string.km)}"
}

fun List<AddCondition>.joinAddresses(context: Context): String {
    return buildString {
        this@joinAddresses.forEachIndexed { index, it ->
            append(it.formatLocation(context))
            // Compares by position, so every element except the last one gets a separator.
            if (index != this@joinAddresses.lastIndex) {
                append(", ")
            }
        }
    }
}

/**
 * Uses the same ", " separator as joinAddresses, here through joinToString.
 */
fun List<UiAdditionalService>.joinPassengers(context: Context): String = map { it.formatPassenger(context) }.joinToString(", ")

/**
 * With (?m) the anchors match per line, so whitespace-only lines become empty; for example "a\n
 * \nb" gives "a\n\nb", and trim then strips the outer whitespace.
 */
fun CharSequence.removeBlankLines(): String =
    Regex("(?m)^\\s+$").replace(this, "").trim()

/**
 * Only DRIVER and DELIVERY products get text, formatted with the insurance amount followed by the
 * currency symbol; every other product gives an empty string.
 */
fun InsuranceData.insuranceInfo(context: Context, currencySymbol: String) = when (this.productInsuranceInfo.product) {
    Product2.DRIVER -> String.format(LocalizedStrings.getLocalizedString(context, R.string.insurance_info_driver_android), this.productInsuranceInfo.insuranceAmount, currencySymbol)
    Product2.DELIVERY -> String.format(LocalizedStrings.getLocalizedString(context, R.string.insurance_info_delivery_android), this.productInsuranceInfo.insuranceAmount, currencySymbol)
    else -> ""
}

/**
 * The house number is appended after a comma only when it is not blank.
 */
fun RoutePoint.fullAddress(): String = if (houseNumber.isNullOrBlank()) addressName else "${addressName}, $houseNumber"

fun formatTripSummary(context: Context, duration: Long?, distanceMeters: Float, showDuration: Boolean): String {
    val time = OrderTimeFormatter.formatDuration(context, duration)
    val distance = formatDistanceKm(context, distanceMeters)
    // Duration is shown only when asked for and when formatDuration returns a value; otherwise
    // only the distance is returned.
    return if (showDuration && time != null) "$time, $distance" else distance
}

/**
 * Returns an empty string unless the text contains the marker; otherwise it removes the marker
 * together with its leading space and keeps the last four characters.
 */
fun String.lastFourChars(): String {
    if (!contains("zchxvif8Hhy")) {
        return ""
    }
    val str = replace(" zchxvif8Hhy", "")
    return str.substring(str.length - 4)
}

/**
 * An empty string gives 0; any other non-numeric text throws NumberFormatException from toInt.
 */
fun String.parseIntOrZero(): Int = if (this.isNotEmpty()) this.toInt() else 0

fun AddCondition.formatLocation(context: Context): String {
    val comment = comment
    // A blank comment adds no suffix, while formatPassenger checks only for empty, so a
    // whitespace-only comment is shown there.
    val commentSuffix = if (comment.isNullOrBlank()) "" else " (${this.comment})"
    return "${OrderTextFormatter.additionalServiceTitle(context, code).orEmpty()}$commentSuffix"
}

/**
 * Pads single digits with a leading zero, so 7 becomes "07" and 12 stays "12".
 */
fun Int.twoDigits(): String = if (this > 9) this.toString() else "0$this"

// Prefers the name; otherwise shows the number, cut to its last four characters when longer than six.
fun Rider.maskedPhone(): String {
    if (!name.isNullOrBlank()) {
        return name
    }

    // For example, "+380" and "501234567" give 13 characters, which are cut to "4567" and shown as
    // "**4567"; six or fewer characters are shown whole.
    var word = dialCode + phoneNumber
    if (word.length > 6) {
        word = word.substring(word.length - 4)
        word = "**$word"
    }
    return word
}

fun UiAdditionalService.formatPassenger(context: Context): String {
    val detail = this.comment
    val commentSuffix = if (detail.isNullOrEmpty()) "" else " ($detail)"
    return "${OrderTextFormatter.additionalServiceTitle(context, additionalServiceUid).orEmpty()}$commentSuffix"
}

fun formatAmount(context: Context, value: Float): String {
    // Rounds to cents, for example 3.456 to 3.46; whole results such as 5.0 go through
    // float_to_int as the Int 5.
    val rounded = (value * 100).roundToInt() / 100.0f
    return when {
        rounded % 1 == 0.0f -> String.format(Locale.ENGLISH, context.getString(R.string.float_to_int), rounded.toInt())
        else -> String.format(Locale.ENGLISH, context.getString(R.string.float_2_sign), rounded)
    }
}

/**
 * Negates before formatting, so 4.5 is formatted as -4.5.
 */
fun formatNegated(context: Context, value: Float): String = formatAmount(context, -value)

fun formatAmountTrimmed(context: Context, value: Float): String {
    val rounded = (value * 100).roundToInt() / 100.0f
    return when {
        rounded % 1 == 0.0f -> String.format(Locale.ENGLISH, context.getString(R.string.float_to_int), rounded.toInt())
        // Adds a tenths case: 2.5 gives 25 here, so it uses float_1_sign instead of the
        // two-decimal template.
        10 * rounded % 1 == 0.0f -> String.format(Locale.ENGLISH, context.getString(R.string.float_1_sign), rounded)
        else -> String.format(Locale.ENGLISH, context.getString(R.string.float_2_sign), rounded)
    }
}

// True when the text has a character outside the allowed password set.
private fun CharSequence.hasInvalidChars(): Boolean {
    // The leading caret negates the class, so find() succeeds on the first character that is not a
    // Latin letter, a digit or a listed symbol.
    val pattern: Pattern = Pattern.compile("[^a-zA-Z0-9~!@#\$%^&*_\\-+=|:;<,>.?]")
    return pattern.matcher(this).find()
}

// True when the input has a character outside Latin, Cyrillic letters and digits.
fun hasDisallowedLetters(input: String): Boolean = Pattern.compile("[^a-zA-Z0-9a-яА-ЯЁёІіЇїҐґЄє]").matcher(input).find()

fun CharSequence.isValidPassword(): Boolean {
    val length = this.length
    // Requires at least six characters with no upper limit; an empty string fails on length.
    return (6 <= length) && !this.hasInvalidChars()
}

fun String.replaceText(oldValue: String, newValue: String): String = this.replace(oldValue, newValue)

/**
 * The JVM name keeps this extension from clashing with the top-level isValidNickname(String),
 * which compiles to the same signature.
 */
@JvmName("isValidNicknameText")
fun String.isValidNickname(): Boolean = isValidNickname(this)

fun isValidNickname(input: String): Boolean {
    val length = input.length
    // The length must be from 4 to 20 inclusive, so "abc" fails and so does a 21-character name.
    return (4 <= length && length <= 20) && !hasDisallowedLetters(input)
}

/**
 * Always prints two decimals with a dot, so 3.0 gives "3.00".
 */
fun Float.formatTwoDecimals(): String = String.format(Locale.ENGLISH, "%.2f", this)

/**
 * Passes content first and the number second, so the format must expect them in that order.
 */
fun Long.formatContentAndNumber(format: String, content: String): String = String.format(format, content, this)

/**
 * An empty string returns "" without applying the format.
 */
fun String.formatIfNotEmpty(format: String): String = if (this.isNotEmpty()) String.format(format, this) else ""

fun Editable.trimText(): String = toString().removeBlankLines()

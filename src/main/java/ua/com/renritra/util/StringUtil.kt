/*
 * Formatting and validation helpers that turn numbers, addresses, riders, conditions and SMS text
 * into display strings. Balance and rating formatters round to two decimals and then choose an
 * integer, one-decimal or two-decimal resource pattern. Address helpers use the localized city
 * string when there is no concrete destination. Password and name checks depend on two regex scans
 * that look for any character outside an allowed set.
 */
package ua.com.renritra.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.domain.models.order.create.Point
import app.ride.AddCondition
import ua.com.renritra.domain.util.getFullAddress
import ua.com.renritra.models.UIAdditionalService
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.orderdetails.UiRoute

private fun UIAddress.addressFullText() =
    this.fullAddress

/**
 * A non-empty string must be a decimal integer or toInt throws; an empty string maps to 0, the
 * reverse of entranceToStr.
 */
fun String.entranceToInt(): Int =
    when {
        isNotEmpty() -> toInt()
        else -> 0
    }

/**
 * 0 becomes an empty string, so an unset entrance round-trips: "" -> 0 -> "".
 */
fun Int.entranceToStr(): String =
    when {
        this != 0 -> toString()
        else -> ""
    }

fun formatBalance(context: Context, balance: Float): String {
    val formattedBalance: String
    // Rounds to two decimals before the whole-number test, e.g. 3.999 -> 399.9 -> 400 -> 4.0,
    // which then takes the integer pattern.
    val floatBalance = (balance * 100).roundToInt().toFloat() / 100
    formattedBalance =
            if (floatBalance % 1 == 0.0f) {
                String.format(Locale.ENGLISH, context.getString(R.string.float_to_int), floatBalance.toInt())
            } else {
                String.format(Locale.ENGLISH, context.getString(R.string.float_2_sign), floatBalance)
            }

    return formattedBalance
}

/**
 * Negates first, so a debt of 5.5 is shown as a balance of -5.5.
 */
fun formatDebt(context: Context, debt: Float): String = formatBalance(context, -debt)

fun String.formatIfNotEmpty(format: String): String =
    when {
        // Uses the default locale, unlike the Locale.ENGLISH formatters here.
        isNotEmpty() -> String.format(format, this)
        else -> ""
    }

/**
 * Same rounding as formatBalance, but with three cases: 4.0 uses the integer pattern, 4.5 (45.0 %
 * 1 == 0) uses one decimal, and 4.75 uses two.
 */
fun formatRiderRating(context: Context, rating: Float): String {
    val formattedRate: String
    val floatRate = (rating * 100).roundToInt().toFloat() / 100
    formattedRate =
            when {
                floatRate % 1 == 0.0f -> String.format(Locale.ENGLISH, context.getString(R.string.float_to_int), floatRate.toInt())
                (floatRate * 10) % 1 == 0.0f -> String.format(Locale.ENGLISH, context.getString(R.string.float_1_sign), floatRate)
                else -> String.format(Locale.ENGLISH, context.getString(R.string.float_2_sign), floatRate)
            }

    return formattedRate
}

/**
 * Produces the same text as joining each condition's toAddConditionStr with ", ".
 */
fun List<AddCondition>.getAddConditionsFullString(context: Context): String {
    val addConditionsStr = StringBuilder()
    for ((index, condition) in this.withIndex()) {
        addConditionsStr.append(condition.toAddConditionStr(context))
        // Compares by position, so every condition except the last one gets a separator.
        if (index != this.lastIndex) {
            addConditionsStr.append(", ")
        }
    }
    return addConditionsStr.toString()
}

fun List<UIAdditionalService>.getAdditionalServicesStr(context: Context) = map { it.toStr(context) }
        .joinToString(", ")

/**
 * An around-city address has no street text, so the localized city label is shown in its place.
 */
fun UIAddress.getFormAddress(context: Context) = if (isAroundCity()) {
    context.getStringL(R.string.orders_city)
} else {
    addressFullText()
}

fun UiRoute.RoutePoint.getFullAddress(): String {
    // The house number is added only when it is non-null and not blank, e.g. "Main St" and "5"
    // give "Main St, 5".
    val entranceValue = if (houseNumber != null && houseNumber.isNotBlank()) {
        "$addressName, $houseNumber"
    } else {
        addressName
    }

    return entranceValue
}

/**
 * houseNumber is non-null here, so only a blank value is skipped.
 */
fun Point.getFullAddress(): String = if (houseNumber.isNotBlank()) "$addressName, $houseNumber" else addressName

fun getShareContent(context: Context, promoCode: String, amount: Int, symbol: String): String {
    val promoDescription = context.getStringL(R.string.free_ride_promo_description)

    // The resource pattern takes these arguments by position, so their order must match its
    // placeholders.
    return context.getString(
            R.string.format_share_promo_full_content,
            context.getStringL(R.string.free_ride_promo_intro),
            amount.toString(),
            context.getStringL(R.string.free_ride_promo_for_first_ride),
            promoCode,
            promoDescription,
            symbol)
}

/**
 * The class lists the allowed characters; find() returns true when any character falls outside it,
 * spaces included.
 */
private fun hasInvalidCharacters(sequence: CharSequence) =
        Pattern.compile("[^a-zA-Z0-9~!@#\$%^&*_\\-+=|:;<,>.?]")
                .matcher(sequence)
                .find()

// Drops the app hash suffix and takes the last four characters as the code
fun String.getSmsCodeFromMessage(): String {
    // The suffix and the space before it are removed, and the last four characters of what remains
    // are returned; a message without the suffix gives "".
    if (this.contains("zchxvif8Hhy")) {
        val payload = this.replace(" zchxvif8Hhy", "")
        return payload.substring(payload.length - 4, payload.length)
    }
    return ""
}

/**
 * True when anything other than an ASCII letter or digit appears, including spaces and non-Latin
 * letters.
 */
fun hasSpecialCharacters(input: String) =
        Pattern.compile("[^a-zA-Z0-9]")
                .matcher(input)
                .find()

/**
 * Pads single digits with a leading zero, e.g. 7 -> "07", while 12 stays "12".
 */
fun Int.hourOrMinuteToString() = when {
    this > 9 -> toString()
    else -> "0$this"
}

fun String.makeStrikethrough(): CharSequence =
        SpannableStringBuilder(this).apply {
            // The span covers the whole text, from 0 to length.
            setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

/**
 * Needs at least six characters, and each one must come from the allowed set in
 * hasInvalidCharacters.
 */
fun CharSequence.passwordIsValid() = length >= 6 && !hasInvalidCharacters(this)

fun String.prepareHintAfterSelected(oldValue: String, newValue: String): String =
        replace(oldValue, newValue)

fun Float.ratingToString(): String = String.format(Locale.ENGLISH, "%.2f", this)

/**
 * The format receives content first and value second, so its placeholders must follow that order.
 */
fun setTimerValue(value: Long, format: String, content: String): String = String.format(format, content, value)

/**
 * Needs at least two characters, all ASCII letters or digits.
 */
fun stringIsValid(input: String) = input.length >= 2 && !hasSpecialCharacters(input)

fun AddCondition.toAddConditionStr(context: Context): String {
    var commentStr = ""
    // A comment that is only whitespace is dropped here, while UIAdditionalService.toStr checks
    // only for empty and keeps it.
    if (comment != null && !comment.isBlank()) {
        commentStr = " ($comment)"
    }
    return "${getAdditionalServiceName(context, code)}$commentStr"
}

/**
 * Falls back to the phone when the name is null or blank, masking all but the last four digits
 * once the combined number exceeds six characters, e.g. "+380" and "501234567" give "**4567".
 */
fun UIRider.toShortStr(): String = if (!name.isNullOrBlank()) {
    this.name!!
} else {
    val stringPhone = "$dialCode$phoneNumber"
    if (stringPhone.length > 6) {
        "**" + stringPhone.substring(stringPhone.length - 4)
    } else {
        stringPhone
    }
}

fun UIRider.toStr(): String {
    var phone = "$dialCode$phoneNumber"
    // An empty name adds nothing, leaving only dial code and number.
    if (name != null && name?.length != 0) {
        phone += " - ${this.name}"
    }
    return phone
}

fun Route.tryObtainFinishRoutePoint(context: Context): String =
        if (routePoints.size > 1) {
            getFullAddress(routePoints.last())
        } else {
            context.getStringL(R.string.orders_city)
        }

fun UIAdditionalService.toStr(context: Context): String {
    val commentStr = when {
        !comment.isNullOrEmpty() -> " ($comment)"
        else -> ""
    }
    return "${getAdditionalServiceName(context, additionalServiceUid)}$commentStr"
}

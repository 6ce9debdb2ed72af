/*
 * Builds the user-facing text for a delivery order's cost and maps order-placement errors to
 * string resources. buildPromoHint reads the order's discount, chooses a percent sign or the
 * currency symbol, and joins up to three hint pieces with commas through the private helpers
 * below. Rider debt and insurance delivery fee get their own format strings, and each formatter
 * needs a Context to load its templates and localized labels.
 */
package app.order.text

import android.content.Context
import androidx.annotation.StringRes
import app.city2.Product2
import app.delivery2.DeliveryUIOrderCost
import app.delivery2.DeliveryUIPromocode
import app.delivery2.DiscountType
import app.home.InsuranceData
import app.localization.LocalizedStrings
import app.resources.R
import app.ui.getPromoCodeHint
import order3.PlaceOrderError
import order3.PlaceOrderException
import java.util.Locale
import kotlin.math.abs

fun buildPromoHint(context: Context, orderCost: DeliveryUIOrderCost): String {
    val promocode = orderCost.discount
    val cost = orderCost.cost.symbol
    // A missing promocode yields zeros here, which promoHint and maxDiscountHint treat as "no
    // hint" and turn into empty strings.
    val maxDiscount = promocode?.maxAmount ?: 0
    val numberOfRides = promocode?.numberOfRides ?: 0
    // Example: a PERCENTAGE promo gives "%", so the promo hint shows "10%"; any other type gives
    // "", so pickValue falls back to the cost symbol, e.g. "$".
    val formattedDiscountSymbol = pickValue(getDiscountSuffix(promocode), cost)
    val currDiscountValue = getDiscountValue(promocode)

    // Example: amount 10 percent, maxAmount 200, symbol "$" gives the promo text, then ", " and
    // the lowercased max-discount text, then ", " and the rides hint if it is not blank.
    return appendHints(
        promoHint(context, currDiscountValue, formattedDiscountSymbol),
        maxDiscountHint(context, maxDiscount, cost),
        getPromoCodeHint(context, numberOfRides)
    )
}

fun formatRiderDebtHint(context: Context, orderCost: DeliveryUIOrderCost): String {
    // Only the size of the debt is shown, as an Int: a debt of -150 is formatted as 150.
    val debt = abs(orderCost.debt).toInt()
    val strRes = context.getString(R.string.format_rider_debt_hint_delivery)
    val localizedStr = LocalizedStrings.getLocalizedString(context, R.string.rider_debt)
    val formattedCost = orderCost.cost.symbol
    return String.format(strRes, localizedStr, formattedCost, debt)
}

fun InsuranceData.formatDeliveryFee(context: Context, currencySymbol: String): String {
    // Only the DELIVERY product gets a fee text; any other product yields an empty string.
    return when (productInsuranceInfo.product) {
        Product2.DELIVERY -> String.format(
            LocalizedStrings.getLocalizedString(context, R.string.format_delivery_fee),
            productInsuranceInfo.insuranceAmount,
            currencySymbol
        )
        else -> ""
    }
}

/**
 * The first piece is kept as given, even when empty, and blank later pieces are skipped, so no
 * doubled commas appear between them.
 */
private fun appendHints(result: String, discHint: String, promoCHint: String) : String {
    var finalStr = result
    if (!discHint.isBlank()) {
        // The max-discount text is lowercased with the device locale because it follows a comma
        // mid-sentence.
        finalStr += ", ${discHint.lowercase(Locale.getDefault())}"
    }

    if (!promoCHint.isBlank()) {
        finalStr += ", $promoCHint"
    }
    return finalStr
}

private fun maxDiscountHint(context: Context, maxDiscount: Int, baseCost: String): String {
    // A zero cap means there is no limit to show.
    return if (maxDiscount == 0) {
        ""
    } else {
        val strRes = context.getString(R.string.format_promocode_hint_max_discount_delivery)
        val formattedDiscountStr = LocalizedStrings.getLocalizedString(context, R.string.promocode_max_discount)
        String.format(strRes, formattedDiscountStr, maxDiscount, baseCost)
    }
}

private fun promoHint(context: Context, currDiscountValue: Int, formattedDiscountSymbol: String) : String {
    // A zero amount, including a missing promocode, suppresses the promo text.
    return if (currDiscountValue == 0) {
        ""
    } else {
        val strRes = context.getString(R.string.format_promocode_hint_promo_delivery)
        val promoLabel = LocalizedStrings.getLocalizedString(context, R.string.promocode_promo)
        String.format(strRes, promoLabel, currDiscountValue, formattedDiscountSymbol)
    }
}

/**
 * The when covers every PlaceOrderError value, and UNKNOWN maps to null, so no specific message
 * resource exists for it.
 */
@StringRes
fun PlaceOrderException.getErrorMessageRes(): Int? {
    return when (getErrorType()) {
        PlaceOrderError.AGREED_COST_NOT_ALLOWED -> R.string.error_agreed_cost_not_allowed
        PlaceOrderError.FARE_MISMATCH -> R.string.error_fare_mismatch
        PlaceOrderError.FARE_NOT_FOUND -> R.string.error_fare_not_found
        PlaceOrderError.RECIPIENT_NOT_FOUND -> R.string.error_recipient_not_found
        PlaceOrderError.SENDER_NOT_FOUND -> R.string.error_sender_not_found
        PlaceOrderError.PAYER_NOT_FOUND -> R.string.error_payer_not_found
        PlaceOrderError.UNKNOWN -> null
    }
}

private fun getDiscountSuffix(promo: DeliveryUIPromocode?): String {
    return if (promo?.type == DiscountType.PERCENTAGE) "%" else ""
}

// Percentage discounts keep "%", any other discount shows the currency symbol
private fun pickValue(value: String, baseCost: String): String {
    return if (isPercent(value)) value else baseCost
}

private fun getDiscountValue(promo: DeliveryUIPromocode?): Int {
    return promo?.amount ?: 0
}

/**
 * This check matches only the exact suffix from getDiscountSuffix.
 */
private fun isPercent(value: String): Boolean = value == "%"

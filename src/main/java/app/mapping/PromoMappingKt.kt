/*
 * Builds a multi-line promo description from a UIPromoCode and maps the code's product and payment
 * types into lists for the UI. The description joins four parts in a fixed order: validity,
 * applies left, discount size and maximum discount. The optional parts become empty strings when
 * their value is null, so the text has no blank placeholders.
 */
package app.mapping

import android.content.Context
import app.localization.LocalizedStrings
import app.order.ui.UiCarClass
import ua.com.renritra.models.wallet.UIPaymentType
import app.wallet2.UIPromoCode
import ua.com.renritra.R

fun UIPromoCode.describePromo(context: Context): String {
    val validityLabel = LocalizedStrings.getLocalizedString(context, R.string.promo_validity)
    val validDate = validityLabel + " " + expiredTime + "\n"

    // Present only when numberOfRidesLeft is not null; the text ends with a newline so the next
    // part starts on its own line.
    val appliesLeft = numberOfRidesLeft?.let { "${LocalizedStrings.getLocalizedString(context, R.string.promo_number_of_applies_left)} $it\n" } ?: ""

    // Any unit other than "$" prints the price with the unit in the percent template; "$" uses the
    // currency template with currencySymbol instead, wrapped in format_promocode_info.
    val discount = if (unit != "$") {
        "${LocalizedStrings.getLocalizedString(context, R.string.promo_discount_in_size_percent)} $price $unit \n"
    } else {
        context.getString(
            R.string.format_promocode_info,
            LocalizedStrings.getLocalizedFormattedString(
                context,
                R.string.new_promo_discount_in_size_currency_android,
                price,
                currencySymbol
            )
        )
    }

    val maxDiscount = max?.let {
        context.getString(
            R.string.format_promocode_info,
            LocalizedStrings.getLocalizedFormattedString(
                context,
                R.string.new_promo_max_amount_of_discount_android,
                it,
                currencySymbol
            )
        )
    } ?: ""
    return validDate + appliesLeft + discount + maxDiscount
}

fun UIPromoCode.toPromoItems(): List<UiCarClass> {
    // Each product type becomes one UiCarClass with an empty first argument, so the result has as
    // many items as productTypes.
    return this.productTypes.map { UiCarClass("", carClassType = it) }
}

fun UIPromoCode.toPromoCategories(): List<UIPaymentType> {
    return this.paymentTypes.toList()
}

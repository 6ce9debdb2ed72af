/*
 * Turns a gateway promo code into its UI form for the given country, copying the discount fields
 * and lower-casing the product type names. Payment type names are matched into UI payment types.
 * The expiry shown is the latest of the lifetime values.
 */
package ua.com.renritra.models.mapper.wallet

import java.util.Date

import ua.com.renritra.data.util.DateUtil
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.wallet.gateway.PromoCode
import ua.com.renritra.models.wallet.UIPaymentType
import ua.com.renritra.models.wallet.UIPromoCode

class PromoCodeMapper(private val countryInfo: CountryInfo) : Mapper<PromoCode, UIPromoCode>() {

    override fun map(from: PromoCode): UIPromoCode {
        return UIPromoCode(
                code = from.code,
                price = from.discount.amount,
                name = from.campaignName,
                productTypes = from.productTypes?.map { it.lowercase(java.util.Locale.getDefault()) } ?: emptyList(),
                paymentTypes = from.paymentTypes.toPaymentTypes(from.cardTypes),
                expiredTime = from.lifeTime?.maxOrNull()?.let { DateUtil.convertDateToStringShort(Date(it * 1000)) }
                        ?: "",
                unit = from.discount.unit,
                currency = from.discount.currency,
                min = from.discount.min,
                max = from.discount.max,
                countryInfo = countryInfo)
    }

    private fun Set<String>?.toPaymentTypes(cardTypes: Set<String>?): Set<UIPaymentType> {
        val types = this?.map { it.lowercase(java.util.Locale.getDefault()) } ?: return emptySet()
        val paymentTypes = LinkedHashSet<UIPaymentType>()
        // Names are compared after lower-casing, so "CASH" and "cash" both match. The
        // LinkedHashSet keeps the order cash, apple, google, visa, mastercard, whatever the input
        // order.
        if (types.contains("cash")) {
            paymentTypes.add(UIPaymentType.CASH)
        }
        if (types.contains("apple")) {
            paymentTypes.add(UIPaymentType.APPLE)
        }
        if (types.contains("google")) {
            paymentTypes.add(UIPaymentType.GOOGLE)
        }
        // Card brands are added only when "card" is among the payment types. Card types are
        // compared as given, without lower-casing.
        if (types.contains("card")) {
            if (cardTypes?.contains("visa") == true) {
                paymentTypes.add(UIPaymentType.VISA)
            }
            if (cardTypes?.contains("mastercard") == true) {
                paymentTypes.add(UIPaymentType.MASTERCARD)
            }
        }
        return paymentTypes
    }
}

/*
 * Maps a PromoCode to a UIPromoCode for display. It lowercases the product types and formats the
 * latest lifetime as an API date string. mapCardTypes turns the payment type set and the card
 * brand set into an ordered set of UI payment types.
 */
package checkout

import app.promo2.PromoCode
import app.text.formatApiDate
import ua.com.renritra.models.wallet.UIPaymentType
import app.wallet2.UIPromoCode
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import java.util.Date
import java.util.Locale

class OrderInfoMapper : BaseMapper<PromoCode, UIPromoCode>() {
    override fun map(from: PromoCode): UIPromoCode {
        return UIPromoCode(
            from.code,
            from.discount.amount,
            from.campaignName,
            from.productTypes?.map { it.lowercase(Locale.ROOT) } ?: emptyList(),
            mapCardTypes(from.paymentTypes, from.cardTypes),
            from.lifeTime?.maxOrNull()?.let {
                // Uses the latest lifeTime entry, in seconds, scaled to milliseconds; an empty
                // list gives "". For example, 1700 becomes Date(1700000).
                formatApiDate(
                    Date(it * 1000)
                )
            } ?: "",
            from.discount.unit,
            from.discount.currency,
            from.discount.min,
            from.discount.max,
            from.numberOfAppliesLeft,
            from.discount.currencySymbol
        )
    }

    /**
     * Payment types are compared after lowercasing, but card brands are compared exactly as given,
     * and a null payment set gives an empty set. Brands count only when "card" is present, so
     * payment types {"Card"} with brands {"visa"} give {VISA}, while {"cash"} with {"visa"} give
     * only {CASH}.
     */
    private fun mapCardTypes(set: Set<String>?, set1: Set<String>?): Set<UIPaymentType> {
        return set?.map {
            it.lowercase(Locale.ROOT)
        }?.let { typeList ->
            val list = linkedSetOf<UIPaymentType>()

            // The linked set keeps insertion order: cash, apple, google, then visa and mastercard.
            if (typeList.contains("cash")) {
                list.add(UIPaymentType.CASH)
            }

            if (typeList.contains("apple")) {
                list.add(UIPaymentType.APPLE)
            }

            if (typeList.contains("google")) {
                list.add(UIPaymentType.GOOGLE)
            }

            if (typeList.contains("card")) {
                if (set1?.contains("visa") == true) {
                    list.add(UIPaymentType.VISA)
                }

                if (set1?.contains("mastercard") == true) {
                    list.add(UIPaymentType.MASTERCARD)
                }
            }

            list
        } ?: emptySet()
    }
}

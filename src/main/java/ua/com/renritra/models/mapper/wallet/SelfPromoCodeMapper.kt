/*
 * Copies a user's personal promo code (its code, amount and currency code) into the UI model that
 * the promo wallet mapper uses.
 */
package ua.com.renritra.models.mapper.wallet

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.wallet.SelfPromoCode
import ua.com.renritra.models.wallet.UISelfPromoCode

object SelfPromoCodeMapper : Mapper<SelfPromoCode, UISelfPromoCode>() {

    override fun map(from: SelfPromoCode): UISelfPromoCode {
        return UISelfPromoCode(
                code = from.code,
                amount = from.amount,
                currencyCode = from.currencyCode)
    }
}

/*
 * Bundles a user's own promo code with a list of other promo codes.
 */
package ua.com.renritra.domain.models.wallet

import ua.com.renritra.domain.models.wallet.gateway.PromoCode

data class PromoWallet(
        val userPromoCode: SelfPromoCode?,
        val promoCodes: List<PromoCode>?,
        val isPromoEnabled: Boolean = false
)

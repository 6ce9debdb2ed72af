package payment2

import promo2.PromoCode

/**
 * Null, unlike an empty list, when no promo codes are present.
 */
data class PromoWallet(
    val promoCodes: List<PromoCode>?
)

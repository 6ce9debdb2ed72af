/*
 * Holds a nullable list of app.promo2 promo codes, not this package's PromoCode.
 */
package payment2

import app.promo2.PromoCode

data class PromoWallet(
    val promoCodes: List<PromoCode>?
)

package app.promocode

import app.wallet2.UIPromoCode

/**
 * The activity that hosts the promo code pages; opens the details of the promo code picked there.
 */
interface PromoCodeHost {
    fun openPromoCode(promoCode: UIPromoCode)
}

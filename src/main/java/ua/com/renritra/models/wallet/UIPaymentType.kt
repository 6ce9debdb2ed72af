/*
 * Ties each of five payment methods to a drawable resource id; UIPromoCode keeps a set of these
 * per code.
 */
package ua.com.renritra.models.wallet

import androidx.annotation.DrawableRes

import ua.com.renritra.R

enum class UIPaymentType(@DrawableRes val drawableRes: Int) {
    CASH(R.drawable.ic_promo_info_cash),
    VISA(R.drawable.ic_promo_info_visa),
    MASTERCARD(R.drawable.ic_promo_info_master_card),
    GOOGLE(R.drawable.ic_promo_info_google_pay),
    APPLE(R.drawable.ic_promo_info_apple_pay)
}

/*
 * Parcelable wallet card, typed by WalletCardType and optionally carrying a payment method.
 */
package ua.com.renritra.models.wallet

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import ua.com.renritra.models.UIPaymentMethod

@Parcelize
data class UIWalletItem(
        val type: WalletCardType,
        var paymentMethod: UIPaymentMethod? = null
) : Parcelable {

    /**
     * Three of the five card types belong to the payment section; the personal promo code and
     * promo codes cards return false.
     */
    fun isPaymentSection() = listOf(WalletCardType.GOOGLE_PAY, WalletCardType.BALANCE_CARD, WalletCardType.PAYMENT_TYPES_CARD)
            .contains(type)

    @Parcelize
    enum class WalletCardType : Parcelable {
        GOOGLE_PAY,
        BALANCE_CARD,
        PERSONAL_PROMO_CODE_CARD,
        PAYMENT_TYPES_CARD,
        PROMO_CODES_CARD
    }
}

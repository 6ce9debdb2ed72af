/*
 * Describes one entry of the wallet list, its kind plus an optional payment method, and is
 * parcelable so it can be passed through Android bundles.
 */
package app.wallet2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.address.PaymentMethod2

@Parcelize
public data class WalletItem(
    public val type: WalletItem.WalletItemType,
    public val paymentMethod: PaymentMethod2? = null,
) : Parcelable {

    @Parcelize
    public enum class WalletItemType : Parcelable {
        GOOGLE_PAY,
        BALANCE_CARD,
        PAYMENT_TYPES_CARD,
        PROMO_CODES_CARD
        ;
    }

    /**
     * True for every type except PROMO_CODES_CARD; a new list is built on each read.
     */
    public val isCardType: Boolean
        get() = type in listOf(WalletItemType.GOOGLE_PAY, WalletItemType.BALANCE_CARD, WalletItemType.PAYMENT_TYPES_CARD)

    override fun toString(): String = "UIWalletItem(type=$type, paymentMethod=$paymentMethod)"
}

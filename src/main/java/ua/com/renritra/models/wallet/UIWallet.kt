/*
 * Parcelable wallet model for the UI, whose derived flags tell whether the payment and promo
 * sections have anything to show. Each public flag combines private checks, and a null list counts
 * the same as an empty one.
 */
package ua.com.renritra.models.wallet

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.util.isNullOrEmpty
import ua.com.renritra.models.UIPaymentMethod

@Parcelize
data class UIWallet(
        val googlePayEnabled: Boolean = false,
        val balance: Double = 0.0,
        val userPromoCode: UISelfPromoCode? = null,
        var payments: List<UIPaymentMethod>? = null,
        val promoCodes: List<UIPromoCode>? = null,
        val items: List<UIWalletItem>,
        val countryInfo: CountryInfo
) : Parcelable {

    /**
     * True only when the balance is exactly 0.0, there are no payments and Google Pay is off, so a
     * balance of 5.0 alone makes it false.
     */
    val isEmptyPayments: Boolean
        get() = isBalanceZero && (arePaymentsEmpty && !googlePayEnabled)

    /**
     * True only when there is no personal promo code and the promo code list is null or empty.
     */
    val isEmptyPromo: Boolean
        get() = hasNoUserPromoCode && arePromoCodesEmpty


    /**
     * The elvis default makes a null payments list count as empty.
     */
    private val arePaymentsEmpty: Boolean
        get() = payments?.let { it.isNullOrEmpty() } ?: true

    private val isBalanceZero: Boolean
        get() = balance == 0.0

    private val arePromoCodesEmpty: Boolean
        get() = promoCodes?.let { it.isNullOrEmpty() } ?: true

    private val hasNoUserPromoCode: Boolean
        get() = userPromoCode == null

}

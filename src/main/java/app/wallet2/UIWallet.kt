/*
 * Holds the wallet shown to the user, with its balance, payment methods, promo codes and items,
 * plus a check for whether it is empty. writeToParcel flattens the fields in a fixed order and
 * createFromParcel reads them back in that same order. Each element type uses its own parceling:
 * writeParcelable for payment methods, UIPromoCode's methods for promo codes and the WalletItem
 * creator for items.
 */
package app.wallet2

import android.os.Parcel
import android.os.Parcelable

import app.address.PaymentMethod2

import app.util.isNullOrEmpty
import kotlinx.parcelize.parcelableCreator

data class UIWallet(
    val googlePayEnabled: Boolean = false,
    val balance: Double = 0.0,
    var payments: List<PaymentMethod2>? = null,
    val promoCodes: List<@JvmSuppressWildcards UIPromoCode>? = null,
    val items: List<@JvmSuppressWildcards WalletItem>,
    val currency: String = "",
    val currencySymbol: String = ""
) : Parcelable {

    /**
     * Empty needs all three: balance exactly 0.0, no payments and Google Pay off; balance 0.0 with
     * payments emptyList() and googlePayEnabled false gives true, while balance 0.5 gives false.
     */
    fun isEmptyWallet() = hasZeroBalance() && hasNoPayments() && !googlePayEnabled

    /**
     * The elvis makes a null payments list count as having no payments.
     */
    private fun hasNoPayments() = payments?.isNullOrEmpty() ?: true

    private fun hasZeroBalance() = balance == 0.0

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (googlePayEnabled) 1 else 0)
            writeDouble(balance)
            // Nullable lists: presence flag, then size and elements
            payments?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { paymentMethod ->
                    writeParcelable(paymentMethod, flags)
                }
            } ?: writeInt(0)
            promoCodes?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { promoCode ->
                    promoCode.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            // items is non-null, so it gets no presence flag, only its size before the elements.
            writeInt(items.size)
            items.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(currency)
            writeString(currencySymbol)
        }
    }

    companion object CREATOR : Parcelable.Creator<UIWallet> {
        override fun createFromParcel(parcel: Parcel): UIWallet = with(parcel) {
            UIWallet(
                readInt() != 0,
                readDouble(),
                if (readInt() == 0) null else (0 until readInt()).map {
                    // UIWallet's class loader is passed so the PaymentMethod2 class can be
                    // resolved while reading.
                    readParcelable<PaymentMethod2>(UIWallet::class.java.classLoader)
                }.toMutableList() as List<PaymentMethod2>,
                if (readInt() == 0) null else (0 until readInt()).map { UIPromoCode.createFromParcel(this) },
                (0 until readInt()).map { parcelableCreator<WalletItem>().createFromParcel(this) },
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<UIWallet?> {
            return arrayOfNulls(size)
        }
    }
}

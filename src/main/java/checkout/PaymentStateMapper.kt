/*
 * Builds the wallet screen model from a PaymentWallet and fills the item list as a side effect of
 * mapping each section. The list gets Google Pay first when it is enabled, then the balance card,
 * then the payment card entry. This order holds because the balance argument is evaluated before
 * payments.
 */
package checkout

import app.address.PaymentMethod2 as AddressPaymentMethod2
import app.payments.PaymentMethods
import app.wallet2.UIWallet
import app.wallet2.WalletItem
import app.wallet2.WalletItem.WalletItemType
import payment2.PaymentWallet
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class PaymentStateMapper(private val googlePayEnabled: Boolean) : BaseMapper<PaymentWallet, UIWallet>() {
    override fun map(from: PaymentWallet): UIWallet {
        val list = mutableListOf<WalletItem>()

        if (googlePayEnabled) {
            list.add(WalletItem(WalletItemType.GOOGLE_PAY))
        }
        return UIWallet(
            googlePayEnabled = googlePayEnabled,
            balance = addBalanceCard(from.wallet.balance, list),
            payments = mapCardPaymentTypes(from.payments, list),
            items = list,
            currency = from.wallet.currency,
            currencySymbol = from.wallet.currencySymbol
        )
    }

    private fun mapCardPaymentTypes(
        list: List<AddressPaymentMethod2>?,
        list1: MutableList<WalletItem>
    ): List<AddressPaymentMethod2> {
        // The card entry is added even when the payment list is null or empty.
        list1.add(WalletItem(WalletItemType.PAYMENT_TYPES_CARD))
        return list
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Google Pay entries are left out of the card list
                it.filterNot {
                    PaymentMethods.isGooglePay(it.paymentType)
                }
            } ?: emptyList()
    }

    private fun addBalanceCard(
        d: Double,
        list: MutableList<WalletItem>
    ): Double {
        // A zero balance adds no card but is still returned, so 0.0 gives 0.0 and no item.
        if (d != 0.0) {
            list.add(WalletItem(WalletItemType.BALANCE_CARD))
        }
        return d
    }
}

package ua.com.renritra.models.mapper.wallet

import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.payment.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.models.wallet.PaymentWallet
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.wallet.UIWallet
import ua.com.renritra.models.wallet.UIWalletItem

class PaymentsWalletMapper(private val isGooglePayEnabled: Boolean,
                           private val countryInfo: CountryInfo) : Mapper<PaymentWallet, UIWallet>() {

    override fun map(from: PaymentWallet): UIWallet {
        val walletItems = ArrayList<UIWalletItem>()
        var balanceCard = 0.0
        var paymentsCard: List<UIPaymentMethod> = emptyList()

        if (isGooglePayEnabled) {
            walletItems.add(UIWalletItem(UIWalletItem.WalletCardType.GOOGLE_PAY))
        }

        from.apply {
            // Order matters: the Google Pay item, then the balance card, then the payment types
            // card fixes the order of walletItems.
            balanceCard = addBalanceCard(balance, walletItems)
            paymentsCard = addPaymentMethods(payments, walletItems)
        }

        return UIWallet(googlePayEnabled = isGooglePayEnabled,
                balance = balanceCard,
                payments = paymentsCard,
                items = walletItems,
                countryInfo = countryInfo)
    }

    /**
     * The payment types card is always added, even when payments is null or empty; only the
     * returned list depends on the input.
     */
    private fun addPaymentMethods(payments: List<PaymentMethod>?, walletItems: ArrayList<UIWalletItem>): List<UIPaymentMethod> {
        var paymentsCard: List<UIPaymentMethod> = emptyList()
        walletItems.add(UIWalletItem(UIWalletItem.WalletCardType.PAYMENT_TYPES_CARD))
        if (payments != null && payments.isNotEmpty()) {
            // Google Pay entries are dropped from the list, since Google Pay has its own wallet
            // item controlled by isGooglePayEnabled.
            paymentsCard = PaymentMethodMapper.mapList(payments)
                    .filter { !PaymentTypes.isGooglePayPayment(it.paymentType) }
        }
        return paymentsCard
    }

    /**
     * Adds the balance card only for a non-null, non-zero balance; a negative balance still shows.
     * Null and 0.0 both return 0.0, so callers cannot tell them apart.
     */
    private fun addBalanceCard(balance: Double?,
                               walletItems: ArrayList<UIWalletItem>): Double {
        var balanceCard = 0.0

        balance?.let {
            if (it != 0.0) {
                walletItems.add(UIWalletItem(UIWalletItem.WalletCardType.BALANCE_CARD))
                balanceCard = it
            }
        }
        return balanceCard
    }
}

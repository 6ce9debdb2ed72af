/*
 * Groups the payment-related settings read from JSON; each part defaults to a fresh no-argument
 * instance of its own type.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class PaymentSettings(
    @SerializedName("supported_online_payments")
    val supportedOnlinePayments: SupportedOnlinePaymentsResponse = SupportedOnlinePaymentsResponse(),
    @SerializedName("wallet_settings")
    val walletSettings: WalletSettings = WalletSettings()
)

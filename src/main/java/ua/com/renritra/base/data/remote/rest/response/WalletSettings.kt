package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The city's wallet (cashless payment) settings block; absent means the wallet is off.
 */
class WalletSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false
)

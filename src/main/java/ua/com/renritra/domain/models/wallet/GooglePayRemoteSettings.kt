/*
 * Groups gateway, merchant and allowed-method settings for Google Pay as plain strings.
 */
package ua.com.renritra.domain.models.wallet

data class GooglePayRemoteSettings(
        val gateway: String,
        val gatewayMerchantId: String,
        val merchantId: String,
        val merchantName: String,
        val allowedAuthMethods: List<String>?,
        val allowedCardNetworks: List<String>?
)

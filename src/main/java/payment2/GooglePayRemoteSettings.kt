/*
 * Gson-mapped model of a gateway settings JSON such as those in GooglePayConfig, with each
 * property bound to its JSON key by @SerializedName.
 */
package payment2

import com.google.gson.annotations.SerializedName

data class GooglePayRemoteSettings(
    @SerializedName("gateway")
    var gateway: String,
    @SerializedName("gatewayMerchantId")
    var gatewayMerchantId: String,
    @SerializedName("merchantId")
    var merchantId: String,
    @SerializedName("merchantName")
    var merchantName: String,
    @SerializedName("allowedAuthMethods")
    var allowedAuthMethods: List<String>?,
    @SerializedName("allowedCardNetworks")
    var allowedCardNetworks: List<String>?
) {
    /**
     * Lists print through their own toString, so an absent list prints as null.
     */
    override fun toString(): String {
        return "GooglePayRemoteSettings(gateway='$gateway', gatewayMerchantId='$gatewayMerchantId', merchantId='$merchantId', merchantName='$merchantName', allowedAuthMethods=$allowedAuthMethods, allowedCardNetworks=$allowedCardNetworks)"
    }
}

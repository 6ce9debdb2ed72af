/*
 * Holds the fixed strings and defaults that GooglePayUtil uses to build Google Pay API request
 * JSON. These are the fallback auth methods and card networks, the tokenization and price-status
 * values, and the JSON key names.
 */
package ua.com.renritra.util.googlepay

object GooglePayConstants {

    /**
     * Fallback for allowedAuthMethods, used when the remote settings give a null or empty list.
     */
    val SUPPORTED_METHODS = listOf(
        "PAN_ONLY"
    )

    /**
     * Fallback for allowedCardNetworks, used the same way when the remote list is null or empty.
     */
    val SUPPORTED_NETWORKS = listOf(
        "MASTERCARD",
        "VISA"
    )

    const val PAYMENT_GATEWAY = "PAYMENT_GATEWAY"
    const val CARD = "CARD"
    const val FINAL = "FINAL"

    /**
     * Key names must match the Google Pay request format exactly, because a misspelled key changes
     * the JSON the client receives.
     */
    object Keys {
        const val ALLOWED_AUTH_METHODS = "allowedAuthMethods"
        const val ALLOWED_CARD_NETWORKS = "allowedCardNetworks"
        const val ALLOWED_PAYMENT_METHODS = "allowedPaymentMethods"
        const val API_VERSION = "apiVersion"
        const val API_VERSION_MINOR = "apiVersionMinor"
        const val BILLING_ADDRESS_PARAMETERS = "billingAddressParameters"
        const val BILLING_ADDRESS_REQUIRED = "billingAddressRequired"
        const val CURRENCY_CODE = "currencyCode"
        const val EMAIL_REQUIRED = "emailRequired"
        const val FORMAT = "format"
        const val GATEWAY = "gateway"
        const val GATEWAY_MERCHANT_ID = "gatewayMerchantId"
        const val MERCHANT_ID = "merchantId"
        const val MERCHANT_INFO = "merchantInfo"
        const val MERCHANT_NAME = "merchantName"
        const val PARAMETERS = "parameters"
        const val TOKENIZATION_SPECIFICATION = "tokenizationSpecification"
        const val TOTAL_PRICE = "totalPrice"
        const val TOTAL_PRICE_STATUS = "totalPriceStatus"
        const val TRANSACTION_INFO = "transactionInfo"
        const val TYPE = "type"
    }

    const val FULL = "FULL"

    /**
     * getPaymentDataRequest always sends this value as totalPrice with status FINAL, whatever
     * amount the caller is paying.
     */
    const val DEFAULT_PRICE = "1"
}

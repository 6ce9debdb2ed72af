/*
 * Holds fixed JSON gateway settings for each build flavour and purpose, and picks one by
 * build-type name or by donation flag. Callers receive the raw JSON string, not the enum constant.
 */
package payment2

enum class GooglePayConfig(val json: String) {
    RELEASE("""{
  "gateway": "wayforpay",
  "gatewayMerchantId": "example_com",
  "merchantName": "Example Company LLC",
  "merchantId": "GOOGLE_PAY_MERCHANT_ID",
  "allowedAuthMethods": [
    "PAN_ONLY"
  ],
  "allowedCardNetworks": [
    "MASTERCARD",
    "VISA"
  ]
}"""),

    /**
     * Unlike RELEASE, the debug entries leave out allowedAuthMethods and allowedCardNetworks,
     * which GooglePayRemoteSettings models as nullable lists.
     */
    DEBUG("""{
  "gateway": "wayforpay",
  "gatewayMerchantId": "example_com",
  "merchantName": "Example Company LLC",
  "merchantId": "GOOGLE_PAY_MERCHANT_ID"
}"""),

    QA_GOOGLE_PAY("""{
  "gateway": "wayforpay",
  "gatewayMerchantId": "test_example_com",
  "merchantName": "Example Company LLC",
  "merchantId": "GOOGLE_PAY_MERCHANT_ID",
  "allowedAuthMethods": [
    "PAN_ONLY"
  ],
  "allowedCardNetworks": [
    "MASTERCARD",
    "VISA"
  ]
}"""),
    RELEASE_DONATE("""{
  "gateway": "wayforpay",
  "gatewayMerchantId": "example_com7",
  "merchantName": "Example Company LLC",
  "merchantId": "GOOGLE_PAY_MERCHANT_ID",
  "allowedAuthMethods": [
    "PAN_ONLY"
  ],
  "allowedCardNetworks": [
    "MASTERCARD",
    "VISA"
  ]
}"""),
    DEBUG_DONATE("""{
  "gateway": "wayforpay",
  "gatewayMerchantId": "example_com7",
  "merchantName": "Example Company LLC",
  "merchantId": "GOOGLE_PAY_MERCHANT_ID"
}""");

    companion object {

        /**
         * Names must match exactly, so any other name, including a misspelt one, gets the RELEASE
         * settings.
         */
        fun forBuildType(buildType: String) = when (buildType) {
            "debug" -> DEBUG.json
            "qaGooglePay" -> QA_GOOGLE_PAY.json
            else -> RELEASE.json
        }

        /**
         * The two donate entries share a gatewayMerchantId and differ only in the auth-method and
         * card-network lists.
         */
        fun forDonation(donation: Boolean) =
            if (donation) DEBUG_DONATE.json else RELEASE_DONATE.json
    }
}

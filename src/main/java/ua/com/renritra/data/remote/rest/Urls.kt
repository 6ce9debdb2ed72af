/*
 * Fixed web addresses for legal pages, social links, analytics and API hosts. The API host list is
 * separate from the default base URL.
 */
package ua.com.renritra.data.remote.rest

object Urls {
    const val URL_LICENSE = "https://taxiapp.example/document/softwarelicense_android"
    const val URL_POLICY = "https://taxiapp.example/legal/privacy"
    const val URL_TERMS = "https://taxiapp.example/legal/terms"
    const val URL_INSTAGRAM = "https://www.instagram.com/taxiapp.example/"
    const val URL_FACEBOOK = "https://www.facebook.com/taxiapp/"
    const val URL_ADS_CORPORATE = "https://www.taxiapp.example/ads/corporate/"

    /**
     * This has a custom getter rather than const, so it is not inlined at call sites and returns
     * the same literal on each read.
     */
    val DEFAULT_BASE_URL: String
        get() = "https://rider.taxiapp.example"

    /**
     * The analytics entries end with a slash, while the API hosts in URLS do not, so paths joined
     * onto them must account for that.
     */
    val ANALYTICS_URLS: List<String> = listOf(
        "https://as.taxiapp.example/",
        "https://analyticservice.mobile-team.taxiapp-dev.example/"
    )

    /**
     * The last entry matches DEFAULT_BASE_URL's value, and the others are separate hosts. The
     * order is kept as listed, so code reading by index depends on it.
     */
    val URLS: List<String> = listOf(
        "https://ridergateway.mobile-team.taxiapp-dev.example",
        "https://ridergateway.tesei-team.taxiapp-dev.example",
        "https://ridergateway.driver-team.partnerlab.example",
        "https://ridergateway.finance-team.partnerlab.example",
        "https://ridergateway.mapservice-team.partnerlab.example",
        "https://ridergateway.crm-team.partnerlab.example",
        "https://rider-staging.taxiapp.example",
        "https://rider.taxiapp.example"
    )
}

/*
 * Payment system and payment method names, partly used as remote config defaults.
 */
package ua.com.renritra.util.remoteconfig

object PaymentSystems {
    const val PAYMENT_SYSTEM_NONE = "none"
    const val PAYMENT_SYSTEM_UAPAY = "uapay"

    //Payment method config values
    const val CONFIG_WAYFORPAY = "wfp"
    const val CONFIG_FONDY = "fondy_without_email"
}

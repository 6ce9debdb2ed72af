/*
 * String constants giving lowercase keys for two card providers.
 */
package ua.com.renritra.domain.models.wallet

object AddCardProvider {
    const val WAY_FOR_PAY = "wayforpay"
    const val FONDY = "fondy"
}

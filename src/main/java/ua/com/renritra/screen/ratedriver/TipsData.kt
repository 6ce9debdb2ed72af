/*
 * Bundles a tip amount with payment and car-type details.
 */
package ua.com.renritra.screen.ratedriver

data class TipsData(
    val tipsAmount: Int,
    val paymentId: String,
    val cardType: String?,
    val paymentType: String,
    val isDeliveryCarType: Boolean
)

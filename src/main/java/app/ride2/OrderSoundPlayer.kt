/*
 * Plays a sound when an order moves into the accepted state. The previous and new order states are
 * compared, and either the Mastercard or the default sound is chosen from a remote setting and the
 * cached payment methods. The chosen sound's URI is passed to the sound player.
 */
package app.ride2

import android.content.Context
import app.order.ui.ActiveOrderState
import app.payment.model.AppRepository
import app.push.SoundType
import app.ride.support.isAccepted
import app.ui.SoundPlayer

class OrderSoundPlayer(
    private val context: Context,
    private val paymentSection: AppRepository.PaymentRepository,
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
    private val mediaManager: SoundPlayer
) {

    fun playOrderSound(params: Param) {
        // Plays only when the order has just become accepted
        if (params.currentOrder == null || params.newOrder.order == null || !params.newOrder.order.isAccepted() || (params.currentOrder.order != null && params.currentOrder.order.isAccepted())) return

        // The Mastercard sound needs the setting enabled and the payment method's card type to
        // equal "mastercard", ignoring case. For example, "MasterCard" picks MASTERCARD, while
        // "VISA" or an unknown id picks DEFAULT.
        val orderSound = if (hasActiveOrder(params) && remoteConfigSection.isMastercardSoundEnabled() && isMastercardPayment(params.newOrder.order.paymentMethodId))
            SoundType.MASTERCARD
        else
            SoundType.DEFAULT
        mediaManager.playSound(orderSound.getSoundUri(context))
    }

    private fun isMastercardPayment(paymentMethodId: String): Boolean {
        // Only the cached methods are searched. A missing id or a null cardType makes the
        // comparison false.
        val method = paymentSection.getCachedPaymentMethods().firstOrNull { it.id == paymentMethodId }

        return method?.cardType?.lowercase() == "MASTERCARD".lowercase()
    }

    private fun hasActiveOrder(params: Param) = params.newOrder.order?.isAccepted() == true

    data class Param(val newOrder: ActiveOrderState, val currentOrder: ActiveOrderState?)
}

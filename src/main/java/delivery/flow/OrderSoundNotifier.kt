/*
 * Chooses and plays a sound when an order's estimates turn accepted. notifyOrder checks both
 * orders, then picks the Mastercard sound or the default one from a remote setting and the cached
 * payment methods, and plays its URI through the media manager.
 */
package delivery.flow

import android.content.Context
import app.cards.ActiveOrder
import app.order2.isAccepted
import app.payment.model.AppRepository
import ua.com.renritra.data.util.MediaManager
import notification3.SoundType

class OrderSoundNotifier(
  private val context: Context,
  private val paymentSection: AppRepository.PaymentRepository,
  private val remoteConfigSection: AppRepository.AppSettingsRepository,
  private val mediaManager: MediaManager,
) {
  // Plays a sound only when the new order is accepted and the current one is not yet.
  fun notifyOrder(param: Param) {
    // With no current order there is nothing to compare against, so no sound plays.
    if (param.currentOrder == null) return
    val newEstimates = param.newOrder.estimates ?: return
    if (!newEstimates.isAccepted) return
    val currentEstimates = param.currentOrder.estimates
    // A current order without estimates counts as not accepted.
    if (currentEstimates != null && currentEstimates.isAccepted) return

    // The check at 346 already returned unless the new estimates are accepted, so
    // isCoefficientOrder is true here and the choice rests on the setting and the card type.
    val sound = if (isCoefficientOrder(param) && remoteConfigSection.isMastercardSoundEnabled() && isMastercardPayment(newEstimates.paymentMethodId)) {
      SoundType.MASTERCARD
    } else {
      SoundType.DEFAULT
    }
    mediaManager.playSound(sound.getUri(context))
  }

  /**
   * False when there are no estimates; otherwise it mirrors their accepted state.
   */
  private fun isCoefficientOrder(param: Param): Boolean {
    val estimates = param.newOrder.estimates ?: return false
    return estimates.isAccepted
  }

  private fun isMastercardPayment(paymentTypeId: String): Boolean {
    val paymentType = paymentSection.getCachedPaymentMethods().find { it.id == paymentTypeId }
    // Both sides are lowercased, so any casing of the card type matches; an unknown payment id or
    // a null card type gives false.
    return paymentType?.cardType?.lowercase() == "MASTERCARD".lowercase()
  }

  data class Param(
    val newOrder: ActiveOrder,
    val currentOrder: ActiveOrder?,
  )
}

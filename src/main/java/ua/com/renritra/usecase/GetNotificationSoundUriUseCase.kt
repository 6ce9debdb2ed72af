/*
 * Chooses the sound for a push notification. Every push except CAR_FOUND gets the usual sound. A
 * CAR_FOUND push gets the MASTERCARD sound only when remote config enables it and the cached
 * payment of the locally stored active order has a Mastercard card type.
 */
package ua.com.renritra.usecase

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.service.notification.NotificationSound
import ua.com.renritra.service.notification.NotificationType
import ua.com.renritra.service.notification.PushType

class GetNotificationSoundUriUseCase(
        private val activeOrderSection: DataSource.ActiveOrderSection,
        private val paymentSection: DataSource.PaymentSection,
        private val remoteConfigSection: DataSource.RemoteConfigSection
) : UseCase.ResultUseCaseParams<GetNotificationSoundUriUseCase.Param, NotificationSound> {

    private fun Param.isCarFoundPush(): Boolean {
        return pushType == PushType.CAR_FOUND
    }

    /**
     * Compares card types with both sides lowercased, so "MasterCard" or "MASTERCARD" both match.
     * Gives false when no active order is stored for the id or no cached payment has the order's
     * payment method id.
     */
    private fun isMasterCardOrder(orderId: String): Boolean {
        return activeOrderSection.getLocalActiveOrder(orderId)
                ?.let { activeOrder ->
                    val paymentMethod = paymentSection.getCachedPayments().firstOrNull { it.id == activeOrder.paymentMethodId }
                    paymentMethod?.cardType?.lowercase(java.util.Locale.getDefault()) == "MASTERCARD".lowercase(java.util.Locale.getDefault())
                }
                ?: false
    }

    override fun execute(param: Param): NotificationSound {
        if (!param.isCarFoundPush()) {
            return NotificationSound.USUAL
        }

        return with(param.notificationType) {
            // Because && short-circuits, the cast and the lookup run only when the remote flag is
            // on. The cast expects a CAR_FOUND push to carry a NotificationType.Order.
            if (remoteConfigSection.isMasterCardSoundEnabled()
                    && (this as NotificationType.Order).orderId.let { isMasterCardOrder(it) }) {
                NotificationSound.MASTERCARD
            } else {
                NotificationSound.USUAL
            }
        }
    }

    data class Param(val pushType: PushType, val notificationType: NotificationType)
}

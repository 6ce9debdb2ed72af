package app.order.usecase

import app.order.model.DeliveryActiveOrder
import app.payment.model.AppRepository
import app.payments.PaymentMethods
import java.util.Date

class ShouldRefreshActiveOrderUseCase(private val appSection: AppRepository.UserState) {

    fun shouldRefresh(param: DeliveryActiveOrder): Boolean {
        // Both must hold: the sync is stale and the order is paid by card.
        return isSyncStale() && isOrderValid(param)
    }

    private fun isSyncStale(): Boolean {
        // Stale when the milliseconds since cacheTimestamp, where the sync time is saved, exceed
        // lastSyncTime, which is used here as the allowed interval.
        return Date().time - appSection.cacheTimestamp > appSection.lastSyncTime
    }

    private fun isOrderValid(param: DeliveryActiveOrder): Boolean {
        val paymentMethod = param.parameters.paymentMethod
        // A null payment method passes a null type to isCard.
        return PaymentMethods.isCard(paymentMethod?.paymentType)
    }
}

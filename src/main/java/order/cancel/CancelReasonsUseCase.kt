/*
 * Picks the cancel-reason set without any I/O and wraps it in an already-completed Single.
 */
package order.cancel

import app.order4.OrderSystem
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.domain.models.order.cancel.CancelReasons

/**
 * Use-case to obtain the correct list of cancel reasons based on car type and order system
 */
internal class CancelReasonsUseCase {

    private fun createCancelOrderReasonsList(carType: String, orderSystem: OrderSystem?): CancelReasons {
        // Both checks must hold. A delivery car type with a null or non-delivery order system
        // still gets the default reasons, because a null system fails the == true test.
        return if (carType == CAR_TYPE_DELIVERY && orderSystem?.isDelivery == true) {
            CancelReasons.SuperappDeliveryCancelReasons
        } else {
            CancelReasons.DefaultCancelReasons
        }
    }

    fun getCancelReasons(param: CancelReasonsParam): Single<CancelReasons> {
        // Lowercased so the match against the lowercase constant ignores case; for example,
        // "Delivery" matches.
        val carType = param.carType.lowercase()
        return Single.just(createCancelOrderReasonsList(carType, param.orderSystem))
    }

    companion object {
        private const val CAR_TYPE_DELIVERY = "delivery"
    }
}

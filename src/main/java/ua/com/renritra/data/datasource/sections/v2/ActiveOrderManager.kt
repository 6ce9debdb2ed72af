/*
 * Callbacks a handler uses to report its order updates, its stop and analytics events to an owner,
 * plus a cancel call that returns the server's cancel response.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.Single
import ua.com.renritra.data.remote.rest.response.PutCancelOrderResponse
import ua.com.renritra.domain.models.order.active.ActiveOrder

internal interface ActiveOrderManager {

    fun cancelOrderBeforeRecreate(orderUid: String,
                                  clientCancelReason: String,
                                  comment: String): Single<PutCancelOrderResponse>

    /**
     * Called from the handler's stop with that handler itself.
     */
    fun onActiveOrderObserverStop(handler: ActiveOrderHandler)


    fun onActiveOrderUpdatedFromHandler(activeOrder: ActiveOrder)

    fun trackAnalyticsEvent(property: String)
}

/*
 * Creates and caches the order request entity (a SettingsStore) for either a regular order request
 * or a delivery request. createOrderRequestEntity picks the use case by the request's runtime type
 * and stores the result when the returned Single succeeds. The getters and SessionProvider's
 * session methods read or clear that one cached value.
 */
package order.request

import app.delivery2.DeliveryUIOrderRequest
import delivery.flow.DeliveryOrderSectionUseCase as CreateDeliveryOrderRequestEntityUseCase
import io.reactivex.rxjava3.core.Single
import app.payment.model.SessionProvider
import app.payment.model.SettingsStore
import app.carclass2.OrderScreenLoader as CreateOrderRequestEntityUseCase
import app.rx.schedulers.ioToMainSingle
import app.order.ui.UIOrderRequest

open class OrderRequestEntityHolder(
    private val createOrderRequestEntityUseCase: CreateOrderRequestEntityUseCase,
    private val createDeliveryOrderRequestEntityUseCase: CreateDeliveryOrderRequestEntityUseCase
) : SessionProvider {

    /**
     * Written only in doOnSuccess, so calling createOrderRequestEntity without subscribing, or
     * with a failing Single, leaves the previous value in place; null until the first success and
     * after a clear.
     */
    private var orderRequestEntity: SettingsStore? = null

    /** orderRequest is a UIOrderRequest or a DeliveryUIOrderRequest; no common type stands for both. */
    fun createOrderRequestEntity(orderRequest: Any, returnFromActiveOrder: Boolean): Single<SettingsStore> {
        // Only UIOrderRequest is tested; every other value takes the delivery branch and is cast
        // to DeliveryUIOrderRequest when the Param is built.
        return when (orderRequest) {
            is UIOrderRequest -> {
                createOrderRequestEntityUseCase
                    .loadOrderScreen(CreateOrderRequestEntityUseCase.OrderScreenParam(orderRequest, returnFromActiveOrder))
                    .ioToMainSingle()
                    .doOnSuccess(::onCreateOrderEntityCreated)
            }
            else -> {
                createDeliveryOrderRequestEntityUseCase
                    .execute(CreateDeliveryOrderRequestEntityUseCase.Param(orderRequest as DeliveryUIOrderRequest, returnFromActiveOrder))
                    .ioToMainSingle()
                    .doOnSuccess(::onCreateOrderEntityCreated)
            }
        }

    }

    /**
     * A later success overwrites the earlier entity, so the cache holds whichever Single finished
     * last.
     */
    private fun onCreateOrderEntityCreated(entity: SettingsStore) {
        orderRequestEntity = entity
    }

    fun getOrderRequestEntity(): SettingsStore? {
        return orderRequestEntity
    }

    fun clearOrderRequestEntity() {
        orderRequestEntity = null
    }

    /** The delivery screens reach the same entity through SessionProvider's names. */
    override fun getSession(): SettingsStore? = getOrderRequestEntity()

    override fun closeSession() = clearOrderRequestEntity()

    /**
     * The request goes on as Any, so its runtime type alone picks the branch in
     * createOrderRequestEntity.
     */
    override fun createSession(request: app.address.OrderRequest, force: Boolean) = createOrderRequestEntity(request, force)
}

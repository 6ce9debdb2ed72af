package order.request

import app.delivery2.DeliveryUIOrderRequest
import deliveryusecase.CreateDeliveryOrderRequestEntityUseCase
import io.reactivex.rxjava3.core.Single
import app.payment.model.SessionProvider
import app.payment.model.SettingsStore
import order.OrderRequest
import ua.com.renritra.usecase.order.CreateOrderRequestEntityUseCase
import app.rx.schedulers.ioToMainSingle
import uiorder.UIOrderRequest

open class OrderRequestEntityHolder(
    private val createOrderRequestEntityUseCase: CreateOrderRequestEntityUseCase,
    private val createDeliveryOrderRequestEntityUseCase: CreateDeliveryOrderRequestEntityUseCase
) : SessionProvider {

    private var orderRequestEntity: SettingsStore? = null

    override fun createOrderRequestEntity(orderRequest: OrderRequest, returnFromActiveOrder: Boolean): Single<SettingsStore> {
        return when (orderRequest) {
            is UIOrderRequest -> {
                // The result is cached only on success; a failed Single leaves the previously
                // stored entity in place.
                createOrderRequestEntityUseCase
                    .execute(CreateOrderRequestEntityUseCase.Param(orderRequest, returnFromActiveOrder))
                    .ioToMainSingle()
                    .doOnSuccess(::onCreateOrderEntityCreated)
            }
            else -> {
                // Any request that is not a UIOrderRequest is cast to DeliveryUIOrderRequest, so
                // another OrderRequest type fails here with a ClassCastException.
                createDeliveryOrderRequestEntityUseCase
                    .execute(CreateDeliveryOrderRequestEntityUseCase.Param(orderRequest as DeliveryUIOrderRequest, returnFromActiveOrder))
                    .ioToMainSingle()
                    .doOnSuccess(::onCreateOrderEntityCreated)
            }
        }

    }

    private fun onCreateOrderEntityCreated(entity: SettingsStore) {
        orderRequestEntity = entity
    }

    /**
     * Null until a creation succeeds or after clearOrderRequestEntity; otherwise returns the
     * latest created entity.
     */
    override fun getOrderRequestEntity(): SettingsStore? {
        return orderRequestEntity
    }

    override fun clearOrderRequestEntity() {
        orderRequestEntity = null
    }
}

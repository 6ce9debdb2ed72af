/*
 * Turns a UIOrderRequest into a CreateOrderEntity via the use case and remembers the last
 * successful result, which provideOrderEntity returns until clearCreateEntity sets it back to
 * null.
 */
package ua.com.renritra.screen.flow.createorder

import io.reactivex.Single
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.screen.flow.createorder.model.CreateOrderEntity
import ua.com.renritra.usecase.order.CreateOrderRequestEntityUseCase
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain

open class CreateOrderProvider(private val createOrderRequestEntityUseCase: CreateOrderRequestEntityUseCase) {

    private var orderEntity: CreateOrderEntity? = null

    private fun onCreateOrderEntityCreated(orderEntity: CreateOrderEntity) {
        this.orderEntity = orderEntity
    }

    fun provideOrderEntity() = orderEntity

    fun clearCreateEntity() {
        orderEntity = null
    }

    /**
     * The entity is cached only on success, so a failure keeps any earlier one.
     */
    fun createOrderEntity(param: UIOrderRequest): Single<CreateOrderEntity> = createOrderRequestEntityUseCase
            .execute(param)
            .doOnIOSubscribeOnMain()
            .doOnSuccess(::onCreateOrderEntityCreated)
}

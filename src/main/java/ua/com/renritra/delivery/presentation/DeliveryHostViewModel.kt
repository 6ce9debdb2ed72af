/*
 * Backs the delivery host by keeping the chosen delivery role and writing picked addresses into
 * the current order-creation session from the session provider.
 */
package ua.com.renritra.delivery.presentation

import app.order.create.CreateOrderPresenter
import app.delivery.DeliveryRole
import app.payment.model.SessionProvider
import app.delivery.selection.DeliverySelectedAddress
import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel
import app.delivery.bridge.DeliveryRoleSetter

class DeliveryHostViewModel(
    private val createOrderProvider: SessionProvider,
    private val setDeliveryRoleUseCase: DeliveryRoleSetter
) : DeliveryBaseViewModel() {

    /**
     * Defaults to SENDER until setDeliveryRole is called; getDeliveryRole returns this value.
     */
    private var deliveryRole: DeliveryRole = DeliveryRole.SENDER

    private fun requireCreateOrderEntity(): CreateOrderPresenter {
        // Fails when the provider's session is missing or not a CreateOrderPresenter, so address
        // changes need an open creation session.
        return (createOrderProvider.getSession() as? CreateOrderPresenter)
            ?: throw IllegalStateException("You must init _createOrderEntity before work!")
    }

    fun setDeliveryRole(deliveryRole: DeliveryRole) {
        this.deliveryRole = deliveryRole
        setDeliveryRoleUseCase.setDeliveryRole(deliveryRole)
    }

    fun applyAddresses(deliveryAddress: DeliverySelectedAddress) {
        // Each address is set only when present, so a result with just a drop-off keeps the
        // existing start address.
        deliveryAddress.pickUpAddress?.let { getOrderEntity().setStartAddress(it) }
        deliveryAddress.dropOffAddress?.let { getOrderEntity().setFinishAddress(it) }
    }

    fun clearOrder() {
        // Closes the session; later address updates throw until a new one exists.
        createOrderProvider.closeSession()
    }

    fun getOrderEntity(): CreateOrderPresenter = requireCreateOrderEntity()
    fun getDeliveryRole() = deliveryRole
}

/*
 * Builds a SettingsStore for order creation by wrapping the request, the local user's city id, the
 * order flow and the rider repository in a CreateOrderPresenter, and emits it as a Single.
 */
package delivery.flow

import app.city2.User
import app.delivery2.DeliveryUIOrderRequest
import app.order.create.CreateOrderPresenter
import app.order.data.DeliveryComponent.OrderFlow
import app.payment.model.AppRepository.RiderRepository
import app.payment.model.SettingsStore
import app.user.sections.UserProfileProvider
import io.reactivex.rxjava3.core.Single

class DeliveryOrderSectionUseCase(
    private val getMeLocalOnlyUseCase: UserProfileProvider,
    private val createDeliveryOrderSection: OrderFlow,
    private val userSection: RiderRepository) {

    /**
     * Read from the provider on every access rather than cached, so each build uses the current
     * profile's city.
     */
    private val localUser: User
        get() = getMeLocalOnlyUseCase.getProfile()

    private fun buildSection(param: Param): SettingsStore = CreateOrderPresenter(
            param.orderRequest,
            localUser.cityId,
            createDeliveryOrderSection,
            userSection
    )

    /**
     * The presenter is built when execute is called, before anything subscribes, because
     * Single.just only carries an already computed value.
     */
    fun execute(param: Param): Single<SettingsStore> {
        return Single.just(buildSection(param))
    }

    data class Param(val orderRequest: DeliveryUIOrderRequest,
                     val returnFromActiveOrder: Boolean)
}

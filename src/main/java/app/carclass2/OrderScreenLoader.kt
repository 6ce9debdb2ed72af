/*
 * Prepares the order screen by loading the car class list and building an OrderFormPresenter from
 * the incoming order request. After a successful build it records the selected product. The
 * request gets a rider and additional services filled in. In the car class list, the entry of the
 * selected type is replaced by the request's own selected class. The user profile supplies the
 * city id and, when the request has no rider, the rider.
 */
package app.carclass2

import androidx.compose.runtime.internal.StabilityInferred
import app.mapper.EvvaRiaMeMapper
import app.order.ProductSelectionHandler
import app.order.ui.Rider
import app.order.ui.OrderRequest
import app.order.ui.UiCarClass
import app.payment.model.SettingsStore
import app.ride2.AdditionalServicesFilter
import app.user.sections.UserProfileProvider
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import order5.OrderFormPresenter
import ua.com.renritra.domain.models.SelectedProduct

@StabilityInferred(parameters = 0)
class OrderScreenLoader(
    private val getMeLocalOnlyUseCase: UserProfileProvider,
    private val getCarClassesListUseCase: CarClassListProvider,
    private val createOrderSection: OrderFacade.OrderCreationApi,
    private val userSection: OrderFacade.DriverStatsApi,
    private val putProductSelectedUseCase: ProductSelectionHandler,
    private val filterAdditionalServicesUseCase: AdditionalServicesFilter,
    private val getAdditionalServicesPreferencesUseCase: ServicePreferencesProvider,
    private val remoteConfigSection: OrderFacade.OrderSettingsApi
) {
    data class OrderScreenParam(
        val orderRequest: OrderRequest,
        val returnFromActiveOrder: Boolean
    ) {
        override fun toString() = "Param(orderRequest=$orderRequest, returnFromActiveOrder=$returnFromActiveOrder)"
    }

    /**
     * onProductSelected runs only after the presenter is built, so a failed car class load records
     * nothing.
     */
    fun loadOrderScreen(params: OrderScreenParam): Single<SettingsStore> = getCarClassesListUseCase
        .getCarClasses()
        .map { carClassList -> buildOrderScreen(params, carClassList) }
        .doOnSuccess(::onProductSelected)

    private fun buildOrderScreen(
        params: OrderScreenParam,
        carClassList: List<UiCarClass>
    ): SettingsStore = params.orderRequest.let {
        // The provider's car class list is copied into a new mutable list before the replacement,
        // so the list itself is left unchanged.
        OrderFormPresenter(
            orderRequest = it.copy(
                rider = getRider(it.rider),
                additionalServices = getAdditionalServices(params)
            ),
            carClasses = AddressListUpdater.updateAddressList(
                addressList = carClassList.toMutableList(),
                uiCarClass = it.selectedCarClass
            ),
            cityId = getCurrentLocation().cityId,
            createOrderSection = createOrderSection,
            lastUsedProduct = getFlowTag(),
            filterAdditionalServicesUseCase = filterAdditionalServicesUseCase,
            remoteConfigSection = remoteConfigSection
        ).apply {
            // When the request has no selected car class, selectCarClass is not called.
            it.selectedCarClass?.let { carClass -> selectCarClass(carClass) }
        }
    }

    /**
     * Only an OrderFormPresenter can report a selection. Nothing is stored when its selected car
     * class subject holds null.
     */
    private fun onProductSelected(presenter: SettingsStore) {
        if (presenter is OrderFormPresenter) {
            presenter.selectedCarClassSubject.value?.let {
                putProductSelectedUseCase.selectProduct(SelectedProduct(it.carClassType, it.isSuperappFlow))
            }
        }
    }

    private fun getFlowTag() = userSection.getSharingLink()

    /**
     * Returning from an active order keeps the services already in the request. Otherwise the
     * saved preference services replace them.
     */
    private fun getAdditionalServices(params: OrderScreenParam) = if (params.returnFromActiveOrder) {
        params.orderRequest.additionalServices
    } else {
        getAdditionalServicesPreferencesUseCase.getPreferenceServices()
    }

    private fun getCurrentLocation() = getMeLocalOnlyUseCase.getProfile()

    /**
     * A rider already set on the request is kept. Only a null rider is replaced by one mapped from
     * the profile.
     */
    private fun getRider(rider: Rider?) = rider ?: EvvaRiaMeMapper().map(getCurrentLocation())
}

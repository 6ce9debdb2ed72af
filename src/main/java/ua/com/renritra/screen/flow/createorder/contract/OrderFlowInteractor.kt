/*
 * Defines the contract of the create-order interactor. Beyond the base interactor operations, it
 * exposes the current flow step, pool and payment checks, error handling, flow completion and a
 * LiveData of order cost. Its navigator and data-provider types are composed from the per-feature
 * interactor interfaces, so a single implementation satisfies each listed feature's Navigator or
 * DataProvider.
 */
package ua.com.renritra.screen.flow.createorder.contract

import androidx.lifecycle.LiveData
import ua.com.renritra.domain.models.common.Resource
import ua.com.renritra.flowcore.base.interactors.AdditionalServicesInteractor
import ua.com.renritra.flowcore.base.interactors.BaseInteractor
import ua.com.renritra.flowcore.base.interactors.CarClassInteractor
import ua.com.renritra.flowcore.base.interactors.OrderCommentForDriverInteractor
import ua.com.renritra.flowcore.base.interactors.OrderOptionsInteractor
import ua.com.renritra.flowcore.base.interactors.OrderPriceInteractor
import ua.com.renritra.flowcore.base.interactors.OrderTimeInteractor
import ua.com.renritra.flowcore.base.interactors.PaymentTypeInteractor
import ua.com.renritra.flowcore.base.interactors.RiderFlowInteractor
import ua.com.renritra.flowcore.base.interactors.RoutePointsInteractor
import ua.com.renritra.flowcore.base.step.CreateOrderFlow
import ua.com.renritra.models.UIOrderCost

interface OrderFlowInteractor : BaseInteractor<OrderFlowInteractor.OrderNavigator, OrderFlowInteractor.OrderDataProvider> {

    fun provideFlowStep(): CreateOrderFlow
    fun onPoolClicked()

    fun isChangePaymentEnabled(): Boolean
    fun isCorporate(): Boolean

    fun showPoolChecklist()
    fun isPoolOrderCanBeCreated(): Boolean

    fun handleError(throwable: Throwable)
    fun completeFlow()

    fun trackPoolBottomSheetCloseEvent(source: String)
    fun submitConditionerNotification()

    /**
     * Cost arrives wrapped in Resource, so observers get it as LiveData and must handle whatever
     * states Resource carries.
     */
    fun provideOrderCostLiveData(): LiveData<Resource<UIOrderCost>>
    fun ridesSomeoneElseEnabled(): Boolean

    /**
     * Adds no members of its own; an implementer must cover every method of the ten combined
     * Navigator interfaces, as OrderFlowInteractorNavigatorHelper does.
     */
    interface OrderNavigator : BaseInteractor.BaseNavigator,
            AdditionalServicesInteractor.Navigator,
            CarClassInteractor.Navigator,
            OrderCommentForDriverInteractor.Navigator,
            OrderPriceInteractor.Navigator,
            OrderTimeInteractor.Navigator,
            PaymentTypeInteractor.Navigator,
            RiderFlowInteractor.Navigator,
            RoutePointsInteractor.Navigator,
            OrderOptionsInteractor.Navigator

    /**
     * Likewise aggregates the matching DataProvider interfaces; the helper reads price, order
     * time, car class, rider and route points through it.
     */
    interface OrderDataProvider : BaseInteractor.BaseDataProvider,
            AdditionalServicesInteractor.DataProvider,
            CarClassInteractor.DataProvider,
            OrderCommentForDriverInteractor.DataProvider,
            OrderPriceInteractor.DataProvider,
            OrderTimeInteractor.DataProvider,
            PaymentTypeInteractor.DataProvider,
            RiderFlowInteractor.DataProvider,
            RoutePointsInteractor.DataProvider,
            OrderOptionsInteractor.DataProvider
}

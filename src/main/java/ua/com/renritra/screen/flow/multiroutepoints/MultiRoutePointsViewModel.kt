/*
 * View model that holds the editable list of intermediate route points for an order. After every
 * add, remove, replace or update, it writes the list to the order request entity when that entity
 * is an OrderFormPresenter. setOrderRequest seeds the list from the request and relays order cost
 * updates into LiveData.
 */
package ua.com.renritra.screen.flow.multiroutepoints

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.address.OrderRequest
import app.address.UIAddress
import app.analytics5.ScreenTracker
import app.ride.OrderCostFares
import app.util.replaceContents

import order.request.OrderRequestEntityHolder

import order4.OrderUpdateApi

import order5.OrderFormPresenter

import resource.Resource

import routes.RoutePointsListener

import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MultiRoutePointsViewModel(
    private val calculationSection: OrderUpdateApi,
    private val orderEventUseCase: ScreenTracker,
    private val createOrderProvider: OrderRequestEntityHolder
) : RiderBaseViewModel(), RoutePointsListener {
    private val orderCostLiveData = MutableLiveData<Resource<OrderCostFares>>()

    /**
     * Single owned list that getRoutePoints and the order entity both receive. Mutations go
     * through the methods below so that the entity stays in step.
     */
    private val routePoints = ArrayList<UIAddress>()
    private val orderRequestLiveData = MutableLiveData<OrderRequest?>()

    fun addRoutePoint(routePoint: UIAddress) {
        routePoints += routePoint
        notifyRoutePointsChanged()
    }

    override fun removeRoutePoint(removedRoutePoint: UIAddress) {
        routePoints.remove(removedRoutePoint)
        notifyRoutePointsChanged()
    }

    override fun replaceRoutePoints(routePoints: List<UIAddress>) {
        this.routePoints.replaceContents(routePoints)
        notifyRoutePointsChanged()
    }

    private fun syncRoutePointsToOrder() {
        (createOrderProvider.getOrderRequestEntity() as? OrderFormPresenter)?.routePoints = (
            routePoints
        )
    }

    /**
     * Writes the current points into the stored request before returning it. Because postValue is
     * asynchronous, the result can still be null right after setOrderRequest.
     */
    fun getOrderRequest(): OrderRequest? = orderRequestLiveData.value?.apply {
        setPoints(this@MultiRoutePointsViewModel.routePoints)
    }

    fun setOrderRequest(orderRequest: OrderRequest) {
        orderRequestLiveData.postValue(orderRequest)
        // Seeds the list from the request without calling notifyRoutePointsChanged, so the order
        // entity is not synced at this point.
        routePoints.replaceContents(orderRequest.intermediatePoints)
        // Each call adds another subscription to the cost updates.
        addDisposable(
            calculationSection.orderUpdates
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { orderCostLiveData.postValue(it) },
                    { onError(it) }
                )
        )
    }

    fun updateRoutePoint(routePoint: UIAddress, index: Int) {
        // The index must lie in 0 until the list size, otherwise the list throws
        // IndexOutOfBoundsException.
        routePoints[index] = routePoint
        notifyRoutePointsChanged()
    }

    fun getOrderCost(): LiveData<Resource<OrderCostFares>> = orderCostLiveData

    /**
     * Returns the backing ArrayList itself rather than a snapshot, so callers see later changes.
     */
    fun getRoutePoints(): List<UIAddress> = routePoints

    fun refreshRoutePoints() = notifyRoutePointsChanged()

    fun sendOrderEvent(event: String) {
        orderEventUseCase.trackScreen(event)
    }

    private fun notifyRoutePointsChanged() {
        syncRoutePointsToOrder()
    }
}

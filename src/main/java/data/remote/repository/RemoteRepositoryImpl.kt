/*
 * Adapts the remote REST layer to the OrderApi contract. Each override forwards its arguments to
 * one of the injected api, routeApi or ordersApi interfaces. Sometimes it first wraps them in a
 * request body, runs an order uid through trimUid, or maps the response into a domain model. Every
 * returned Single or Completable then passes through applySingleErrorHandling or
 * applyCompletableErrorHandling. Those turn an RxJava 2 stream into an RxJava 3 one where needed
 * and hand any error to errorHandler. No state is kept between calls beyond the injected
 * dependencies.
 */
package data.remote.repository

import app.di4.OrderApi
import app.error2.JsonParser
import app.feedback.SupportFeedback
import ua.com.renritra.domain.models.location.DriverLocation
import app.driver.DriversLocation
import app.network.errors.handleCompletable
import app.network.errors.handleSingle
import app.order.util.trimUid
import app.repository.BaseRemoteDataProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import order.socket.events.ActiveOrderDriverLocationEvent
import ua.com.renritra.base.data.remote.rest.api.WeatherApi
import ua.com.renritra.data.remote.rest.api.Api
import ua.com.renritra.data.remote.rest.api.OrdersApi
import ua.com.renritra.data.remote.rest.api.RouteApi
import ua.com.renritra.data.remote.rest.request.FeedbackDriverRequest
import ua.com.renritra.data.remote.rest.request.TipsRequest
import ua.com.renritra.data.remote.rest.request.order.CancelOrderRequest
import ua.com.renritra.data.remote.rest.request.order.EditOrderRequest
import ua.com.renritra.data.remote.rest.request.order.ProductOrderRequest
import ua.com.renritra.data.remote.rest.request.order.RecreateOrderRequest
import ua.com.renritra.data.remote.rest.request.order.ShareOrderRequest
import ua.com.renritra.data.remote.rest.response.DenialStatisticResponse
import ua.com.renritra.data.remote.rest.response.GetDriverFeedbacksResponse
import ua.com.renritra.data.remote.rest.response.GetHistoryOrdersResponse
import ua.com.renritra.data.remote.rest.response.LastUsedContactsResponse
import ua.com.renritra.data.remote.rest.response.RideConditionsDetailsResponse
import ua.com.renritra.data.remote.rest.response.RiderTotalsResponse
import ua.com.renritra.data.remote.rest.response.StoryListResponse
import ua.com.renritra.data.remote.rest.response.TariffsResponse
import ua.com.renritra.data.remote.rest.response.archive.ArchiveMessageEntity
import ua.com.renritra.data.remote.rest.response.archive.GetArchiveMessageResponse
import ua.com.renritra.data.remote.rest.response.blacklist.DenialListResponse
import ua.com.renritra.data.remote.rest.response.order.OrderEstimatesResponse
import ua.com.renritra.data.remote.rest.response.PutCancelOrderResponse
import ua.com.renritra.data.remote.rest.response.order.ShareOrderResponse
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse
import ua.com.renritra.domain.models.order.active.TrafficEstimates
import ua.com.renritra.domain.models.SuperappProductsResponse
import ua.com.renritra.domain.models.address.DropoffRecommendationsResponse
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderApplyChanges
import ua.com.renritra.domain.models.order.active.routechange.OrderEstimates
import ua.com.renritra.domain.models.order.create.CreateOrderRequest
import ua.com.renritra.domain.models.order.create.FareEstimatesRequest
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse
import ua.com.renritra.domain.models.order.gateway.SharedOrderDetailsResponse

/**
 * Holds only its constructor dependencies. errorHandler is used solely by the two error-handling
 * extensions at the bottom, and baseRemoteDataProvider is only handed out by
 * getOrderStateProvider.
 */
class RemoteRepositoryImpl(
    private val baseRemoteDataProvider: BaseRemoteDataProvider,
    private val errorHandler: JsonParser,
    private val api: Api,
    private val routeApi: RouteApi,
    private val ordersApi: OrdersApi,
    private val weatherApi: WeatherApi,
) : OrderApi {
    /**
     * Sends the order id and its order system together in one ShareOrderRequest body, and the id
     * is not passed through trimUid.
     */
    override fun shareOrder(
        orderId: String,
        orderSystem: String
    ): Single<ShareOrderResponse> {
        return ordersApi
            .getShareOrderId(ShareOrderRequest(orderId, orderSystem))
            .applySingleErrorHandling()
    }

    /**
     * Always requests with the fixed arguments 1, 50 and "Order", so callers have no way to vary
     * them.
     */
    override fun getArchiveMessages(): Single<GetArchiveMessageResponse> =
        api.getArchiveMessages(1, 50, "Order")
            .applySingleErrorHandling()

    /**
     * FeedbackDriverRequest takes clientName, comment, rate, the reverse of this method's order.
     * Since comment and clientName are both strings, swapping them compiles and sends the wrong
     * fields.
     */
    override fun rateOrder(
        orderUid: String,
        rate: Int,
        comment: String,
        clientName: String
    ): Completable {
        return ordersApi.sendDriverFeedback(orderUid, FeedbackDriverRequest(clientName, comment, rate))
            .applyCompletableErrorHandling()
    }

    /**
     * Forwards the caller's change set unchanged with the uid untrimmed, and completes with no
     * value.
     */
    override fun applyChanges(
        orderUid: String,
        request: ActiveOrderApplyChanges
    ): Completable {
        return ordersApi.applyChanges(orderUid, request)
            .applyCompletableErrorHandling()
    }

    /**
     * Points go to the server in the caller's order with no validation, so an empty list is sent
     * as is.
     */
    override fun getRoute(points: List<String>): Single<GetRouteResponse> {
        return routeApi.getRoutes(points)
            .applySingleErrorHandling()
    }

    override fun clearDriversBlacklist(): Completable {
        return api.clearDriversBlacklist()
            .applyCompletableErrorHandling()
    }

    /**
     * Returns the same OrderDetailsResponse type as editOrder, updateOrder, getOrder and
     * getOrderDetails, so a created order is handled like any fetched one.
     */
    override fun createOrder(request: CreateOrderRequest): Single<OrderDetailsResponse> {
        return ordersApi.createOrder(request)
            .applySingleErrorHandling()
    }

    /**
     * Sends a whole RecreateOrderRequest, whereas updateOrder below changes only the fare through
     * editOrderCarClass.
     */
    override fun editOrder(
        orderUid: String,
        params: RecreateOrderRequest
    ): Single<OrderDetailsResponse> =

        ordersApi.editOrder(orderUid, params)
            .applySingleErrorHandling()

    /**
     * Pairs with applyChanges: both take the untrimmed uid plus a change payload, but this one
     * answers with an OrderEstimatesResponse instead of completing empty.
     */
    override fun estimateOrderChanges(
        orderUid: String,
        request: OrderEstimates
    ): Single<OrderEstimatesResponse> {
        return ordersApi.estimateOrderChanges(orderUid, request)
            .applySingleErrorHandling()
    }

    /**
     * The whole list arrives in one emission, and an empty list is a normal success rather than an
     * error.
     */
    override fun getActiveOrders(): Single<List<OrderDetailsResponse>> {
        return ordersApi.getActiveOrders()
            .applySingleErrorHandling()
    }

    override fun getDenialStatistic(): Single<DenialStatisticResponse> {
        return api.getDenialStatistic()
            .applySingleErrorHandling()
    }

    /**
     * page and pageSize go to the server unchecked, so zero or negative values are not caught
     * here.
     */
    override fun getDenials(
        page: Int,
        pageSize: Int
    ): Single<DenialListResponse> {
        return api.getDenials(page, pageSize)
            .applySingleErrorHandling()
    }

    override fun getDriverFeedbacks(driverId: String): Single<GetDriverFeedbacksResponse> {
        return ordersApi.getDriverFeedbacks(driverId)
            .applySingleErrorHandling()
    }

    /**
     * The map runs before the error handling. A failure thrown while building DriverLocation from
     * id, lat, lng and bearing is therefore routed through errorHandler like a network error.
     */
    override fun getDriverLocation(orderUid: String): Single<DriverLocation> {
        return ordersApi
            .getDriverLocation(orderUid.trimUid())
            .map { DriverLocation(it.id, it.lat, it.lng, it.bearing) }
            .applySingleErrorHandling()
    }

    /**
     * Uses the trimmed uid, like getDriverLocation and getOrderTraffic, while
     * getOrderNotifications and applyChanges pass the uid as given.
     */
    override fun getDriverRoute(orderUid: String): Single<ActiveOrderDriverRoute> {
        return routeApi.getDriverRoute(orderUid.trimUid())
            .applySingleErrorHandling()
    }

    override fun getDropoffRecommendations(
        latitude: Double,
        longitude: Double
    ): Single<DropoffRecommendationsResponse> {
        return api.getDropoffRecommendations(latitude, longitude)
            .applySingleErrorHandling()
    }

    /**
     * includeCanceled is forwarded as is, so the server decides whether canceled orders appear in
     * the page.
     */
    override fun getHistoryOrders(
        page: Int,
        pageSize: Int,
        includeCanceled: Boolean
    ): Single<GetHistoryOrdersResponse> {
        return ordersApi
            .getHistoryOrders(page, pageSize, includeCanceled)
            .applySingleErrorHandling()
    }

    override fun getOrderNotifications(orderUid: String): Single<List<ArchiveMessageEntity>> {
        return ordersApi.getOrderNotifications(orderUid)
            .applySingleErrorHandling()
    }

    override fun getOrderTraffic(orderUid: String): Single<TrafficEstimates> {
        return ordersApi.getOrderTraffic(orderUid.trimUid())
            .applySingleErrorHandling()
    }

    override fun getRideConditions(): Single<RideConditionsDetailsResponse> {
        return ordersApi.getRideConditions()
            .applySingleErrorHandling()
    }

    override fun getRiderTotals(contractorId: Int): Single<RiderTotalsResponse> {
        return api.getRiderTotals(contractorId)
            .applySingleErrorHandling()
    }

    /**
     * The shared-order calls take a shareId and never trim it. This one returns the
     * ActiveOrderDriverLocationEvent type directly, unlike getDriverLocation, which maps into
     * DriverLocation.
     */
    override fun getSharedOrderDriverLocation(shareId: String): Single<ActiveOrderDriverLocationEvent> {
        return ordersApi.getSharedOrderDriverLocation(shareId)
            .applySingleErrorHandling()
    }

    override fun getSharedOrderDriverRoute(shareId: String): Single<ActiveOrderDriverRoute> {
        return routeApi.getSharedOrderDriverRoute(shareId)
            .applySingleErrorHandling()
    }

    override fun getSharedOrderTraffic(shareId: String): Single<TrafficEstimates> {
        return ordersApi.getSharedOrderTraffic(shareId)
            .applySingleErrorHandling()
    }

    override fun getSomeoneElseLastUsedContacts(limit: Int): Single<LastUsedContactsResponse> {
        return ordersApi.getSomeoneElseLastUsedContacts(limit)
            .applySingleErrorHandling()
    }

    override fun getStories(): Single<StoryListResponse> {
        return api.getStories()
            .applySingleErrorHandling()
    }

    override fun getSuperappProducts(
        latitude: Double,
        longitude: Double
    ): Single<SuperappProductsResponse> {
        return api.getSuperappProducts(latitude, longitude)
            .applySingleErrorHandling()
    }

    override fun getTariffs(isNightMode: Boolean): Single<TariffsResponse> {
        return ordersApi.getTariffs(isNightMode)
            .applySingleErrorHandling()
    }

    /**
     * Calls the endpoint named getSharedOrderState, so the method name and the API name differ.
     */
    override fun getSharedOrderDetails(
        shareId: String
    ): Single<SharedOrderDetailsResponse> {
        return ordersApi.getSharedOrderState(shareId)
            .applySingleErrorHandling()
    }

    /**
     * Same request as getOrder below: both call getOrderState with the trimmed uid and return its
     * response untouched.
     */
    override fun getOrderDetails(
        orderUid: String
    ): Single<OrderDetailsResponse> {
        return ordersApi.getOrderState(orderUid.trimUid())
            .applySingleErrorHandling()
    }


    /**
     * The arguments flip order: shareId goes first to getSharedOrderRoutes, then the points.
     */
    override fun getOrderRoute(
        points: List<String>,
        shareId: String
    ): Single<GetRouteResponse> {
        return routeApi.getSharedOrderRoutes(shareId, points)
            .applySingleErrorHandling()
    }

    /**
     * Nests fareId two levels deep, as EditOrderRequest(ProductOrderRequest(fareId)), and sends it
     * with the uid untrimmed.
     */
    override fun updateOrder(orderUid: String, fareId: String): Single<OrderDetailsResponse> =
        ordersApi.editOrderCarClass(orderUid, EditOrderRequest(ProductOrderRequest(fareId)))
            .applySingleErrorHandling()

    override fun getFareEstimates(request: FareEstimatesRequest): Single<FareEstimatesResponse> {
        return ordersApi.fareEstimates(request)
            .applySingleErrorHandling()
    }

    /**
     * Trims the uid and bundles reason and comment into one CancelOrderRequest. Unlike
     * processingOrder or removeOrderFromHistory, it answers with a PutCancelOrderResponse rather
     * than a Completable.
     */
    override fun cancelOrder(
        orderUid: String,
        clientCancelReason: String,
        comment: String
    ): Single<PutCancelOrderResponse> {
        return ordersApi
            .cancelOrder(orderUid.trimUid(), CancelOrderRequest(clientCancelReason, comment))
            .applySingleErrorHandling()
    }

    override fun getPromoEvents(): Single<List<PromoEvent>> {
        return api.getPromoList()
            .applySingleErrorHandling()
    }

    /**
     * Maps each entry of response.drivers into a DriverLocation and wraps the list in
     * DriversLocation. An empty drivers list gives an empty DriversLocation, not an error, and as
     * in getDriverLocation the mapping sits before the error handling.
     */
    override fun getDriversNearby(latitude: Double, longitude: Double): Single<DriversLocation> {
        return api.getDriversLocations(latitude, longitude)
            .map { response -> DriversLocation(response.drivers.map { DriverLocation(it.id, it.lat, it.lng, it.bearing) }) }
            .applySingleErrorHandling()
    }

    override fun getOrder(
        orderUid: String
    ): Single<OrderDetailsResponse> {
        return ordersApi.getOrderState(orderUid.trimUid())
            .applySingleErrorHandling()
    }

    /**
     * Trims the uid and completes with no value, so only success or failure reaches the caller.
     */
    override fun processingOrder(orderUid: String): Completable =
        ordersApi.processingOrder(orderUid.trimUid())
            .applyCompletableErrorHandling()

    override fun removeDriverFromBlacklist(driverId: String): Completable {
        return api.removeDriverFromBlacklist(driverId)
            .applyCompletableErrorHandling()
    }

    override fun removeOrderFromHistory(orderUid: String): Completable {
        return ordersApi.removeOrderFromHistory(orderUid.trimUid())
            .applyCompletableErrorHandling()
    }

    /**
     * Identifies the contact by its phone string, passed as given.
     */
    override fun removeSomeoneElseLastUsedContact(phone: String): Completable {
        return ordersApi.removeSomeoneElseLastUsedContact(phone)
            .applyCompletableErrorHandling()
    }

    override fun getPromoEvent(promoId: String): Single<PromoEventDetailed> {
        return api.getPromoDetails(promoId)
            .applySingleErrorHandling()
    }

    /**
     * Neither the uid nor the email is checked or trimmed here.
     */
    override fun sendOrderReport(
        orderUid: String,
        email: String
    ): Completable {
        //Ordersapi request
        return ordersApi.sendOrderReport(orderUid, email)
            .applyCompletableErrorHandling()
    }

    /**
     * feedbackId and the feedback body are forwarded unchanged.
     */
    override fun sendSupportFeedback(feedbackId: String, feedback: SupportFeedback): Completable {
        return api.sendSupportFeedback(feedbackId, feedback)
            .applyCompletableErrorHandling()
    }

    /**
     * The caller builds the TipsRequest, and the uid goes untrimmed.
     */
    override fun sendTips(orderUid: String, tipsRequest: TipsRequest): Completable {

        return ordersApi.sendTips(orderUid, tipsRequest)
            .applyCompletableErrorHandling()
    }

    /**
     * Resumes any upstream error with the Completable that errorHandler.handleCompletable() builds
     * for it. That function decides what reaches the subscriber: the original error, another
     * error, or completion.
     */
    private fun Completable.applyCompletableErrorHandling(): Completable {
        return onErrorResumeNext(errorHandler.handleCompletable())
    }

    // The Retrofit APIs answer with RxJava 2 types: their Flowable is a Reactive Streams
    // Publisher, which RxJava 3 takes as it is.
    private fun io.reactivex.Completable.applyCompletableErrorHandling(): Completable =
        Completable.fromPublisher(toFlowable<Any>()).applyCompletableErrorHandling()

    /**
     * Single.fromPublisher expects exactly one item. A Single's Flowable emits its value once and
     * completes, or passes its error through. The result then goes to the RxJava 3 overload below,
     * chosen by receiver type, so this does not recurse; the T : Any bound matches RxJava 3's ban
     * on null values.
     */
    private fun <T : Any> io.reactivex.Single<T>.applySingleErrorHandling(): Single<T> =
        Single.fromPublisher(toFlowable()).applySingleErrorHandling()

    /**
     * errorHandler.handleSingle() supplies the fallback Single for each error. This step is
     * applied last in every chain, so errors from the request and from any map before it both pass
     * through.
     */
    private fun <T : Any> Single<T>.applySingleErrorHandling(): Single<T> {
        return onErrorResumeNext(errorHandler.handleSingle())
    }

    /**
     * Returns the provider injected at construction, so every call gets the same instance.
     */
    override fun getOrderStateProvider(): BaseRemoteDataProvider {
        return baseRemoteDataProvider
    }
}

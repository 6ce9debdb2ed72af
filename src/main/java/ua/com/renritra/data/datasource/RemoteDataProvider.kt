/*
 * Defines the server operations the repositories call: each returns an RxJava Single when it
 * yields one value, and a Completable when the caller only learns whether it finished or failed.
 * Implementations are reached through RepositoryProvider.remote. Section repositories such as
 * AddressRepository wrap the returned streams with handleApiException before exposing them.
 * Nothing here forces an order of calls, except that the two address lookups share a session id
 * that the caller picks and passes in.
 */
package ua.com.renritra.data.datasource

import io.reactivex.Completable
import io.reactivex.Single
import ua.com.renritra.data.models.AddCardResponse
import ua.com.renritra.data.models.ReasonCodeMessage
import ua.com.renritra.data.models.ticket.TicketRequest
import ua.com.renritra.data.remote.rest.request.AddFavoriteGatewayRequest
import ua.com.renritra.data.remote.rest.request.order.RecreateOrderRequest
import ua.com.renritra.data.remote.rest.request.UpdateFavoriteGatewayRequest
import ua.com.renritra.data.remote.rest.request.UserUpdateRequest
import ua.com.renritra.data.remote.rest.request.auth.AuthRequest
import ua.com.renritra.data.remote.rest.response.GetDriverFeedbacksResponse
import ua.com.renritra.data.remote.rest.response.GetGooglePayPaymentMethodResponse
import ua.com.renritra.data.remote.rest.response.GetHistoryOrdersResponse
import ua.com.renritra.data.remote.rest.response.GetProductsResponse
import ua.com.renritra.data.remote.rest.response.GetWalletBalanceResponse
import ua.com.renritra.data.remote.rest.response.LastUsedContactsResponse
import ua.com.renritra.data.remote.rest.response.PutCancelOrderResponse
import ua.com.renritra.data.remote.rest.response.RideConditionsDetailsResponse
import ua.com.renritra.data.remote.rest.request.TipsRequest
import ua.com.renritra.data.remote.rest.response.UserRemote
import ua.com.renritra.data.remote.rest.response.archive.ArchiveMessageEntity
import ua.com.renritra.data.remote.rest.response.archive.GetArchiveMessageResponse
import ua.com.renritra.data.remote.rest.response.archive.PromoNotificationResponse
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse
import ua.com.renritra.domain.models.address.AddressDetails
import ua.com.renritra.domain.models.address.AddressDetailsResponse
import ua.com.renritra.domain.models.address.GoogleAutocompleteAddressResponse
import ua.com.renritra.domain.models.auth.SocialAuthRequest
import ua.com.renritra.domain.models.auth.Token
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.domain.models.favorites.FavoriteGateway
import app.feedback.SupportFeedback
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.location.DriversLocationsResponse
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.models.order.active.TrafficEstimates
import ua.com.renritra.domain.models.order.create.CreateOrderRequest
import ua.com.renritra.domain.models.order.create.FareEstimatesRequest
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.OrderResponseDetails
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse
import ua.com.renritra.domain.models.payment.AddCardEvrivelRequest
import ua.com.renritra.domain.models.payment.AddCardEvrivelResponse
import ua.com.renritra.domain.models.payment.BindCardData
import ua.com.renritra.domain.models.payment.CardStatus
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse
import ua.com.renritra.domain.models.wallet.SelfPromoCode
import ua.com.renritra.domain.models.wallet.gateway.PromoCode
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest

interface RemoteDataProvider {

    /**
     * Phone and code both travel as plain strings, and the Completable carries no payload, so a
     * caller learns only success or failure.
     */
    fun register(phone: String, code: String): Completable

    fun registerDevice(token: String, phone: String, deviceName: String): Completable

    /**
     * auth, socialSignIn and socialRegister all resolve to a Token; the social pair take the same
     * request type and differ only in which operation is invoked.
     */
    fun auth(authRequest: AuthRequest): Single<Token>

    fun socialSignIn(request: SocialAuthRequest): Single<Token>

    fun socialRegister(request: SocialAuthRequest): Single<Token>

    /**
     * Searches around a point given as latitude and longitude plus a whole-number radius whose
     * unit this signature does not fix.
     */
    fun getAddresses(lat: Double, lng: Double, radius: Int): Single<List<AddressDetails>>

    /**
     * The caller supplies sessionId. AddressRepository passes the same id here and to
     * getAddressDetails, then replaces it after each details lookup, so a run of queries and the
     * details request that follows share one id.
     */
    fun getAddressListByQuery(query: String, limit: Int, sessionId: String): Single<GoogleAutocompleteAddressResponse>

    fun getAddressDetails(addressId: String, sessionId: String): Single<AddressDetailsResponse>

    fun getOrderDetails(orderUid: String): Single<OrderDetailsResponse>

    fun getCities(): Single<List<City>>

    fun getPaymentMethods(): Single<PaymentMethodsResponse>

    /**
     * getAddCardParams and getBindCardData are keyed by a provider name string, while
     * getCardStatus takes a card id, so a caller can start a binding and later ask for a card's
     * status by id.
     */
    fun getAddCardParams(provider: String): Single<AddCardResponse>

    fun getBindCardData(provider: String): Single<BindCardData>

    fun getCardStatus(id: String): Single<CardStatus>

    fun addCardEvrivel(param: AddCardEvrivelRequest): Single<AddCardEvrivelResponse>

    fun phoneVerification(phone: String): Completable

    fun confirmEmail(confirmationCode: String): Completable

    fun editPaymentMethod(paymentMethodId: String, name: String): Completable

    /**
     * The debt is a Double paired with a separate currency string, so nothing in the type ties the
     * amount to its currency.
     */
    fun payDebt(paymentMethodId: String, debt: Double, currency: String): Completable

    fun getPersonalPromoCode(): Single<SelfPromoCode>

    fun getPromoCodes(): Single<List<PromoCode>>

    fun addPromoCode(promo: String): Completable

    fun getBalance(): Single<GetWalletBalanceResponse>

    fun getMe(): Single<UserRemote>

    fun updateUserGateway(request: UserUpdateRequest): Completable

    fun updateEmail(email: String): Completable

    fun resetPassword(phoneOrEmail: String): Completable

    fun changePassword(newPassword: String): Completable

    fun updateFavoriteAddressGateway(id: String, request: UpdateFavoriteGatewayRequest): Completable

    fun addFavoriteAddressGateway(request: AddFavoriteGatewayRequest): Completable

    fun removeFavoriteAddressGateway(id: String): Completable

    fun sendTicket(ticket: TicketRequest): Completable

    fun sendSupportFeedback(feedbackId: String, feedback: SupportFeedback): Completable

    fun getOrderTraffic(orderUid: String): Single<TrafficEstimates>

    /**
     * This is a paged request: page and pageSize select the slice, and includeStatistic asks for
     * extra statistics in the same response.
     */
    fun getHistoryOrders(page: Int, pageSize: Int, includeStatistic: Boolean): Single<GetHistoryOrdersResponse>

    fun sendTips(orderUid: String, tipsRequest: TipsRequest): Completable

    fun sendOrderReport(orderUid: String, email: String): Completable

    fun createOrderGateway(request: CreateOrderRequest): Single<OrderResponseDetails>

    fun getActiveOrder(orderUid: String): Single<OrderDetailsResponse>

    fun getDriversLocation(lat: Double, lng: Double): Single<DriversLocationsResponse>

    fun getDriverLocation(orderUid: String): Single<DriverLocation>

    fun getDriverRoute(orderUid: String): Single<ActiveOrderDriverRoute>

    fun processingOrder(orderUid: String): Completable

    /**
     * Editing returns an OrderDetailsResponse, the same type that getActiveOrder and
     * getOrderDetails return, so callers can refresh the order from the reply.
     */
    fun editOrder(orderUid: String, params: RecreateOrderRequest): Single<OrderDetailsResponse>

    fun getFareEstimates(request: FareEstimatesRequest): Single<FareEstimatesResponse>

    fun getFavoritesAddresses(): Single<List<FavoriteGateway>>

    /**
     * Points are passed as a list of strings, in the order given.
     */
    fun getRoutePoints(points: List<String>): Single<GetRouteResponse>

    fun getDriverFeedbacks(driverId: String): Single<GetDriverFeedbacksResponse>

    fun sendDriverFeedback(orderUid: String, rate: Int, comment: String, clientName: String): Completable

    fun getProducts(): Single<GetProductsResponse>

    fun getPromoEvents(): Single<List<PromoEvent>>

    fun getPromoEventDetails(promoId: String): Single<PromoEventDetailed>

    fun getGooglePayPaymentMethod(request: GooglePayRequest): Single<GetGooglePayPaymentMethodResponse>

    fun getRideConditions(): Single<RideConditionsDetailsResponse>

    fun getSomeoneElseLastUsedContacts(limit: Int): Single<LastUsedContactsResponse>

    fun removePaymentCard(id: String): Completable

    fun getPromoMessages(): Single<PromoNotificationResponse>

    fun pushViewed(uid: String): Completable

    /**
     * Cancellation yields a PutCancelOrderResponse rather than only completing, so callers can
     * read the reply; the reason and comment are both non-null strings.
     */
    fun cancelOrder(orderUid: String, clientCancelReason: String, comment: String): Single<PutCancelOrderResponse>

    fun unsubscribe(token: String): Completable

    fun getArchiveMessages(): Single<GetArchiveMessageResponse>

    /**
     * Takes a numeric reason code and returns its ReasonCodeMessage.
     */
    fun getReasonCode(reasonCode: Int): Single<ReasonCodeMessage>

    fun getOrderNotifications(orderUid: String): Single<List<ArchiveMessageEntity>>

    /**
     * Returns a list of City for one point rather than a single city, so callers must handle zero
     * or several entries.
     */
    fun getUserCity(lat: Double, lng: Double): Single<List<City>>

    fun removeOrderFromHistory(orderUid: String): Completable
}

/*
 * Serves as the remote data layer: it implements RemoteDataProvider by forwarding each call to one
 * of eight injected API interfaces, grouped by area (general, route, auth, notifications, wallet,
 * orders, tickets, addresses). Most overrides pass their arguments straight through; others first
 * wrap loose values into request objects, or encode the form fields for authentication. Each
 * method returns the API's RxJava Single or Completable as is, so results, errors and threading
 * are decided by that API object and the subscriber. The class keeps no state besides the
 * interfaces, so its methods can be called in any order. Some order calls pass the order uid
 * through extractOrderUID first, while others send it unchanged.
 */
package ua.com.renritra.data.remote

import ua.com.renritra.data.remote.rest.RequestValues
import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody.Companion.toRequestBody

import ua.com.renritra.data.datasource.RemoteDataProvider
import ua.com.renritra.data.models.AddCardParamsRequest
import ua.com.renritra.data.models.AddCardResponse
import ua.com.renritra.data.models.ReasonCodeMessage
import ua.com.renritra.data.models.ticket.TicketRequest
import ua.com.renritra.data.remote.rest.api.AddressesApi
import ua.com.renritra.data.remote.rest.api.Api
import ua.com.renritra.data.remote.rest.api.AuthApi
import ua.com.renritra.data.remote.rest.api.NotificationsApi
import ua.com.renritra.data.remote.rest.api.OrdersApi
import ua.com.renritra.data.remote.rest.api.RouteApi
import ua.com.renritra.data.remote.rest.api.TicketsApi
import ua.com.renritra.data.remote.rest.api.WalletApi
import ua.com.renritra.data.remote.rest.request.AddFavoriteGatewayRequest
import ua.com.renritra.data.remote.rest.request.order.CancelOrderRequest
import ua.com.renritra.data.remote.rest.request.ConfirmationEmailRequest
import ua.com.renritra.data.remote.rest.request.FeedbackDriverRequest
import ua.com.renritra.data.remote.rest.request.order.RecreateOrderRequest
import ua.com.renritra.data.remote.rest.request.UpdateEmailRequest
import ua.com.renritra.data.remote.rest.request.UpdateFavoriteGatewayRequest
import ua.com.renritra.data.remote.rest.request.UserUpdateRequest
import ua.com.renritra.data.remote.rest.request.auth.AuthRequest
import ua.com.renritra.data.remote.rest.request.auth.ChangePasswordRequest
import ua.com.renritra.data.remote.rest.request.auth.RegisterRequest
import ua.com.renritra.data.remote.rest.request.auth.ResetPasswordRequest
import ua.com.renritra.data.remote.rest.request.auth.SendCodeRequest
import ua.com.renritra.data.remote.rest.request.notifications.LogoutRequest
import ua.com.renritra.data.remote.rest.request.notifications.PushEventRequest
import ua.com.renritra.data.remote.rest.request.notifications.SubscribeNotificationsRequest
import ua.com.renritra.data.remote.rest.request.wallet.ApplyPromocodeRequest
import ua.com.renritra.data.remote.rest.request.wallet.PayDebtRequest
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
import ua.com.renritra.data.util.model.extractOrderUID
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
import ua.com.renritra.domain.models.payment.PaymentMethodRequest
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse
import ua.com.renritra.domain.models.wallet.SelfPromoCode
import ua.com.renritra.domain.models.wallet.gateway.PromoCode
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest

/**
 * Adapter with one method per RemoteDataProvider operation; it holds only the constructor-supplied
 * API objects and never changes them, so one instance can serve all callers.
 */
class NetworkProvider(
    private val api: Api,
    private val routeApi: RouteApi,
    private val authApi: AuthApi,
    private val notificationsApi: NotificationsApi,
    private val walletApi: WalletApi,
    private val ordersApi: OrdersApi,
    private val ticketsApi: TicketsApi,
    private val addressesApi: AddressesApi
) : RemoteDataProvider {

    /**
     * Promo list and promo details both go to the general Api, not the wallet API.
     */
    override fun getPromoEvents(): Single<List<PromoEvent>> = api.getPromoList()

    /**
     * The call always uses the fixed arguments 1 and 50 and RequestValues.ORDER, so callers of
     * this method cannot change them.
     */
    override fun getArchiveMessages(): Single<GetArchiveMessageResponse> = api.getArchiveMessages(1, 50, RequestValues.ORDER)

    /**
     * Promo messages are requested with RequestValues.BULK, while archive messages above use
     * RequestValues.ORDER.
     */
    override fun getPromoMessages(): Single<PromoNotificationResponse> = api.getPromoMessages(RequestValues.BULK)

    /**
     * The uid is passed unchanged here, without extractOrderUID.
     */
    override fun getOrderNotifications(orderUid: String): Single<List<ArchiveMessageEntity>> =
        ordersApi.getOrderNotifications(orderUid)

    override fun getDriversLocation(lat: Double, lng: Double): Single<DriversLocationsResponse> =
        api.getDriversLocations(lat, lng)

    override fun getPromoEventDetails(promoId: String): Single<PromoEventDetailed> =
        api.getPromoDetails(promoId)

    override fun sendOrderReport(orderUid: String, email: String): Completable =
        ordersApi.sendOrderReport(orderUid, email)

    /**
     * Loose values are packed into SubscribeNotificationsRequest in the order token, phone,
     * deviceName; changing that constructor's parameter order would silently swap them.
     */
    override fun registerDevice(token: String, phone: String, deviceName: String): Completable =
        notificationsApi.subscribeNotifications(SubscribeNotificationsRequest(token, phone, deviceName))

    /**
     * Unsubscribing sends only the token, wrapped in LogoutRequest.
     */
    override fun unsubscribe(token: String): Completable =
        notificationsApi.unsubscribeNotifications(LogoutRequest(token))

    override fun getRoutePoints(points: List<String>): Single<GetRouteResponse> =
        routeApi.getRoutes(points)

    override fun getAddresses(lat: Double, lng: Double, radius: Int): Single<List<AddressDetails>> =
        addressesApi.getAddresses(lat, lng, radius)

    /**
     * Favorites are read as a property of api, not through a method call, so every read gets
     * whatever Single that member returns.
     */
    override fun getFavoritesAddresses(): Single<List<FavoriteGateway>> =
        api.favoritesAddresses

    override fun addFavoriteAddressGateway(request: AddFavoriteGatewayRequest): Completable =
        api.addFavoriteAddress(request)

    /**
     * The id goes as a separate argument beside the update body, so the body itself need not carry
     * it.
     */
    override fun updateFavoriteAddressGateway(id: String, request: UpdateFavoriteGatewayRequest): Completable =
        api.updateFavoriteGateway(id, request)

    override fun removeFavoriteAddressGateway(id: String): Completable =
        api.removeFavoriteAddressGateway(id)

    override fun getUserCity(lat: Double, lng: Double): Single<List<City>> =
        addressesApi.getUserCity(lat, lng)


    /**
     * Like favoritesAddresses, cities is read as a property of api.
     */
    override fun getCities(): Single<List<City>> {
        return api.cities
    }

    override fun getProducts(): Single<GetProductsResponse> = ordersApi.products

    override fun getRideConditions(): Single<RideConditionsDetailsResponse> =
        ordersApi.getRideConditions()

    override fun getAddressDetails(
        addressId: String,
        sessionId: String
    ): Single<AddressDetailsResponse> = addressesApi.getAddressDetails(addressId, sessionId)

    /**
     * The return type is inferred from addressesApi.getAddressListByQuery, so changing that API
     * signature changes this override's type too.
     */
    override fun getAddressListByQuery(query: String, limit: Int, sessionId: String) =
        addressesApi.getAddressListByQuery(query, limit, sessionId)


    /**
     * The numeric reason code goes to the wallet API as given, and the message comes back as
     * ReasonCodeMessage.
     */
    override fun getReasonCode(reasonCode: Int): Single<ReasonCodeMessage> =
        walletApi.getReasonCode(reasonCode)

    /**
     * The code string is wrapped in ApplyPromocodeRequest before it is sent.
     */
    override fun addPromoCode(promo: String): Completable =
        walletApi.addPromoCode(ApplyPromocodeRequest(promo))

    /**
     * The uid is passed through extractOrderUID before the call; the same is done for order state,
     * driver location, driver route, processing, cancel and history removal.
     */
    override fun getOrderTraffic(orderUid: String): Single<TrafficEstimates> =
        ordersApi.getOrderTraffic(orderUid.extractOrderUID())

    /**
     * Uses the same ordersApi.getOrderState call with the same uid conversion as getOrderDetails,
     * so both methods return the same data.
     */
    override fun getActiveOrder(orderUid: String): Single<OrderDetailsResponse> =
        ordersApi.getOrderState(orderUid.extractOrderUID())

    override fun getDriverLocation(orderUid: String): Single<DriverLocation> =
        ordersApi.getDriverLocation(orderUid.extractOrderUID())

    /**
     * The driver route comes from routeApi, not ordersApi, and still uses the converted uid.
     */
    override fun getDriverRoute(orderUid: String): Single<ActiveOrderDriverRoute> =
        routeApi.getDriverRoute(orderUid.extractOrderUID())

    override fun processingOrder(orderUid: String): Completable =
        ordersApi.processingOrder(orderUid.extractOrderUID())

    /**
     * The cancel reason and the free-text comment go into CancelOrderRequest in that order, while
     * the converted uid is passed as a separate argument.
     */
    override fun cancelOrder(
        orderUid: String,
        clientCancelReason: String,
        comment: String
    ): Single<PutCancelOrderResponse> =
        ordersApi.cancelOrder(orderUid.extractOrderUID(), CancelOrderRequest(clientCancelReason, comment))

    /**
     * Each field becomes its own RequestBody through OkHttp's toRequestBody, as text without a
     * media type. Password, clientId and clientSecret go through toString() first, so values that
     * are not already strings are sent as their string form; username and grantType are encoded
     * directly.
     */
    override fun auth(authRequest: AuthRequest): Single<Token> =
        authApi.authGateway(
            authRequest.username.toRequestBody(),
            authRequest.password.toString().toRequestBody(),
            authRequest.clientId.toString().toRequestBody(),
            authRequest.clientSecret.toString().toRequestBody(),
            authRequest.grantType.toRequestBody()
        )

    override fun createOrderGateway(request: CreateOrderRequest): Single<OrderResponseDetails> =
        ordersApi.createOrderGateway(request)

    /**
     * Unlike the active-order calls, editOrder sends orderUid as received, without
     * extractOrderUID.
     */
    override fun editOrder(
        orderUid: String,
        params: RecreateOrderRequest
    ): Single<OrderDetailsResponse> = ordersApi.editOrder(orderUid, params)

    override fun getPaymentMethods(): Single<PaymentMethodsResponse> =
        walletApi.getPaymentMethods()

    /**
     * limit goes to the API as given; this method does not check its range.
     */
    override fun getSomeoneElseLastUsedContacts(limit: Int): Single<LastUsedContactsResponse> =
        ordersApi.getSomeoneElseLastUsedContacts(limit)

    override fun removePaymentCard(id: String): Completable =
        walletApi.removePaymentMethod(id)

    /**
     * Only the new name is wrapped in PaymentMethodRequest; the method id is passed separately.
     */
    override fun editPaymentMethod(paymentMethodId: String, name: String): Completable =
        walletApi.editPaymentMethod(paymentMethodId, PaymentMethodRequest(name))

    /**
     * Id, amount and currency are packed into one PayDebtRequest in that order.
     */
    override fun payDebt(paymentMethodId: String, debt: Double, currency: String): Completable =
        walletApi.payDebt(PayDebtRequest(paymentMethodId, debt, currency))

    /**
     * Paging values and the statistics flag are forwarded as given.
     */
    override fun getHistoryOrders(
        page: Int,
        pageSize: Int,
        includeStatistic: Boolean
    ): Single<GetHistoryOrdersResponse> =
        ordersApi.getHistoryOrders(page, pageSize, includeStatistic)

    /**
     * Shares its call with getActiveOrder.
     */
    override fun getOrderDetails(orderUid: String): Single<OrderDetailsResponse> =
        ordersApi.getOrderState(orderUid.extractOrderUID())

    override fun getFareEstimates(request: FareEstimatesRequest): Single<FareEstimatesResponse> =
        ordersApi.fareEstimates(request)

    override fun getDriverFeedbacks(driverId: String): Single<GetDriverFeedbacksResponse> =
        ordersApi.getDriverFeedbacks(driverId)

    /**
     * Removal from history also converts the uid with extractOrderUID.
     */
    override fun removeOrderFromHistory(orderUid: String): Completable =
        ordersApi.removeOrderFromHistory(orderUid.extractOrderUID())

    /**
     * The tip is sent with the uid as received, without extractOrderUID.
     */
    override fun sendTips(orderUid: String, tipsRequest: TipsRequest): Completable =
        ordersApi.sendTips(orderUid, tipsRequest)

    /**
     * The parameters arrive as rate, comment, clientName, but FeedbackDriverRequest takes
     * clientName, comment, rate; keep this mapping if either signature changes. The uid is passed
     * unchanged.
     */
    override fun sendDriverFeedback(
        orderUid: String,
        rate: Int,
        comment: String,
        clientName: String
    ): Completable =
        ordersApi.sendDriverFeedback(orderUid, FeedbackDriverRequest(clientName, comment, rate))

    override fun getBalance(): Single<GetWalletBalanceResponse> = walletApi.getBalance()

    /**
     * The provider name is wrapped in AddCardParamsRequest, and getBindCardData below sends the
     * same kind of request to a different wallet call.
     */
    override fun getAddCardParams(provider: String): Single<AddCardResponse> =
        walletApi.getAddCardParams(AddCardParamsRequest(provider))

    override fun getBindCardData(provider: String): Single<BindCardData> =
        walletApi.getBindCardData(AddCardParamsRequest(provider))

    /**
     * The prepared request is sent unchanged, and the call returns an AddCardEvrivelResponse.
     */
    override fun addCardEvrivel(param: AddCardEvrivelRequest): Single<AddCardEvrivelResponse> =
        walletApi.addCardEvrivel(param)

    /**
     * Looks up a card's status by the id given.
     */
    override fun getCardStatus(id: String): Single<CardStatus> = walletApi.getCardStatus(id)

    override fun getPromoCodes(): Single<List<PromoCode>> = walletApi.getPromoCodes()

    override fun getMe(): Single<UserRemote> = api.me()

    /**
     * The update body is forwarded as is to api.updateUser.
     */
    override fun updateUserGateway(request: UserUpdateRequest): Completable = api.updateUser(request)

    /**
     * A new email is sent alone in UpdateEmailRequest, and the code is confirmed later through
     * confirmEmail.
     */
    override fun updateEmail(email: String): Completable = api.updateEmail(UpdateEmailRequest(email))

    /**
     * The return type is inferred from api.confirmEmail.
     */
    override fun confirmEmail(confirmationCode: String) =
        api.confirmEmail(ConfirmationEmailRequest(confirmationCode))


    /**
     * Social registration and social sign-in take the same SocialAuthRequest but use separate auth
     * calls, and both return a Token.
     */
    override fun socialRegister(request: SocialAuthRequest): Single<Token> =
        authApi.socialRegister(request)

    override fun socialSignIn(request: SocialAuthRequest): Single<Token> =
        authApi.socialSignIn(request)


    /**
     * One string field carries either a phone or an email; this method does not decide which one
     * it is.
     */
    override fun resetPassword(phoneOrEmail: String): Completable =
        authApi.resetPassword(ResetPasswordRequest(phoneOrEmail))

    /**
     * The feedback id goes beside the SupportFeedback body.
     */
    override fun sendSupportFeedback(feedbackId: String, feedback: SupportFeedback): Completable =
        api.sendSupportFeedback(feedbackId, feedback)

    override fun sendTicket(ticket: TicketRequest): Completable = ticketsApi.sendTicket(ticket)

    /**
     * The return type is inferred from walletApi.getGooglePayPaymentMethod.
     */
    override fun getGooglePayPaymentMethod(request: GooglePayRequest) =
        walletApi.getGooglePayPaymentMethod(request)

    override fun register(
        phone: String,
        code: String
    ): Completable = authApi.registration(RegisterRequest(phone))

    /**
     * Wraps the phone in SendCodeRequest for the verification call.
     */
    override fun phoneVerification(phone: String): Completable =
        authApi.phoneVerification(SendCodeRequest(phone))

    /**
     * The event body is always a PushEventRequest built with no arguments, so the uid is the only
     * value that changes between calls.
     */
    override fun pushViewed(uid: String): Completable =
        notificationsApi.pushViewed(uid, PushEventRequest())

    /**
     * newPassword fills both fields of ChangePasswordRequest, so the two values the request
     * carries always match.
     */
    override fun changePassword(newPassword: String): Completable =
        authApi.changePassword(ChangePasswordRequest(newPassword, newPassword))

    /**
     * The personal promo code is fetched from the wallet API with no arguments.
     */
    override fun getPersonalPromoCode(): Single<SelfPromoCode> =
        walletApi.getPersonalPromoCode()
}

/*
 * Implements RiderApi by forwarding each call to one of eight endpoint interfaces (addresses,
 * auth, notifications, chat, tickets, wallet, weather and a general Api) and returning the
 * resulting Single or Completable. Many methods first wrap their plain arguments, such as an
 * email, a gender, a promo code or a token, in a small request object. Nearly every result then
 * passes through one of two private extensions at the end of the class. Those extensions hand any
 * failure to a function produced by the injected JsonParser, so subscribers get that handler's
 * outcome instead of the raw error. The class keeps no mutable state: its only fields are the
 * injected collaborators, and it imposes no order on calls.
 */
package app.network3

import androidx.compose.runtime.internal.StabilityInferred
import app.error2.JsonParser
import app.network.errors.handleCompletable
import app.network.errors.handleSingle
import app.city2.City
import app.model.favorite.FavoriteGateway
import app.payment.GooglePayRequest
import app.payment.model.SignalQuality
import app.payment.model.SignalQualityProvider
import app.payments.AddCardResult
import app.payments.BindCardData
import app.payments.CardHolderRequest
import app.payments.CardRequest
import app.payments.CardStatus
import app.payments.PaymentMethodsResponse
import app.repository.RiderApi
import app.text.toUnixSeconds
import address.AddressDetails2
import address.AddressList
import address.GoogleAutocompleteAddressResponse
import address.RecentAddress
import auth3.LoginRequest
import auth3.Token
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import payment2.InviteStatisticsResponse
import wallet.PersonalPromocodeRequest
import payment2.PromocodeValidation
import app.promo2.PromoCode
import reasoncode.ReasonCodeMessage
import support.TicketRequest
import location.LocationRequest2
import java.util.Date
import ua.com.renritra.base.data.remote.rest.api.AddressesApi
import ua.com.renritra.base.data.remote.rest.api.Api
import ua.com.renritra.base.data.remote.rest.api.AuthApi
import ua.com.renritra.base.data.remote.rest.api.ChatApi
import ua.com.renritra.base.data.remote.rest.api.NotificationsApi
import ua.com.renritra.base.data.remote.rest.api.TicketsApi
import ua.com.renritra.base.data.remote.rest.api.WalletApi
import ua.com.renritra.base.data.remote.rest.api.WeatherApi
import ua.com.renritra.data.models.AddCardParamsRequest
import ua.com.renritra.data.remote.rest.request.AddFavoriteGatewayRequest
import ua.com.renritra.base.data.remote.rest.request.DonationRequest
import ua.com.renritra.data.remote.rest.request.UpdateFavoriteGatewayRequest
import ua.com.renritra.base.data.remote.rest.request.UserUpdateRequest
import ua.com.renritra.base.data.remote.rest.request.auth.AuthRequest
import ua.com.renritra.base.data.remote.rest.request.auth.ChangePasswordRequest
import ua.com.renritra.base.data.remote.rest.request.auth.RegisterRequest
import ua.com.renritra.data.remote.rest.request.auth.ResetPasswordRequest
import ua.com.renritra.base.data.remote.rest.request.auth.SendCodeRequest
import ua.com.renritra.base.data.remote.rest.request.chat.ChangeMessageListStatusRequest
import ua.com.renritra.base.data.remote.rest.request.chat.ChatMessageRequest
import ua.com.renritra.data.remote.rest.request.notifications.LogoutRequest
import ua.com.renritra.base.data.remote.rest.request.notifications.PushEventRequest
import ua.com.renritra.base.data.remote.rest.request.notifications.SubscribeNotificationsRequest
import ua.com.renritra.base.data.remote.rest.request.user.ConfirmationEmailRequest
import ua.com.renritra.base.data.remote.rest.request.user.UpdateBirthDateRequest
import ua.com.renritra.data.remote.rest.request.UpdateEmailRequest
import ua.com.renritra.base.data.remote.rest.request.user.UpdateGenderRequest
import ua.com.renritra.base.data.remote.rest.request.user.UserCityPreferencesRequest
import ua.com.renritra.base.data.remote.rest.request.user.UserDetailsRequest
import ua.com.renritra.base.data.remote.rest.request.user.UserPreferencesRequest
import ua.com.renritra.base.data.remote.rest.request.wallet.ApplyPromocodeRequest
import ua.com.renritra.base.data.remote.rest.request.wallet.PayDebtRequest
import ua.com.renritra.base.data.remote.rest.response.AddCardResponse
import ua.com.renritra.base.data.remote.rest.response.CitySettingsResponse
import ua.com.renritra.base.data.remote.rest.response.GetGooglePayPaymentMethodResponse
import ua.com.renritra.base.data.remote.rest.response.chat.ChatMessageListResponse
import ua.com.renritra.base.data.remote.rest.response.chat.HasUnreadMessagesResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserCityPreferencesResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserDetailsResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserPreferencesResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserRemote
import ua.com.renritra.base.data.remote.rest.response.weather.WeatherResponse

/**
 * All collaborators come in through an internal constructor, so only code in the same module can
 * build this gateway. errorHandler is read only by the two private error extensions, and
 * networkConnectionTypeProvider only by getBonuses.
 */
@StabilityInferred(parameters = 0)
class RestApiGateway internal constructor(
    private val errorHandler: JsonParser,
    private val api: Api,
    private val addressesApi: AddressesApi,
    private val authApi: AuthApi,
    private val notificationsApi: NotificationsApi,
    private val chatApi: ChatApi,
    private val ticketsApi: TicketsApi,
    private val walletApi: WalletApi,
    private val weatherApi: WeatherApi,
    private val networkConnectionTypeProvider: SignalQualityProvider
) : RiderApi {

    /**
     * Both identifiers are forwarded unchanged, and a failure is routed through handleSingleErrors
     * like the other Single calls.
     */
    override fun getAddressDetails(addressId: String, sessionId: String): Single<AddressDetails2> {
        return addressesApi.getAddressDetails(addressId, sessionId).handleSingleErrors()
    }

    /**
     * The value comes from networkConnectionTypeProvider rather than from any of the API
     * interfaces. Its Single is returned as is, without the handleSingleErrors step that the
     * network calls receive.
     */
    override fun getBonuses(): Single<SignalQuality> {
        return networkConnectionTypeProvider.getSignalQuality()
    }

    /**
     * Each field is sent as a plain-text request body before it is passed to authGateway. The two token
     * lifetimes are optional: when either is null, null is passed instead of an encoded value, so
     * the service decides how long the token lasts.
     */
    override fun signIn(authRequest: AuthRequest): Single<Token> {
        // Every auth field is sent as its own plain-text request body
        return authApi.authGateway(
            authRequest.username.toRequestBody(),
            authRequest.password.toString().toRequestBody(),
            authRequest.clientId.toString().toRequestBody(),
            authRequest.clientSecret.toString().toRequestBody(),
            authRequest.grantType.toRequestBody(),
            authRequest.accessTokenLifetimeSeconds?.let { it.toString().toRequestBody() },
            authRequest.refreshTokenLifetimeSeconds?.let { it.toString().toRequestBody() }
        ).handleSingleErrors()
    }

    /**
     * The LoginRequest is sent unchanged as one object, unlike signIn, which encodes each field as
     * a separate body.
     */
    override fun socialSignIn(request: LoginRequest): Single<Token> {
        return authApi.socialSignIn(request).handleSingleErrors()
    }

    /**
     * The same LoginRequest type as socialSignIn is used, but it goes to the registration endpoint
     * and likewise yields a Token.
     */
    override fun socialRegister(request: LoginRequest): Single<Token> {
        return authApi.socialRegister(request).handleSingleErrors()
    }

    override fun getFavoritesAddresses(): Single<List<FavoriteGateway>> {
        return api.getFavoritesAddresses().handleSingleErrors()
    }

    /**
     * Removing, adding and updating a favourite all return Completable, so a caller learns only
     * success or the handled error. Call getFavoritesAddresses again if the new list is needed.
     */
    override fun removeFavoriteAddressGateway(id: String): Completable {
        return api.removeFavoriteAddressGateway(id).handleCompletableErrors()
    }

    override fun addFavoriteAddress(request: AddFavoriteGatewayRequest): Completable {
        return api.addFavoriteAddress(request).handleCompletableErrors()
    }

    override fun updateFavoriteAddress(
        id: String,
        request: UpdateFavoriteGatewayRequest
    ): Completable {
        // id selects the favourite to change and request carries the new values. Both go to
        // api.updateFavoriteGateway.
        return api.updateFavoriteGateway(id, request).handleCompletableErrors()
    }

    override fun sendTicket(ticket: TicketRequest): Completable {
        return ticketsApi.sendTicket(ticket).handleCompletableErrors()
    }

    /**
     * The coordinates are required here and go to addressesApi, whereas getCities accepts null
     * coordinates and queries the general api.
     */
    override fun getUserCity(latitude: Double, longitude: Double): Single<List<City>> {
        return addressesApi.getUserCity(latitude, longitude).handleSingleErrors()
    }

    override fun getCities(latitude: Double?, longitude: Double?): Single<List<City>> {
        // Latitude and longitude are passed by name and may be null, so the list can be requested
        // without a position. Which cities come back in that case is decided by the service.
        return api.getCities(latitude = latitude, longitude = longitude).handleSingleErrors()
    }

    override fun getCitySettings(): Single<CitySettingsResponse> {
        return api.getCitySettings().handleSingleErrors()
    }

    override fun getUser(): Single<UserRemote> {
        // The signed-in user's record is fetched through api.me(), a separate endpoint from
        // getUserDetails.
        return api.me().handleSingleErrors()
    }

    override fun getUserDetails(): Single<UserDetailsResponse> {
        return api.getUserDetails().handleSingleErrors()
    }

    override fun updateUser(request: UserUpdateRequest): Completable {
        return api.updateUser(request).handleCompletableErrors()
    }

    override fun updateUserDetails(request: UserDetailsRequest): Completable {
        return api.updateUserDetails(request).handleCompletableErrors()
    }

    override fun getUserPreferences(): Single<UserPreferencesResponse> {
        return api.getUserPreferences().handleSingleErrors()
    }

    override fun getUserCityPreferences(userId: Int): Single<UserCityPreferencesResponse> {
        // userId is forwarded as is, and no check is made here that it matches the signed-in user.
        return api.getUserCityPreferences(userId).handleSingleErrors()
    }

    override fun updateUserPreferences(
        request: UserPreferencesRequest
    ): Single<UserPreferencesResponse> {
        return api.updateUserPreferences(request).handleSingleErrors()
    }

    override fun getCityPreferencesForUsers(
        cityId: Int,
        preferences: List<String>
    ): Single<UserCityPreferencesResponse> {
        // preferences is wrapped in a UserCityPreferencesRequest and sent with cityId to
        // api.updateUserCityPreferences. The call returns the city preferences the service
        // produces.
        return api.updateUserCityPreferences(cityId, UserCityPreferencesRequest(preferences))
            .handleSingleErrors()
    }

    override fun updateEmail(email: String): Completable {
        // The bare string is wrapped in UpdateEmailRequest, so the endpoint receives an object
        // body rather than a raw string. updateGender follows the same pattern.
        return api.updateEmail(UpdateEmailRequest(email)).handleCompletableErrors()
    }

    override fun updateGender(gender: String): Completable {
        return api.updateGender(UpdateGenderRequest(gender)).handleCompletableErrors()
    }

    override fun updateBirthDate(birthDate: Date): Completable {
        // The Date is converted with toUnixSeconds before sending, so the request carries a
        // seconds value rather than a Date. Any change to UpdateBirthDateRequest's field type has
        // to match this conversion.
        return api.updateBirthDate(UpdateBirthDateRequest(birthDate.toUnixSeconds()))
            .handleCompletableErrors()
    }

    override fun deleteRiderAccount(): Completable {
        // This takes no arguments, so nothing that identifies the account is added here.
        return api.deleteRiderAccount().handleCompletableErrors()
    }

    override fun getWeather(): Single<WeatherResponse> {
        return weatherApi.getWeather().handleSingleErrors()
    }

    override fun sendDonation(donationRequest: DonationRequest): Completable {
        // The DonationRequest is forwarded unchanged, and the caller gets completion or the
        // handled error.
        return api.sendDonation(donationRequest).handleCompletableErrors()
    }

    override fun registerUser(phone: String, code: String, referralCode: String?): Completable {
        // referralCode is nullable and goes unchanged into RegisterRequest alongside phone.
        return authApi.registration(RegisterRequest(phone, referralCode)).handleCompletableErrors()
    }

    override fun verifyPhone(phone: String): Completable {
        // phone is wrapped in SendCodeRequest, and the Completable finishes without a value once
        // phoneVerification succeeds.
        return authApi.phoneVerification(SendCodeRequest(phone)).handleCompletableErrors()
    }

    override fun resetPassword(token: String, phone: String, deviceName: String):
            Completable {
        // A SubscribeNotificationsRequest is built from token, phone and deviceName, in that
        // order, and submitted through notificationsApi.subscribeNotifications. All three are
        // Strings, so the order must match the request's constructor or the values will silently
        // land in the wrong fields.
        return notificationsApi.subscribeNotifications(
            SubscribeNotificationsRequest(
                token,
                phone,
                deviceName
            )
        ).handleCompletableErrors()
    }

    override fun leaveChat(token: String): Completable {
        // token is wrapped in LogoutRequest and passed to
        // notificationsApi.unsubscribeNotifications.
        return notificationsApi.unsubscribeNotifications(LogoutRequest(token))
            .handleCompletableErrors()
    }

    override fun removePromoCode(uid: String): Completable {
        // uid is sent together with a PushEventRequest built with no arguments, so every body
        // value is whatever that class defaults to.
        return notificationsApi.pushViewed(uid, PushEventRequest()).handleCompletableErrors()
    }

    override fun addCardEvrivel(param: CardRequest): Single<AddCardResult> {
        // The CardRequest is forwarded unchanged, and the AddCardResult comes back through
        // handleSingleErrors.
        return walletApi.addCardEvrivel(param).handleSingleErrors()
    }

    override fun cancelRide(promo: String): Completable {
        // promo is wrapped in ApplyPromocodeRequest and sent to walletApi.addPromoCode.
        return walletApi.addPromoCode(ApplyPromocodeRequest(promo)).handleCompletableErrors()
    }

    override fun resetPasswordOrEmail(phoneOrEmail: String): Completable {
        // A single string that may hold either a phone number or an email goes into
        // ResetPasswordRequest. This method does not check which kind it is.
        return authApi.resetPassword(ResetPasswordRequest(phoneOrEmail)).handleCompletableErrors()
    }

    override fun changePassword(newPassword: String): Completable {
        // newPassword fills both fields of ChangePasswordRequest, so the two values sent always
        // match and the caller supplies the password only once.
        return authApi.changePassword(ChangePasswordRequest(newPassword, newPassword))
            .handleCompletableErrors()
    }

    override fun getAddressListByQuery(
        query: String,
        sessionToken: Int,
        sessionId: String,
        province: String?
    ): Single<GoogleAutocompleteAddressResponse> {
        // sessionToken is an Int while sessionId is a String. Both are forwarded with the query
        // and the nullable province, in the interface's parameter order.
        return addressesApi.getAddressListByQuery(query, sessionToken, sessionId, province)
            .handleSingleErrors()
    }

    override fun getAddresses(
        latitude: Double,
        longitude: Double,
        sizePerTripType: Int
    ): Single<AddressList> {
        // sizePerTripType is forwarded as given. There is no bounds check here, so a zero or
        // negative value reaches the service unchanged.
        return addressesApi.getAddresses(latitude, longitude, sizePerTripType).handleSingleErrors()
    }

    override fun getRecentAddresses(size: Int): Single<RecentAddress> {
        // size is forwarded as given, with no bounds check in this method.
        return addressesApi.getRecentAddresses(size).handleSingleErrors()
    }

    override fun getPromoCodes(): Single<List<PromoCode>> {
        return walletApi.getPromoCodes().handleSingleErrors()
    }

    override fun getPaymentMethods(): Single<PaymentMethodsResponse> {
        return walletApi.getPaymentMethods().handleSingleErrors()
    }

    override fun getInviteStatistics(years: Int): Single<InviteStatisticsResponse> {
        // years is passed straight through to walletApi.getInviteStatistics.
        return walletApi.getInviteStatistics(years).handleSingleErrors()
    }

    override fun validatePromocode(promocode: String): Single<PromocodeValidation> {
        return walletApi.validatePromocode(promocode).handleSingleErrors()
    }

    override fun activatePromoCode(confirmationCode: String): Completable {
        // confirmationCode is wrapped in ConfirmationEmailRequest and sent to api.confirmEmail.
        return api.confirmEmail(ConfirmationEmailRequest(confirmationCode)).handleCompletableErrors()
    }

    override fun getReasonCode(id: Int): Single<ReasonCodeMessage> {
        return walletApi.getReasonCode(id).handleSingleErrors()
    }

    override fun getCardStatus(id: String): Single<CardStatus> {
        return walletApi.getCardStatus(id).handleSingleErrors()
    }

    override fun payDebt(paymentMethodId: String, total: Double, currency: String): Completable {
        // paymentMethodId, total and currency go into PayDebtRequest in that order. total is a
        // Double, so any rounding of the amount is left to the caller.
        return walletApi.payDebt(PayDebtRequest(paymentMethodId, total, currency))
            .handleCompletableErrors()
    }

    override fun getCardInfo(provider: String): Single<BindCardData> {
        // provider is wrapped in AddCardParamsRequest, and the walletApi.getBindCardData call
        // returns BindCardData.
        return walletApi.getBindCardData(AddCardParamsRequest(provider)).handleSingleErrors()
    }

    /**
     * Uses the same AddCardParamsRequest wrapper as getCardInfo, but calls getAddCardParams and
     * returns an AddCardResponse.
     */
    override fun initAddCard(provider: String): Single<AddCardResponse> {
        return walletApi.getAddCardParams(AddCardParamsRequest(provider)).handleSingleErrors()
    }

    override fun getGooglePayPaymentMethod(request: GooglePayRequest): Single<GetGooglePayPaymentMethodResponse> {
        return walletApi.getGooglePayPaymentMethod(request).handleSingleErrors()
    }

    override fun joinChat(paymentMethodId: String, name: String): Completable {
        // name is wrapped in CardHolderRequest and sent to walletApi.editPaymentMethod for the
        // payment method that paymentMethodId identifies.
        return walletApi.editPaymentMethod(
            paymentMethodId,
            CardHolderRequest(name)
        )
            .handleCompletableErrors()
    }

    override fun deleteChat(promocode: String): Completable {
        // promocode is wrapped in PersonalPromocodeRequest for walletApi.updatePersonalPromocode.
        return walletApi.updatePersonalPromocode(PersonalPromocodeRequest(promocode))
            .handleCompletableErrors()
    }

    override fun archiveChat(id: String): Completable {
        // id is passed unchanged to walletApi.removePaymentMethod.
        return walletApi.removePaymentMethod(id).handleCompletableErrors()
    }

    override fun createOrder(locationRequest: LocationRequest2): Completable {
        // The Completable from api.sendUserLocation is returned directly, with no
        // handleCompletableErrors step. Any error therefore reaches subscribers exactly as the
        // interface emits it.
        return api.sendUserLocation(locationRequest)
    }

    override fun createChat(orderUid: String, driverId: String): Completable {
        // The pair orderUid and driverId identifies a chat, and the same pair is passed first to
        // every chatApi call in this class.
        return chatApi.createChat(orderUid, driverId).handleCompletableErrors()
    }

    override fun sendChatMessage(
        orderUid: String,
        driverId: String,
        chatMessageRequest: ChatMessageRequest
    ): Completable {
        return chatApi.sendMessage(
            orderUid,
            driverId,
            chatMessageRequest
        )
            .handleCompletableErrors()
    }

    override fun updateMessagesStatus(
        orderUid: String,
        driverId: String,
        changeMessagesStatusRequest: ChangeMessageListStatusRequest
    ): Completable {
        // Named arguments keep orderUid and driverId from being swapped, which the compiler would
        // not catch because both are Strings.
        return chatApi.updateMessagesStatus(
            orderUid = orderUid,
            driverId = driverId,
            changeMessageListStatusRequest = changeMessagesStatusRequest
        ).handleCompletableErrors()
    }

    override fun getChatMessages(
        orderUid: String,
        driverId: String,
        page: Int,
        limit: Int
    ): Single<ChatMessageListResponse> {
        // page and limit are forwarded unchanged for paging through the chat's messages.
        return chatApi.getMessages(
            orderUid,
            driverId,
            page,
            limit
        ).handleSingleErrors()
    }

    override fun getHasUnreadMessages(
        orderUid: String,
        driverId: String
    ): Single<HasUnreadMessagesResponse> {
        // Only the chat's identifying pair is sent, and the response says whether unread messages
        // exist.
        return chatApi.hasUnreadMessages(
            orderUid,
            driverId
        ).handleSingleErrors()
    }

    private fun Completable.handleCompletableErrors(): Completable {
        // onErrorResumeNext replaces any upstream error with the Completable that
        // errorHandler.handleCompletable() returns for it. Subscribers therefore see that
        // handler's outcome rather than the raw exception, while a successful completion passes
        // through untouched.
        return this.onErrorResumeNext(errorHandler.handleCompletable())
    }

    private fun <T : Any> Single<T>.handleSingleErrors(): Single<T> {
        // This is the Single counterpart of handleCompletableErrors, and a success value passes
        // through unchanged. T is bounded by Any because an RxJava Single cannot emit null.
        return this.onErrorResumeNext(errorHandler.handleSingle())
    }
}

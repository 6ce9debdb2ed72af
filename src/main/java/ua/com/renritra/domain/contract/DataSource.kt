/*
 * Declares the app's data-layer contract: one DataSource interface that hands out nested section
 * interfaces, each grouping related reads and writes for settings, auth, user profile, payments,
 * promos, history, orders, locations, analytics, remote config, debug switches, maps and
 * addresses. Callers get a section through its accessor on DataSource, and every call goes through
 * that section. Asynchronous calls use RxJava: Single for one value, Completable for success or
 * error with no value, and Observable for streams of updates. Plain return types are read
 * synchronously. Many reads take a DataFetchingPolicy that defaults to SESSION_CACHE_OR_REMOTE,
 * and sections opt into DataClearable, SessionCacheClearable or DataStartable one by one.
 */
package ua.com.renritra.domain.contract

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.address.AddressDetailsResponse
import ua.com.renritra.domain.models.address.GoogleAutocompleteAddressResponse
import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.domain.models.auth.Token
import resource.DataWrapper
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.domain.models.events.PromoEventDetailed
import app.feedback.SupportFeedback
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.location.DriversLocationsResponse
import ua.com.renritra.domain.models.location.Location
import ua.com.renritra.domain.models.notification.EvrivelNotification
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.DriverFeedback
import ua.com.renritra.domain.models.order.LastUsedContact
import ua.com.renritra.domain.models.order.OrderDetails
import ua.com.renritra.domain.models.order.RideConditionDetails
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.models.order.active.TrafficEstimates
import ua.com.renritra.domain.models.order.archive.ArchiveMessage
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.domain.models.order.create.Product
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.models.payment.AddCardEvrivelRequest
import ua.com.renritra.domain.models.payment.AddCardEvrivelResponse
import ua.com.renritra.domain.models.payment.BindCardData
import ua.com.renritra.domain.models.payment.CardStatus
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse
import ua.com.renritra.domain.models.tickets.Ticket
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.models.wallet.GooglePayRemoteSettings
import ua.com.renritra.domain.models.wallet.SelfPromoCode
import ua.com.renritra.domain.models.wallet.gateway.PromoCode
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest

/**
 * Root entry point of the data layer. It extends all three lifecycle interfaces, while each
 * section picks only the ones it needs. For example, AppSection extends DataClearable alone and
 * FeedbackSection extends none, so a clear or start that reaches sections through these types
 * skips a section that lacks the interface.
 */
interface DataSource : DataClearable, SessionCacheClearable, DataStartable {
    fun appSection(): AppSection
    fun routeSection(): RouteSection
    fun authSection(): AuthSection
    fun userSection(): UserSection
    fun paymentSection(): PaymentSection
    fun promoSection(): PromoSection
    fun userDataSection(): UserDataSection
    fun historySection(): HistorySection
    fun notificationSection(): NotificationSection
    fun pushNotificationsSection(): PushNotificationsSection
    fun remoteConfigSection(): RemoteConfigSection
    fun analyticsSection(): AnalyticsSection
    fun firebaseAnalyticsSection(): FirebaseAnalyticsSection
    fun evrivelAnalyticsSection(): EvrivelAnalyticsSection
    fun productSection(): ProductSection
    fun orderSection(): OrderSection
    fun activeOrderSection(): ActiveOrderSection
    fun createOrderSection(): CreateOrderSection
    fun locationSection(): LocationSection
    fun driverLocationSection(): DriverLocationSection
    fun debugSection(): DebugSection
    fun feedbackSection(): FeedbackSection
    fun mapSection(): MapSection
    fun addressSection(): AddressSection

    /**
     * App-level preferences and counters, mostly synchronous getters paired with setters, mark
     * methods or increment methods. setBaseUrl is the only call here that returns a Completable,
     * while baseApiUrl is read as a plain property.
     */
    interface AppSection : DataClearable {
        val baseApiUrl: String
        fun setBaseUrl(url: String): Completable

        /**
         * The version is written through this setter and read back through the Int property below
         * it.
         */
        fun setLastUserAcquaintedVersionKey(version: Int)
        val lastUserAcquaintedVersionKey: Int

        /**
         * The shown flag has both a set and an unset call, so it can be reset after being marked.
         */
        fun isAvailableNotificationShown(): Boolean
        fun setAvailableNotificationShown()
        fun setAvailableNotificationNotShown()

        /**
         * The Long read here is written by saveMoneyHoldTime below.
         */
        val holdInfoShownLastTime: Long
        fun saveMoneyHoldTime(time: Long)

        /**
         * This section declares no setter for it; DebugSection declares setTimeToShowHoldInfo with
         * the same Long type.
         */
        val timeToShowHoldInfo: Long

        /**
         * Each counter pairs an increment call with an Int getter, and neither takes an amount, so
         * each increment adds a fixed step.
         */
        fun incrementOrderFlowOpen()
        fun getOrderFlowOpenTimes(): Int

        fun incrementOrderCancellations()
        fun getTotalCancellationsPerDay(): Int

        /**
         * Two separate flags, each with its own mark call and its own Boolean query.
         */
        fun wasRideSomeoneElseDisabled(): Boolean
        fun markRideSomeoneElseDisabled()
        fun markRideSomeoneElseNotificationAsShown()
        fun someoneElseNotificationWasShown(): Boolean

        fun isPoolNotificationShown(): Boolean
        fun setPoolNotificationShown()

        fun isCovidFreeNotificationShown(): Boolean
        fun setCovidFreeNotificationShown()

        fun shouldShowDebugMenu(): Boolean
    }

    /**
     * The start route point is offered both as a one-shot Single and as an Observable, each
     * wrapped in DataWrapper. onStartRoutePointUpdated accepts null, unlike the method of the same
     * name in CreateOrderSection, which takes a non-null Address.
     */
    interface RouteSection : DataClearable, SessionCacheClearable, DataStartable {
        fun getStartRoutePoint(): Single<DataWrapper<Address>>
        fun getStartRoutePointObservable(): Observable<DataWrapper<Address>>
        fun onStartRoutePointUpdated(address: Address?)
        /**
         * Turns a list of Location points into a single String result.
         */
        fun getRoutePoints(routePoints: List<Location>): Single<String>
    }

    /**
     * Authentication and account switching. Token storage has three entry points: saveToken,
     * saveTokenCorporate and saveTokenPersonal. getCurrentToken returns Token?, so callers must
     * handle the case with no token.
     */
    interface AuthSection : DataClearable {
        fun isAuthorized(): Boolean
        fun isCurrentCorporate(): Boolean
        fun socialRegister(token: String, provider: String, phone: String): Completable
        /**
         * The code parameter is nullable here but not in register.
         */
        fun socialSignIn(token: String, provider: String, code: String?): Completable
        fun phoneVerification(phone: String): Completable
        fun register(phone: String, code: String): Completable
        /**
         * The password is a CharSequence rather than a String, so callers can pass a mutable
         * buffer.
         */
        fun login(login: String, password: CharSequence, isCorporateLogin: Boolean): Completable
        fun saveToken(token: Token): Completable
        fun getCurrentToken(): Token?
        fun switchAccount(): Completable
        fun changePassword(newPassword: String): Completable
        fun resetPassword(phoneOrEmail: String): Completable
        /**
         * The dial code is exposed three ways: as a synchronous String, as an Observable and
         * through a setter.
         */
        fun getDialCode(): String
        fun getDialCodeObservable(): Observable<String>
        fun setDialCode(dialCode: String)
        fun saveTokenCorporate(token: Token): Completable
        fun saveTokenPersonal(token: Token): Completable
        fun canSwitchAccount(): Boolean
    }

    /**
     * User profile reads and updates. Profile changes return Completable, while getMeLocal returns
     * a non-null User synchronously.
     */
    interface UserSection : DataClearable, SessionCacheClearable {
        /**
         * By default the session cache is used before going to the remote. Pass another
         * DataFetchingPolicy to change that order.
         */
        fun getMe(dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<User>
        fun getMeLocal(): User
        fun updateName(name: String): Completable
        fun updateCity(city: City): Completable
        /**
         * Takes a phone and a code, the same pair that AuthSection.register takes.
         */
        fun updatePhone(phone: String, code: String): Completable
        fun updateEmail(email: String): Completable
        fun confirmEmail(confirmationCode: String): Completable
        /**
         * The city is available as a nullable cached value, an Observable wrapped in DataWrapper,
         * a synchronous Int id and a Single Int id.
         */
        fun getCachedCity(): City?
        fun getUserCityObservable(): Observable<DataWrapper<City>>
        fun getUserCityIdValue(): Int
        fun getUserCityId(): Single<Int>
        fun setLocale(locale: String): Completable
        fun clearUserCache()
    }

    /**
     * Payment methods, balance, cards and promo codes. Reads that can come from cache take a
     * DataFetchingPolicy that defaults to SESSION_CACHE_OR_REMOTE, and card and debt changes
     * return Completable.
     */
    interface PaymentSection : DataClearable, SessionCacheClearable {
        fun getPaymentMethods(dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<PaymentMethodsResponse>
        fun getGooglePayPaymentMethod(request: GooglePayRequest): Single<String>
        fun googlePayEnabled(): Boolean
        fun setCorporatePaymentMethod()
        /**
         * The session's last payment can be read, set or cleared by passing null.
         * getRealLastPaymentMethod is a separate nullable read.
         */
        fun getSessionLastPayment(): PaymentMethod?
        fun setSessionLastPayment(method: PaymentMethod?)
        fun getRealLastPaymentMethod(): PaymentMethod?
        fun getBalance(dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<Double>
        fun removePaymentCard(cardId: String): Completable
        fun editPaymentCard(paymentMethodId: String, name: String): Completable
        fun getAddCardParams(provider: String): Single<String>
        fun getBindCardData(provider: String): Single<BindCardData>
        fun getWfpUrl(): Single<String>
        /**
         * The debt is a Double, the same type that getBalance returns.
         */
        fun payDebt(paymentMethodId: String, debt: Double): Completable
        fun getUnusedPromoCodeCountObservable(): Observable<DataWrapper<Int>>
        fun getCardStatus(id: String): Single<CardStatus>
        /**
         * Returns the list synchronously, with no fetching policy.
         */
        fun getCachedPayments(): List<PaymentMethod>
        fun getReasonCode(reasonCode: Int): Single<String>
        fun getPersonalPromoCode(): Single<SelfPromoCode>
        fun getPromoCodes(): Single<List<PromoCode>>
        fun addPromoCode(promo: String): Completable
        fun addCardEvrivel(request: AddCardEvrivelRequest): Single<AddCardEvrivelResponse>
        /**
         * Setter for the flag that googlePayEnabled reads synchronously.
         */
        fun updateGooglePayEnabled(enabled: Boolean)
    }

    /**
     * Promo events and messages. markAsRead takes a list of ids, so several promos are marked in
     * one Completable.
     */
    interface PromoSection : DataClearable, SessionCacheClearable {
        fun getPromoEventList(dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<List<PromoEvent>>
        fun getUnreadPromoEventsCount(): Single<Int>
        fun markAsRead(promoIds: List<String>): Completable
        fun getPromoEventDetails(promoId: String): Single<PromoEventDetailed>
        fun getArchiveMessages(): Single<List<ArchiveMessage>>
        fun getPromoMessages(): Single<List<ArchiveMessage>>
    }

    /**
     * Favourite addresses, city lists, country data and support tickets.
     */
    interface UserDataSection : DataClearable, SessionCacheClearable {
        fun getFavoritesAddresses(dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<List<FavoriteAddress>>
        fun addFavoriteAddress(favoriteAddress: FavoriteAddress): Completable
        fun removeFavorite(id: String): Completable
        fun getCountryCodesList(): Single<List<DialCode>>
        fun getCityList(dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<List<City>>
        /**
         * The parameter is named fetchPolicy, not dataFetchingPolicy as in the other methods, so a
         * named-argument call must use that name.
         */
        fun getAllCitiesList(fetchPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<List<City>>
        /**
         * Synchronous read of the list that getAllCitiesList returns asynchronously.
         */
        fun getAllCitiesListCache(): List<City>
        fun getCountryInfo(): CountryInfo
        fun sendTicket(ticket: Ticket): Completable
    }

    /**
     * Paged order history with a local cache. hasMoreItems and isDataLoadedObservable report
     * paging and loading state next to the page reads.
     */
    interface HistorySection : DataClearable, SessionCacheClearable {
        fun getCompletedOrders(): Int
        fun hasMoreItems(): Boolean
        fun isDataLoadedObservable(): Observable<Boolean>
        /**
         * The defaults read the defPageSize property of the same section at call time.
         * getHistoryOrders() therefore equals getHistoryOrders(1, defPageSize,
         * SESSION_CACHE_OR_REMOTE), so pages are numbered from 1.
         */
        fun getHistoryOrders(
            page: Int = 1,
            itemCountMax: Int = defPageSize,
            dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE
        ): Single<List<HistoryOrder>>

        val defPageSize: Int
        fun isValidHistory(): Boolean
        /**
         * Removes one order from the cache by uid, while clearHistoryCache drops the whole cache.
         */
        fun removeOrderFromCacheByUid(orderUid: String)
        fun getHistoryCache(): List<HistoryOrder>
        fun clearHistoryCache()
        fun ridesSomeoneElseEnabled(): Boolean
        fun setLastCompletedTripOrderUid(orderUid: String)
        fun wasAppRated(): Boolean
        fun setAppRated()
        fun getLastCompletedTripOrderUid(): String?
    }

    /**
     * Tracks and changes the user's active orders. Single reads sit next to Observable streams for
     * order state, and startActiveOrderObserverOnOrderCreated and stopActiveOrdersObservers start
     * and stop that observation.
     */
    interface ActiveOrderSection : DataClearable, DataStartable {
        fun getActiveOrders(dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<List<ActiveOrder>>
        fun getAllActiveOrdersStateObservable(): Observable<ActiveOrder>
        /**
         * The Observable itself is nullable, so callers must check for null before subscribing.
         */
        fun getActiveOrderStateObservable(orderUid: String): Observable<ActiveOrder>?
        fun getOrderState(orderUid: String): Single<ActiveOrder>
        fun updateOrderStateByOrderUid(orderUid: String)
        fun getOrder(orderUid: String): Single<ActiveOrder>
        fun startActiveOrderObserverOnOrderCreated(activeOrder: ActiveOrder)
        fun stopActiveOrdersObservers()
        /**
         * The comment defaults to an empty string when omitted.
         */
        fun cancelOrder(activeOrder: ActiveOrder, clientCancelReason: String, comment: String = ""): Single<CancelOrderResult>
        fun getOrderTraffic(orderUid: String, dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<DataWrapper<TrafficEstimates>>
        /**
         * Same inputs as editActiveOrderWithFillData, but returns the gateway OrderDetailsResponse
         * instead of an ActiveOrder. Null payment or cost arguments are allowed.
         */
        fun editOrder(orderUid: String, paymentMethodId: String?, extraCost: Float?): Single<OrderDetailsResponse>
        fun editActiveOrderWithFillData(orderUid: String, paymentMethodId: String?, extraCost: Float?): Single<ActiveOrder>
        fun getSharedOrderState(orderUid: String): Single<ActiveOrder>
        fun getOrderNotifications(orderUid: String): Single<List<ArchiveMessage>>
        /**
         * extraCost is an Int here but a nullable Float in editOrder.
         */
        fun recreateOrderWithNewPrice(orderUid: String, extraCost: Int): Completable
        fun recreateOrderWithNewPaymentMethod(orderUid: String, paymentMethodId: String): Completable
        /**
         * Synchronous and nullable, unlike getCachedActiveOrder, which returns a Single.
         */
        fun getLocalActiveOrder(orderUid: String): ActiveOrder?
        fun getCachedActiveOrder(orderUid: String): Single<ActiveOrder>
        fun processingOrder(orderId: String): Completable
    }

    /**
     * Notifications list plus a Boolean Observable, with storage for the uid of the last shown
     * rate notification.
     */
    interface NotificationSection : DataClearable, SessionCacheClearable, DataStartable {
        val notificationsObservable: Observable<Boolean>
        fun getNotificationsList(): Single<List<EvrivelNotification>>
        fun saveLastShowedRateNotificationOrderUid(orderUid: String)
        fun getLastShowedRateNotificationOrderUid(): String?
        fun notifyCCUpdate()
    }

    /**
     * Post-trip actions: reports, driver feedback, tips, order details and history removal.
     */
    interface OrderSection : DataClearable, SessionCacheClearable {
        fun sendOrderReport(orderUid: String, email: String): Completable
        fun getDriverFeedbacks(driverUid: String): Single<List<DriverFeedback>>

        fun sendTips(orderUid: String, tipsAmount: Int, paymentId: String): Completable
        fun sendDriverFeedback(orderUid: String, rate: Int, comment: String, clientName: String): Completable

        fun getOrderDetails(uid: String): Single<OrderDetails>
        fun removeOrderFromHistory(orderUid: String): Completable
        fun reportAccident(orderUid: String): Completable
        /**
         * The policy comes first, so a call that sets only the limit needs a named argument, e.g.
         * getLastOrderContacts(limit = 10). Otherwise at most 5 is passed.
         */
        fun getLastOrderContacts(dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE, limit: Int = 5): Single<List<LastUsedContact>>
    }

    /**
     * Push-notification device registration and subscription state. Network-style calls return
     * Completable, while the subscription flag is read and set synchronously.
     */
    interface PushNotificationsSection : DataClearable {
        fun registerDevice(token: String, phone: String): Completable
        fun logout(): Completable
        fun clearToken(): Completable
        fun isUserSubscribed(): Boolean
        fun pushViewed(uid: String): Completable
        fun setUserSubscribed(userSubscribed: Boolean)
    }

    /**
     * Remote-config values, mostly synchronous getter and setter pairs. Several getters have no
     * setter in this section, such as getDispatchingPhoneNumber, isInnAppUpdateEnabled,
     * getDelayConditionSeconds and getConfigPaymentSystem.
     */
    interface RemoteConfigSection : DataClearable {
        fun conditionerNotificationChance(): Int
        fun conditionerShowingEnabled(): Boolean
        fun getDelayConditionSeconds(): Int
        /**
         * Nullable, so callers must handle a missing Google Pay config.
         */
        fun getGooglePayRemoteConfig(): GooglePayRemoteSettings?
        fun getDispatchingPhoneNumber(): String
        fun isInnAppUpdateEnabled(): Boolean
        fun isUnnamedRoadsEnabled(): Boolean
        fun isSupportByViberEnabled(): Boolean
        fun isSupportByTelegramEnabled(): Boolean
        fun isSupportByFacebookEnabled(): Boolean
        fun setUseAddAddressTicket(use: Boolean)
        fun useTicketAddAddress(): Boolean
        /**
         * Setter for the value useTicketSolnoLio reads.
         */
        fun setTicketSolnoLio(use: Boolean)
        fun useTicketSolnoLio(): Boolean
        fun setConditionerNotificationChancePercent(chance: Int)
        fun setConditionerNotificationDelay(delay: Int)
        fun setMasterCardSound(enabled: Boolean)
        fun isMasterCardSoundEnabled(): Boolean
        fun isAutoOpenActiveOrderEnabled(): Boolean
        fun setAutoOpenActiveOrder(enabled: Boolean)
        fun setUnnamedRoadsEnabled(enabled: Boolean)
        fun areRideConditionsEnabled(): Boolean
        fun setRideConditionsEnabled(enabled: Boolean)
        fun canCreateCashOrderForOther(): Boolean
        fun setCanCreateCashOrderForOther(enable: Boolean)
        fun setHolidayAsset(asset: String)
        fun getHolidayAsset(): String
        /**
         * getPaymentSystem and getConfigPaymentSystem are separate reads.
         */
        fun setPaymentSystem(paymentSystem: String)
        fun getPaymentSystem(): String
        fun getConfigPaymentSystem(): String
        /** The card-binding provider setting that getConfigPaymentSystem reads. */
        fun setPaymentProvider(provider: String)
        /** Whether an added card is remembered; setRememberCardFlag takes "true" or "false". */
        fun isRememberCardEnabled(): Boolean
        fun setRememberCardFlag(flag: String)
        fun setBusinessNotificationShowFrequency(frequency: Int)
        fun getBusinessNotificationShowFrequency(): Int
        fun setSupportByViberEnabled(enabled: Boolean)
        fun setSupportByTelegramEnabled(enabled: Boolean)
        fun setSupportByFacebookEnabled(enabled: Boolean)

    }

    /**
     * Analytics events. Every call returns a Completable except firstLaunchEvent, which returns
     * nothing.
     */
    interface AnalyticsSection : DataClearable {
        fun searchCanceledEvent(): Completable
        fun priceChangedEvent(amount: Double): Completable
        fun arrivalSelectedEvent(event: String, source: String, type: String): Completable
        fun minimizeOrderEvent(orderState: String): Completable
        fun driverFoundEvent(order: ActiveOrder): Completable
        fun orderCancelledEvent(order: ActiveOrder, reason: String): Completable
        fun createOrderEvent(order: CreateOrderParams): Completable
        fun actionDeepLink(clientId: String): Completable
        fun firstLaunchEvent()
        fun signEvent(event: String): Completable
    }

    /**
     * Fire-and-forget event tracking. No call returns a value, and trackEventParams takes
     * arbitrary values keyed by String.
     */
    interface EvrivelAnalyticsSection : DataClearable {
        fun trackEvent(event: String)
        fun trackEventParams(event: String, params: Map<String, Any>)
        fun trackCreateOrderEvent(paymentId: String)
        fun trackSuccessEnterEvent()
        fun clearTrackEnterEvent()
    }

    /**
     * The trace handle is typed Any, so stopTrace gets no compile-time check on what it is passed.
     */
    interface FirebaseAnalyticsSection : DataClearable {
        fun startTrace(event: String): Any
        fun stopTrace(trace: Any)
    }

    /**
     * Product list access, offered as a Single, an Observable and a synchronous cache, plus
     * feature flags. isPromoEnabled is asynchronous, while the other flags are plain Boolean
     * reads.
     */
    interface ProductSection : DataClearable {
        fun getProductList(dataFetchingPolicy: DataFetchingPolicy = DataFetchingPolicy.SESSION_CACHE_OR_REMOTE): Single<List<Product>>
        fun getProductsObservable(): Observable<List<Product>>
        fun isDataLoadedObservable(): Observable<Boolean>
        fun getCachedProducts(): List<Product>
        fun getLastUsedProduct(): String
        fun isTaximeterEnabled(): Boolean
        fun isUwalletEnabled(): Boolean
        fun isPromoEnabled(): Single<Boolean>
        fun minRidesSomeoneElse(): Int
    }

    /**
     * State for building a new order. The route is pushed through updateRoutePointsChanges, which
     * accepts null, and is observed through routePointsObservable as DataWrapper of a nullable
     * Route. clearRoute resets that route.
     */
    interface CreateOrderSection : DataClearable, SessionCacheClearable {
        fun updateRoutePointsChanges(route: Route?)
        fun onStartRoutePointUpdated(start: Address)
        val routePointsObservable: Observable<DataWrapper<Route?>>
        /**
         * Unlike most reads in this contract, this one has no default policy, so callers must pass
         * one.
         */
        fun getRideConditions(dataFetchingPolicy: DataFetchingPolicy): Single<List<RideConditionDetails>>
        fun clearRoute()
        /**
         * lastParams is nullable, so callers may omit the previous parameters.
         */
        fun getFareEstimates(order: OrderCostParams, lastParams: OrderCostParams?): Single<FareEstimatesResponse>
        fun hasRideConditions(): Boolean
        val poolSelectedObservable: Observable<Boolean>
        fun setPoolSelectedObservable(poolSelected: Boolean)
        fun createOrder(order: CreateOrderParams): Single<ActiveOrder>
    }

    /**
     * Shared UI and location state. Each value pairs an update call with an Observable, and some
     * also expose their latest value as a nullable property.
     */
    interface LocationSection : DataClearable, SessionCacheClearable, DataStartable {
        val lastAddressObservable: Observable<Address>
        fun onLastAddressUpdated(address: Address)
        val lastAddress: Address?

        val lastCurrentUserAddressObservable: Observable<Address>
        fun onLastCurrentUserAddressUpdated(address: Address)
        val lastUserAddress: Address?

        val homeMapStateObservable: Observable<Int>
        fun onHomeMapStateUpdated(state: Int)

        val mapBottomPaddingObservable: Observable<Int>
        fun onMapBottomPaddingUpdated(padding: Int)

        val locationsUpdatesObservable: Observable<Location>
        fun onUserLocationChanged(newLocation: Location)
        val lastUserLocation: Location?

        fun onCreateOrderStateUpdated(state: Int)
        val createOrderStateObservable: Observable<Int>
    }

    /**
     * Driver positions and routes for active orders, with calls to stop one order's subscription
     * or all of them.
     */
    interface DriverLocationSection : DataClearable, SessionCacheClearable {
        fun clearAllSubscriptions()
        fun stopActiveOrderSubscription(orderUid: String)
        fun getDriverLocation(orderUid: String): Single<DriverLocation>
        fun getDriverLocationObservable(orderUid: String, isAccepted: Boolean): Observable<ActiveOrderDriverRoute>
        fun getDriverRoute(orderId: String): Single<ActiveOrderDriverRoute>
        fun getDriversLocations(lat: Double, lng: Double): Single<DriversLocationsResponse>
        /**
         * isAccepted defaults to false when omitted.
         */
        fun onDriverLocationChanged(orderUid: String, driverRoute: ActiveOrderDriverRoute, isAccepted: Boolean = false)
        fun onActiveOrderStatusChanged(orderId: String, isAccepted: Boolean)
    }

    /**
     * Debug overrides for Google Pay config, product name mapping, the Econom car type and the
     * hold-info time.
     */
    interface DebugSection : DataClearable {
        fun getGooglePayRemoteConfig(): String
        fun setGooglePayConfig(config: String)
        fun mapProductsToLowerCase(): Boolean
        fun setMapProductsToLowerCase(map: Boolean)
        fun addEconomCarType(): Completable
        fun removeEconomCarType(): Completable
        fun isEconomCarTypeAdded(): Boolean
        fun setTimeToShowHoldInfo(time: Long)
    }

    /**
     * Extends none of the lifecycle interfaces, so clearing through DataClearable does not reach
     * it.
     */
    interface FeedbackSection {
        fun sendFeedback(feedbackId: String, feedback: SupportFeedback): Completable
        /**
         * Returns a kotlin.Pair whose first value is a nullable feedback id and whose second is a
         * Long.
         */
        fun getLastFeedbackIdWithTime(): Pair<String?, Long>
        /**
         * Accepts null, which allows the stored id to be cleared.
         */
        fun setLastFeedbackId(feedbackId: String?)
    }

    /**
     * Address autocomplete search and address details, plus generateNewSessionId.
     */
    interface AddressSection : DataClearable {
        fun getAddressesListByQuery(query: String, limit: Int): Single<GoogleAutocompleteAddressResponse>
        fun getAddressDetails(addressId: String): Single<AddressDetailsResponse>
        fun generateNewSessionId()
    }

    /**
     * Reverse lookups from coordinates to a city or addresses, plus an invalid-city flag. The flag
     * is set, cleared and queried by three separate calls.
     */
    interface MapSection : DataClearable {
        fun getUserCity(lat: Double, lng: Double): Single<City>
        fun getAddresses(lat: Double, lng: Double): Single<List<Address>>
        fun setInvalidCity()
        fun clearInvalidCityStored()
        fun isInvalidCityStored(): Boolean
        /**
         * EvrivelAnalyticsSection declares a method with the same name.
         */
        fun clearTrackEnterEvent()
    }
}

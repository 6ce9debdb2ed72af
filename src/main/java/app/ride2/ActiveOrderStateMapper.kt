/*
 * Turns a ride-hailing active order into the screen state for the order sheet: an ordered list of
 * card types, button styles, the mapped driver and vehicle, and experiment groups.
 * observeUiActiveOrder takes one of two paths. A new shared order is built at once from the order
 * alone, with a short three-card list. Any other order first loads the local user and gets the
 * full card list. Each emitted state then passes through onNewOrder, which compares it with the
 * previous state held in currentOrder to play a sound and set needsJumpUpdate, and then replaces
 * currentOrder.
 */
package app.ride2

import app.city2.User
import androidx.compose.runtime.internal.StabilityInferred
import growth.analytics.DriverSearchStatusVideoGroupProvider
import io.reactivex.rxjava3.core.Single
import app.mapper.LocationDtoMapper
import app.mapper.VehicleMapper
import app.ride.support.hasAdditionalConditions
import app.ride.support.hasAssignedDriver
import app.ride.support.hasRoute
import app.ride.support.isArrived
import app.ride.support.isCancelledByUnknownReason
import app.ride.support.isDeliveryCar
import app.ride.support.isEvacuationCar
import app.ride.support.isPaymentFailureCancel
import app.ride.support.isRecreated
import app.ride.support.isRunning
import app.ride.support.isSharedTrip
import app.phone.PhoneNormalizer
import app.user.sections.LocalUserProvider
import app.payment.model.AppRepository.AppSettingsRepository
import app.payment.model.AppRepository.RiderRepository
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import app.ui.widget.ButtonState
import app.order.ui.ActiveOrderState
import app.order.ui.OrderCardType

@StabilityInferred(0)
class ActiveOrderStateMapper(
    private val getMeLocalOnlyUseCase: LocalUserProvider,
    private val playCarFoundNotificationSoundUseCase: OrderSoundPlayer,
    private val userSection: RiderRepository,
    private val remoteConfigSection: AppSettingsRepository,
    private val getDriverSearchStatusVideoGroupUseCase: DriverSearchStatusVideoGroupProvider
) {
    /**
     * Last state passed to onNewOrder, null until the first success; it is the baseline for both
     * the sound player and needsJumpUpdate, and it is kept across calls on the same mapper
     * instance.
     */
    private var currentOrder: ActiveOrderState? = null

    fun observeUiActiveOrder(param: Param): Single<ActiveOrderState> {
        // The side effect runs only on success, so a failed user lookup leaves currentOrder
        // unchanged and the next state is compared with the last one that was emitted.
        return getUiActiveOrder(param).doOnSuccess { onNewOrder(it) }
    }

    private fun onNewOrder(newOrder: ActiveOrderState) {
        // These three lines must stay in this order: the sound player and needsJumpUpdate both
        // need currentOrder to still hold the previous state, and assigning it first would make
        // each compare the new state with itself.
        playCarFoundNotificationSoundUseCase.playOrderSound(OrderSoundPlayer.Param(newOrder, currentOrder))
        newOrder.needsJumpUpdate = needsJumpUpdate(newOrder, currentOrder)
        currentOrder = newOrder
    }

    private fun getUiActiveOrder(param: Param): Single<ActiveOrderState> {
        return when {
            // A new shared order skips the user lookup, so its state has no user, searchStarted is
            // false and uiData uses DEFAULT groups; the experiment values in Param are ignored on
            // this path.
            param.isNewSharedOrder -> getUiActiveOrderFromCache(param)
            else -> getUiActiveOrderFromUser(param)
        }
    }

    private fun getUiActiveOrderFromUser(param: Param): Single<ActiveOrderState> {
        return getMeLocalOnlyUseCase.getLocalUsers()
            .map { buildUiActiveOrder(param, it) }
    }

    private fun getUiActiveOrderFromCache(param: Param): Single<ActiveOrderState> {
        // The short list always has exactly three entries: the empty card, one status card and the
        // route points card.
        val cachedItems = buildShortCardList(param.activeOrder)
        val cachedUiData = createOrderState(param.activeOrder)

        val driver = param.activeOrder.driver?.let { LocationDtoMapper().map(it) }
        val vehicle = param.activeOrder.vehicle?.let { VehicleMapper().map(it) }
        return Single.just(
            ActiveOrderState(
                items = cachedItems,
                order = param.activeOrder,
                driver = driver,
                vehicle = vehicle,
                uiData = cachedUiData,
                searchStarted = false,
            )
        )
    }

    private fun buildUiActiveOrder(
        param: Param,
        user: User
    ): ActiveOrderState {
        val activeOrder = param.activeOrder
        val items = buildFullCardList(activeOrder, user)
        // Passes every experiment group and the search phase from Param, where the cache path
        // falls back to DEFAULT for each group and null for the phase.
        val orderData = createOrderState(
            param.activeOrder,
            param.driverSearchStatusLoaderGroup,
            param.driverSearchStatusProgressBarGroup,
            param.driverSearchStatusVideoGroup,
            param.lookingDriverGrowthTestState,
            param.cancelBtnGroup
        )
        // Read from the rider repository each time a state is mapped, unlike the cache path, which
        // always sets false.
        val searchStarted = userSection.isSearchStarted
        val driver = param.activeOrder.driver?.let { LocationDtoMapper().map(it) }
        val vehicle = param.activeOrder.vehicle?.let { VehicleMapper().map(it) }
        return ActiveOrderState(
            items = items,
            order = activeOrder,
            driver = driver,
            vehicle = vehicle,
            uiData = orderData,
            searchStarted = searchStarted,
            user = user,
        )
    }

    private fun createOrderState(
        order: RideHailingActiveOrder,
        driverSearchStatusLoaderGroup: DriverSearchStatusLoaderGroup = DriverSearchStatusLoaderGroup.DEFAULT,
        driverSearchStatusProgressBarGroup: DriverSearchStatusProgressBarGroup = DriverSearchStatusProgressBarGroup.DEFAULT,
        driverSearchStatusVideoGroup: DriverSearchStatusVideoGroup = DriverSearchStatusVideoGroup.DEFAULT,
        lookingDriverGrowthTestState: ActiveOrderState.DriverSearchPhase? = null,
        cancelBtnGroup: CancelBtnGroup = CancelBtnGroup.DEFAULT
    ): ActiveOrderState.UiData {
        // Each entry comes from one order check, but the payment and edit-price entries are
        // ButtonState styles resolved from the cancel reason and car type rather than plain flags.
        val showLocationButton = order.isAcceptedOrArrived()
        val showTripButton = order.isRunningWithStops()
        val showPaymentButton = resolveInsufficientFundsStyle(order)
        val showEditPriceButton = resolvePaymentStyle(order)
        val showChatButton = order.hasUnreadMessages
        val showSosButton = order.isRunning()
        return ActiveOrderState.UiData(
            showLocationButton,
            showTripButton,
            showPaymentButton,
            showEditPriceButton,
            showSosButton,
            showChatButton,
            driverSearchStatusLoaderGroup,
            driverSearchStatusProgressBarGroup,
            driverSearchStatusVideoGroup,
            lookingDriverGrowthTestState,
            cancelBtnGroup,
        )
    }

    /**
     * Returns true on the first state, when the card at index 1 or 2 differs, when driver uid,
     * payment method or total cost changes, or when the order has just started running. Indices 1
     * and 2 always exist, because the short list has three entries and the full list at least
     * four. Example: going from the cached [EMPTY, LOOKING_DRIVER, ROUTES_POINTS] to a full list
     * for the same rider with no route change puts PAYMENT_INFO_ONLY_CARD at index 2, so the check
     * returns true.
     */
    private fun needsJumpUpdate(current: ActiveOrderState, backup: ActiveOrderState?): Boolean {
        if (backup == null) return true

        // A new status card at index 1 (say, the search ends in an error card) is a change too.
        if (current.items[1] != backup.items[1]) return true

        val curItem = current.items[2]
        val backItem = backup.items[2]
        if (curItem != backItem) {
            return true
        }

        val curOrder = current.order
        val backOrder = backup.order

        if (curOrder?.driver?.uid != backOrder?.driver?.uid) return true
        if (curOrder?.paymentMethodId != backOrder?.paymentMethodId) return true
        if (curOrder?.cost?.totalCost != backOrder?.cost?.totalCost) return true
        // Only a transition counts: running now and not before gives true, while running in both
        // states gives false.
        return curOrder?.isRunning() == true && backOrder?.isRunning() != true
    }

    private fun buildShortCardList(activeOrder: RideHailingActiveOrder): List<OrderCardType> {
        fun ArrayList<OrderCardType>.addLookingDriverCard() {
            // The video group is read from the provider on every build, not from Param, so the
            // card choice and uiData's video group come from different sources.
            val cardType = if (getDriverSearchStatusVideoGroupUseCase.resolve() == DriverSearchStatusVideoGroup.B) {
                OrderCardType.LOOKING_DRIVER_CARD_VIDEO
            } else {
                OrderCardType.LOOKING_DRIVER_CARD
            }
            add(cardType)
        }

        return ArrayList<OrderCardType>().apply {
            add(OrderCardType.EMPTY_CARD)
            // The first matching case wins: payment-failure cancel, then unknown-reason cancel,
            // then assigned driver, else the searching card. Exactly one status card always sits
            // at index 1.
            when {
                activeOrder.isPaymentFailureCancel() -> add(OrderCardType.ERROR_PAYMENT_CARD)
                activeOrder.isCancelledByUnknownReason() -> add(OrderCardType.ERROR_CARD)
                activeOrder.hasAssignedDriver() -> add(OrderCardType.DRIVER_INFO_CARD)
                else -> addLookingDriverCard()
            }
            add(OrderCardType.ROUTES_POINTS_INFO_CARD)
        }
    }

    private fun buildFullCardList(
        activeOrder: RideHailingActiveOrder,
        user: User
    ): List<OrderCardType> {
        fun ArrayList<OrderCardType>.addLookingDriverCard() {
            val cardType = if (getDriverSearchStatusVideoGroupUseCase.resolve() == DriverSearchStatusVideoGroup.B) {
                OrderCardType.LOOKING_DRIVER_CARD_VIDEO
            } else {
                OrderCardType.LOOKING_DRIVER_CARD
            }
            add(cardType)
        }
        if (activeOrder.isRecreated()) {
            throw RuntimeException("Handle me! There is no items for recreate status!")
        }
        return ArrayList<OrderCardType>().apply {
            add(OrderCardType.EMPTY_CARD)
            when {
                activeOrder.isPaymentFailureCancel() -> add(OrderCardType.ERROR_PAYMENT_CARD)
                activeOrder.isCancelledByUnknownReason() -> add(OrderCardType.ERROR_CARD)
                activeOrder.hasAssignedDriver() -> add(OrderCardType.DRIVER_INFO_CARD)
                else -> addLookingDriverCard()
            }

            // Optional cards here shift every later index, so index 2 holds the route change,
            // rider info or payment card, depending on the order.
            if (shouldShowRouteChange(activeOrder)) add(OrderCardType.ROUTE_CHANGE_CARD)

            // Compares normalized phones of the first rider and the user; an order with no riders
            // passes null to the normalizer on its side.
            val isRiderSame = isSameRider(user, activeOrder)
            if (!isRiderSame) add(OrderCardType.RIDER_INFO_CARD)

            // Exactly one payment card is always added. The edit variant appears only for a
            // payment-failure cancel on a non-delivery car.
            add(
                if (activeOrder.isPaymentFailureCancel() && !activeOrder.isDeliveryCar()) {
                    OrderCardType.PAYMENT_INFO_WITH_EDIT_BUTTONS_CARD
                } else {
                    OrderCardType.PAYMENT_INFO_ONLY_CARD
                }
            )

            // The trailing cards are independent of each other. Each is added only when its order
            // data is present.
            if (activeOrder.delivery != null) add(OrderCardType.DELIVERY_INFO_CARD)
            add(OrderCardType.ROUTES_POINTS_INFO_CARD)
            if (activeOrder.estimates != null) add(OrderCardType.ROUTE_STATE_INFO_CARD)
            if (activeOrder.hasAssignedDriver() && !activeOrder.isSharedTrip()) add(OrderCardType.NOTIFICATIONS_CARD)
            if (activeOrder.hasRoute()) add(OrderCardType.COMMENT_FOR_DRIVER_CARD)
            if (activeOrder.hasAdditionalConditions()) add(OrderCardType.ADDITIONAL_SERVICES_CARD)
        }
    }

    private fun isSameRider(
        user: User,
        activeOrder: RideHailingActiveOrder
    ): Boolean = PhoneNormalizer.normalize(activeOrder.riders?.firstOrNull()?.phone) ==
            PhoneNormalizer.normalize(user.phone)

    /**
     * All four conditions must hold: the remote flag is on, the trip is not shared, the car is not
     * a delivery car, and the order has arrived or is running.
     */
    private fun shouldShowRouteChange(activeOrder: RideHailingActiveOrder): Boolean =
        remoteConfigSection.isRouteChangeEnabled &&
                !activeOrder.isSharedTrip() &&
                !activeOrder.isDeliveryCar() &&
                (activeOrder.isArrived() || activeOrder.isRunning())

    /**
     * The cancel-reason match is checked before the car type, so an evacuation car cancelled with
     * "invalid_payment" still gets ACTIVE_ACCENT.
     */
    private fun resolvePaymentStyle(order: RideHailingActiveOrder): ButtonState = when {
        order.cancelReason == "invalid_payment" -> ButtonState.ACTIVE_ACCENT
        order.isEvacuationCar() -> ButtonState.NON_ACTIVE
        else -> ButtonState.ACTIVE_STANDARD
    }

    /**
     * Same precedence as resolvePaymentStyle: the exact cancel reason beats the around-town check.
     */
    private fun resolveInsufficientFundsStyle(order: RideHailingActiveOrder): ButtonState = when {
        order.cancelReason == "client_insufficient_funds" -> ButtonState.ACTIVE_ACCENT
        order.isAroundTown() -> ButtonState.NON_ACTIVE
        else -> ButtonState.ACTIVE_STANDARD
    }

    /**
     * Inputs for one mapping. The experiment groups and search phase are used only when
     * isNewSharedOrder is false.
     */
    data class Param(
        val activeOrder: RideHailingActiveOrder,
        val isNewSharedOrder: Boolean,
        val driverSearchStatusLoaderGroup: DriverSearchStatusLoaderGroup,
        val driverSearchStatusProgressBarGroup: DriverSearchStatusProgressBarGroup,
        val driverSearchStatusVideoGroup: DriverSearchStatusVideoGroup,
        val lookingDriverGrowthTestState: ActiveOrderState.DriverSearchPhase?,
        val cancelBtnGroup: CancelBtnGroup
    )
}

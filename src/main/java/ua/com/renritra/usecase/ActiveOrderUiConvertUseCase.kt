/*
 * Turns an ActiveOrder into a UIActiveOrder. It first loads the locally stored user, then builds
 * the ordered card list, the button states and the wallet flag from the order. After each
 * successful conversion, the result is compared with the one kept in lastOrder, and
 * needsJumpUpdate records whether the parts the screen cares about changed. lastOrder is shared by
 * all calls on one instance, so the flag depends on the order in which results arrive.
 */
package ua.com.renritra.usecase

import io.reactivex.Single
import ua.com.renritra.data.util.model.isSharedTrip
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.usecase.user.GetMeLocalOnlyUseCase
import ua.com.renritra.domain.util.driverFoundForOrder
import ua.com.renritra.domain.util.isAdditionalConditionsExists
import ua.com.renritra.domain.util.isCancelledDueToGeneralFailure
import ua.com.renritra.domain.util.isCancelledDueToPaymentFailure
import ua.com.renritra.domain.util.isCancelledDueToPoolMatcher
import ua.com.renritra.domain.util.isCommentExists
import ua.com.renritra.domain.util.isPoolCarClass
import ua.com.renritra.domain.util.isPoolTimeoutExpired
import ua.com.renritra.domain.util.isRunning
import ua.com.renritra.models.UIActiveOrder
import ua.com.renritra.models.UIActiveOrderItem
import ua.com.renritra.models.UiButtonState
import ua.com.renritra.util.getClearPhone

class ActiveOrderUiConvertUseCase(
    private val getMeLocalOnlyUseCase: GetMeLocalOnlyUseCase,
    private val productSection: DataSource.ProductSection,
) : UseCase.SingleUseCaseWithParams<ActiveOrder, UIActiveOrder> {

    /**
     * Holds the last successfully emitted result. It is null until the first success, so the first
     * needsJumpUpdate is always true.
     */
    private var lastOrder: UIActiveOrder? = null

    override fun execute(param: ActiveOrder): Single<UIActiveOrder> {
        return getMeLocalOnlyUseCase.execute()
            .map { user ->
                UIActiveOrder(
                    items = buildItems(param, user),
                    activeOrder = param,
                    uiData = buildUiData(param),
                    uwalletEnabled = productSection.isUwalletEnabled(),
                    currentUser = user,
                )
            }
            .doOnSuccess {
                // The flag is set on the emitted object before lastOrder is replaced, so the
                // comparison sees the previous result rather than the new one.
                it.needsJumpUpdate = isOrderChanged(it, lastOrder)
                lastOrder = it
            }
    }

    private fun buildItems(order: ActiveOrder, user: User): List<UIActiveOrderItem> {
        if (order.status == "recreated") {
            throw RuntimeException("Handle me! There is no items for recreate status!")
        }

        return mutableListOf<UIActiveOrderItem>().also { list ->
            list += UIActiveOrderItem.EMPTY_CARD

            // Only the first matching branch adds a card, so a payment-failure cancellation shows
            // the payment error even if the pool or general failure checks would also match.
            when {
                order.isCancelledDueToPaymentFailure() -> list += UIActiveOrderItem.ERROR_PAYMENT_CARD
                order.isCancelledDueToPoolMatcher() || order.isPoolTimeoutExpired() ->
                    list += UIActiveOrderItem.ERROR_POOL_MATCHER
                order.isCancelledDueToGeneralFailure() -> list += UIActiveOrderItem.ERROR_CARD
                order.driverFoundForOrder() -> list += UIActiveOrderItem.DRIVER_INFO_CARD
                else -> list += UIActiveOrderItem.LOOKING_DRIVER_CARD
            }

            // When present, this card sits at index 2 and pushes the payment card down, which
            // changes what isOrderChanged compares at that index.
            if (!order.isRiderSameAsUser(user)) {
                list += UIActiveOrderItem.RIDER_INFO_CARD
            }

            if (order.isCancelledDueToPaymentFailure()) {
                list += UIActiveOrderItem.PAYMENT_INFO_WITH_EDIT_BUTTONS_CARD
            } else {
                list += UIActiveOrderItem.PAYMENT_INFO_ONLY_CARD
            }

            val riders = order.riders
            // A null riders list skips the companion card, and a single rider is not enough; two
            // or more are needed.
            if (order.isPoolCarClass() && riders != null && riders.count() > 1) {
                list += UIActiveOrderItem.POOL_COMPANION_INFO_CARD
            }

            if (order.delivery != null) {
                list += UIActiveOrderItem.DELIVERY_INFO_CARD
            }

            // Example: a payment-failure cancellation where the rider is the user, with no pool,
            // delivery, estimates or driver, yields EMPTY_CARD, ERROR_PAYMENT_CARD,
            // PAYMENT_INFO_WITH_EDIT_BUTTONS_CARD and ROUTES_POINTS_INFO_CARD. The comment,
            // additional-services and help cards follow when their conditions hold.
            list += UIActiveOrderItem.ROUTES_POINTS_INFO_CARD

            if (order.estimates != null) {
                list += UIActiveOrderItem.ROUTE_STATE_INFO_CARD
            }

            if (order.driverFoundForOrder() && !order.isSharedTrip()) {
                list += UIActiveOrderItem.NOTIFICATIONS_CARD
            }

            if (order.isCommentExists()) {
                list += UIActiveOrderItem.COMMENT_FOR_DRIVER_CARD
            }

            if (order.isAdditionalConditionsExists()) {
                list += UIActiveOrderItem.ADDITIONAL_SERVICES_CARD
            }

            if (order.isSharedTrip().not()) {
                list += UIActiveOrderItem.HELP_CARD
            }
        }.toList()
    }

    private fun buildUiData(order: ActiveOrder): UIActiveOrder.UiData {
        return UIActiveOrder.UiData(
            driverLocationButton = order.isAcceptedOrArrived(),
            routeLocationButton = order.isRunningWithRoute(),
            paymentTypeButton = order.resolvePoolButtonState(),
            changePriceButton = order.resolveCancelButtonState(),
        )
    }

    private fun isOrderChanged(newOrder: UIActiveOrder, previousOrder: UIActiveOrder?): Boolean {
        if (previousOrder == null) {
            return true
        }

        // Compares by reference the status card at index 1 and the card after it at index 2; every
        // list holds at least four items, so both indexes are always present.
        if (newOrder.items[1] !== previousOrder.items[1] || newOrder.items[2] !== previousOrder.items[2]) {
            return true
        }

        // Because of the ?. chains, a missing driver on one side and a present uid on the other
        // count as a change, while both missing count as equal.
        if (newOrder.activeOrder?.driver?.uid != previousOrder.activeOrder?.driver?.uid) {
            return true
        }

        if (newOrder.activeOrder?.paymentMethodId != previousOrder.activeOrder?.paymentMethodId) {
            return true
        }

        if (newOrder.activeOrder?.cost?.totalCost != previousOrder.activeOrder?.cost?.totalCost) {
            return true
        }

        // Only entering the running state triggers a jump. Previous not running and new running
        // returns true, while both running falls through to false.
        if (newOrder.activeOrder?.isRunning() == true && previousOrder.activeOrder?.isRunning() != true) {
            return true
        }

        return false
    }

    /**
     * The cancel-reason check comes first, so client_insufficient_funds yields ACTIVE_ACCENT even
     * when isAroundTown would also be true.
     */
    private fun ActiveOrder.resolveCancelButtonState(): UiButtonState {
        return when {
            cancelReason == "client_insufficient_funds" -> UiButtonState.ACTIVE_ACCENT
            isAroundTown() -> UiButtonState.NON_ACTIVE
            else -> UiButtonState.ACTIVE_STANDARD
        }
    }

    /**
     * Same precedence as above: invalid_payment wins over the pool car class check.
     */
    private fun ActiveOrder.resolvePoolButtonState(): UiButtonState {
        return when {
            cancelReason == "invalid_payment" -> UiButtonState.ACTIVE_ACCENT
            isPoolCarClass() -> UiButtonState.NON_ACTIVE
            else -> UiButtonState.ACTIVE_STANDARD
        }
    }

    // Compares the first rider's phone with the current user's phone
    private fun ActiveOrder.isRiderSameAsUser(user: User): Boolean {
        val phone = riders?.firstOrNull()?.phone
        return getClearPhone(phone) == getClearPhone(user.phone)
    }
}

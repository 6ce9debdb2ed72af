/*
 * Turns a DeliveryActiveOrder into an ActiveOrder screen model made of a list of card types,
 * mapped driver and vehicle data and button accents. For a new shared order, execute builds a
 * short preview card list at once. Otherwise it first waits for the local user and builds the full
 * list. On each success it passes the new result and the previously held one to the sound
 * notifier. It then marks whether the card view should expand and keeps the new result for the
 * next call to compare against.
 */
package delivery.flow

import app.city2.User
import app.order2.hasAdditionalServices
import app.order2.hasDriverId
import app.order2.hasNoCancelReason
import app.order2.hasPaymentFailure
import app.order2.isConfirmed
import app.order2.isRecreated
import app.order2.isRunning
import app.order2.isTrackable
import app.order.model.DeliveryActiveOrder
import app.cards.ActiveOrder
import app.cards.ActiveOrder.UiData
import app.cards.ActiveOrderCardType
import app.cards.ActiveOrderCardType.*
import app.payment.model.AppRepository.RiderRepository
import app.ui.widget.ButtonState
import app.user.mapper.AddressMapper
import app.user.mapper.DeliveryUserMapper
import app.user.sections.LocalUserProvider
import io.reactivex.rxjava3.core.Single

class ActiveOrderLoader(
        private val getMeLocalOnlyUseCase: LocalUserProvider,
        private val playCarFoundNotificationSoundUseCase: OrderSoundNotifier,
        private val userSection: RiderRepository) {

    /**
     * Result of the last successful execute; it is null until the first one, which makes
     * needsJumpUpdate report true.
     */
    private var currentOrder: ActiveOrder? = null

    /**
     * Exactly one status card follows EMPTY_CARD at index 1, chosen in order: a payment failure
     * wins over a missing cancel reason, which wins over tracking. For a trackable, unconfirmed
     * order with a driver id, estimates and no extra services, the list is EMPTY, DRIVER_INFO,
     * PAYMENT_INFO_ONLY, DELIVERY_INFO, ROUTES_POINTS_INFO, ROUTE_STATE_INFO, NOTIFICATIONS,
     * COMMENT_FOR_DRIVER.
     */
    private fun buildFullCards(order: DeliveryActiveOrder, user: User) = mutableListOf<ActiveOrderCardType>().apply {
        // This runs inside the map in loadRemoteOrder, so a recreated order ends the returned
        // Single with an error instead of a result.
        if(order.isRecreated)
            throw RuntimeException("Handle me! There is no items for recreate status!")

        add(EMPTY_CARD)


        when {
            order.hasPaymentFailure -> add(ERROR_PAYMENT_CARD)

            order.hasNoCancelReason() -> add(ERROR_CARD)

            order.isTrackable -> add(DRIVER_INFO_CARD)

            else -> add(LOOKING_DRIVER_CARD)
        }

        add(PAYMENT_INFO_ONLY_CARD)

        add(DELIVERY_INFO_CARD)

        add(ROUTES_POINTS_INFO_CARD)

        //Will появлятся только тогда, когда пришли данные
        order.estimates?.also { add(ROUTE_STATE_INFO_CARD) }

        if(order.isTrackable && !order.isConfirmed) {
            add(NOTIFICATIONS_CARD)
        }

        if(order.hasDriverId) {
            add(COMMENT_FOR_DRIVER_CARD)
        }

        if(order.hasAdditionalServices) {
            add(ADDITIONAL_SERVICES_CARD)
        }
    }

    /**
     * Uses the same status-card choice as the full list, so index 1 matches between the two. Index
     * 2 is ROUTES_POINTS_INFO_CARD here but PAYMENT_INFO_ONLY_CARD in the full list, so switching
     * between them always counts as a jump.
     */
    private fun buildPreviewCards(order: DeliveryActiveOrder) = mutableListOf<ActiveOrderCardType>().apply {
        add(EMPTY_CARD)

        when {
            order.hasPaymentFailure -> add(ERROR_PAYMENT_CARD)

            order.hasNoCancelReason() -> add(ERROR_CARD)

            order.isTrackable -> add(DRIVER_INFO_CARD)

            else -> add(LOOKING_DRIVER_CARD)
        }

        add(ROUTES_POINTS_INFO_CARD)
    }

    private fun createUiOrder(order: DeliveryActiveOrder) = UiData(
            order.isAcceptedOrArrived,
            order.isRunningWithSeveralItems,
            order.resolveStatusAccent(),
            order.resolvePaymentAccent(),
            order.hasUnreadMessages
    )

    /**
     * A cancelReason of "client_insufficient_funds" gives ACTIVE_ACCENT even for a single rider.
     * Otherwise a single rider gives NON_ACTIVE and anyone else gives ACTIVE_STANDARD.
     */
    private fun DeliveryActiveOrder.resolveStatusAccent() =
            if(cancelReason == "client_insufficient_funds") ButtonState.ACTIVE_ACCENT
            else if(hasSingleRider) ButtonState.NON_ACTIVE
            else ButtonState.ACTIVE_STANDARD

    private fun DeliveryActiveOrder.resolvePaymentAccent() =
            if(cancelReason == "invalid_payment") ButtonState.ACTIVE_ACCENT
            else ButtonState.ACTIVE_STANDARD

    private fun loadUiActiveOrder(param: Param) =
            if(param.isNewSharedOrder) loadLocalOrder(param)
            else loadRemoteOrder(param)

    /**
     * No user lookup happens here: the preview is wrapped at once, so this branch emits its value
     * as soon as it is subscribed.
     */
    private fun loadLocalOrder(param: Param) = Single.just(
            ActiveOrder(
                    buildPreviewCards(param.activeOrder),
                    param.activeOrder,
                    param.activeOrder.driver?.let { DeliveryUserMapper().map(it) },
                    param.activeOrder.vehicle?.let { AddressMapper().map(it) },
                    createUiOrder(param.activeOrder)
                    )
    )

    /**
     * Emits once per value from getLocalUsers, and that user feeds both the card builder and
     * tripInfo. The shared-order flag is read from the repository each time a user arrives.
     */
    private fun loadRemoteOrder(param: Param) =
            getMeLocalOnlyUseCase.getLocalUsers().map{ user ->
                val order = param.activeOrder
                ActiveOrder(
                        buildFullCards(order, user),
                        order,
                        paymentType = param.activeOrder.driver?.let { DeliveryUserMapper().map(it) },
                        driverInfo = param.activeOrder.vehicle?.let { AddressMapper().map(it) },
                        uiData = createUiOrder(order),
                        active = userSection.isSharedOrderEnabled(),
                        tripInfo = user
                )
            }

    /**
     * True means the card view should expand. Reading index 2 is in range because both card
     * builders always add at least three items.
     */
    private fun needsJumpUpdate(newOrder: ActiveOrder, previousOrder: ActiveOrder?) =
            when {
                previousOrder == null -> true

                // The status card at index 1 (say, the search ends in an error card).
                newOrder.items[1] != previousOrder.items[1] -> true
                newOrder.items[2] != previousOrder.items[2] -> true
                // A change of assigned driver, payment method or total cost also counts, including
                // a value appearing or disappearing.
                newOrder.estimates?.driver?.uid != previousOrder.estimates?.driver?.uid -> true

                newOrder.estimates?.paymentMethodId != previousOrder.estimates?.paymentMethodId -> true
                newOrder.estimates?.cost?.totalCost != previousOrder.estimates?.cost?.totalCost -> true

                // Only the switch into running counts; an order that was already running does not
                // expand again.
                newOrder.estimates?.isRunning == true && !(previousOrder.estimates?.isRunning == true) -> true

                else -> false
            }


    /**
     * Side effects run only for successful loads, so a failed load leaves currentOrder unchanged.
     */
    fun execute(param: Param) =
            loadUiActiveOrder(param).doOnSuccess { newOrder ->
                playCarFoundNotificationSoundUseCase.notifyOrder(OrderSoundNotifier.Param(newOrder, currentOrder))

                // The notifier above and this check both need the previous result, so currentOrder
                // is replaced only after them. Swapping the steps would compare the order with
                // itself, and it would never expand.
                newOrder.shouldExpand = needsJumpUpdate(newOrder, currentOrder)

                currentOrder = newOrder

            }

    /**
     * isNewSharedOrder selects the preview path in loadUiActiveOrder.
     */
    data class Param(val activeOrder: DeliveryActiveOrder,
                     val isNewSharedOrder: Boolean)
}

/*
 * Turns a shared order into order-details UI data, dropping seats from the additional services and
 * converting nested parts through per-field mappers. The compact flag is passed to buildCards as
 * the shared-order switch, so compact details keep only the driver and route-points cards. A
 * missing cost falls back to zero with an empty currency symbol, and a missing order system falls
 * back to RIDE.
 */
package app.mapper

import app.order4.OrderSystem
import orders.SharedOrder
import app.order.ui2.CardType
import app.order.ui2.Debt
import app.order.ui2.OrderDetails
import app.payments.PaymentMethod2
import app.places.PlaceMapper
import app.ride.AddCondition
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class OrderInfoMapper(private val source: PaymentMethod2?, private val compact: Boolean) : BaseMapper<SharedOrder, OrderDetails>() {

    /**
     * Cards keep a fixed order: driver, rate trip, payment, route points, additional services,
     * comment, help. For example, a non-shared completed order with two services and no comment
     * gives driver, rate trip, payment, route points, additional services, help.
     */
    private fun buildCards(additionalServicesCount: Int, orderStatus: String?, orderRouteComment: String?, isSharedOrder: Boolean): MutableList<CardType> {
        val cards = mutableListOf(CardType.DRIVER_VIEW_CARD)

        if (isSharedOrder.not()) {
            addCard(CardType.RATE_TRIP_VIEW_CARD, orderStatus.isCompleted(), cards)
            cards.add(CardType.PAYMENT_INFO_CARD)
        }

        cards.add(CardType.ROUTES_POINTS_INFO_CARD)
        if (isSharedOrder.not()) {
            addCard(CardType.ADDITIONAL_SERVICES_CARD, additionalServicesCount > 0, cards)
            addCard(CardType.COMMENT_FOR_DRIVER_CARD, orderRouteComment.isNullOrEmpty().not(), cards)
            addCard(CardType.HELP_CARD, orderStatus.isCompleted(), cards)
        }
        return cards
    }

    /**
     * A null additionalConditions list leaves the services empty, so no additional-services card
     * is added.
     */
    override fun map(from: SharedOrder): OrderDetails {
        // Seats are not shown among the additional services
        val additionalServices = ArrayList<AddCondition>()
        from.additionalConditions?.forEach { if (it.code != "seats") additionalServices.add(it) }
        // A shared order without a route gets no route points.
        return OrderDetails(
            from.uid,
            from.pickupTime,
            buildCards(additionalServices.size, from.status, from.route?.comment, compact),
            ProfileMapper().mapList(from.route?.routePoints.orEmpty()),
            from.driver?.let(LocationDtoMapper()::map),
            from.vehicle?.let(VehicleMapper()::map),
            from.productType,
            from.vehicle?.comfortLevel,
            0.0f,
            from.cost?.cost ?: 0.0f,
            from.status,
            from.route?.comment ?: "",
            from.createdAt,
            PriceOptionMapper().mapList(additionalServices),
            source?.let(PlaceMapper::map),
            from.idle?.let(RouteMapper()::map),
            compact,
            from.cost?.currencySymbol ?: "",
            from.discount?.let(DriverVehicleMapper()::map),
            from.debt?.let { Debt(it.amount) },
            from.orderSystem ?: OrderSystem.RIDE
        )
    }

    private fun addCard(type: CardType, condition: Boolean, cards: MutableList<CardType>) {
        if (condition) {
            cards.add(type)
        }
    }

    /**
     * The match is exact and case-sensitive, so null or any other status counts as not completed.
     */
    private fun String?.isCompleted(): Boolean = this == "completed"
}

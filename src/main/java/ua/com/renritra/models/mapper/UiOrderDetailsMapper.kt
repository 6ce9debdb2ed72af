package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.OrderDetails
import ua.com.renritra.domain.models.order.active.AddCondition
import ua.com.renritra.domain.models.payment.PaymentMethod
import ua.com.renritra.models.mapper.wallet.PaymentMethodMapper
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.models.orderdetails.UIOrderDetailsItem

class UiOrderDetailsMapper(
    private val countryInfo: CountryInfo,
    private val payment: PaymentMethod
) : Mapper<OrderDetails, UIOrderDetails>() {

    private fun isCompleted(status: String?) = (status == "completed")

    /**
     * Card order here is the display order: driver, optional rating, payment, route, optional
     * services, optional comment, optional help.
     */
    private fun buildItems(additionalConditions: Int, status: String?, comment: String?): List<UIOrderDetailsItem> {
        val items = mutableListOf<UIOrderDetailsItem>()

        items += UIOrderDetailsItem.DRIVER_VIEW_CARD

        //Rate card
        items.addIf(UIOrderDetailsItem.RATE_TRIP_VIEW_CARD, isCompleted(status))

        items += UIOrderDetailsItem.PAYMENT_INFO_CARD

        items += UIOrderDetailsItem.ROUTES_POINTS_INFO_CARD

        // The count passed in already excludes "seats", so an order whose only condition is seats
        // shows no services card.
        items.addIf(UIOrderDetailsItem.ADDITIONAL_SERVICES_CARD, additionalConditions > 0)

        // Both null and empty comments leave the comment card out.
        items.addIf(UIOrderDetailsItem.COMMENT_FOR_DRIVER_CARD, !comment.isNullOrEmpty())

        //Help card
        items.addIf(UIOrderDetailsItem.HELP_CARD, isCompleted(status))

        return items
    }

    private fun MutableList<UIOrderDetailsItem>.addIf(item: UIOrderDetailsItem, condition: Boolean) {
        if (condition) add(item)
    }

    /**
     * Throws if route or cost is null, because both are dereferenced with !!.
     */
    override fun map(from: OrderDetails): UIOrderDetails {
        return UIOrderDetails(
            uid = from.uid,
            pickupTimeDate = from.pickupTime,
            items = buildItems(
                from.additionalConditions?.filter { it.code != "seats" }
                    ?.toMutableList()
                    ?.size ?: 0,
                from.status,
                from.route?.comment
            ),
            routePoints = OrderDetailsRoutePointMapper().mapList(from.route!!.routePoints),
            driver = from.driver?.let { DriverMapper().map(it) },
            vehicle = from.vehicle?.let { VehicleMapper().map(it) },
            carClassType = from.productType,
            comfortLevel = from.vehicle?.comfortLevel,
            tripRate = 0.0F,
            cost = from.cost!!.cost,
            status = from.status,
            createdAt = from.createdAt,
            comment = from.route?.comment ?: "",
            additionalConditions = AddConditionsMapper().mapList(from.additionalConditions?.filter { it.code != "seats" }
                ?.toMutableList() ?: mutableListOf<AddCondition>()),
            paymentMethod = PaymentMethodMapper.map(payment),
            countryInfo = countryInfo,
            idle = from.idle?.let { IdleMapper().map(it) }
        )
    }
}

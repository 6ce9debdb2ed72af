package app.mapper

import app.order.ui2.CardType
import orders.SharedOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** The details the app makes of an order seen through its share link (OrderDetailsProvider's shared trip). */
class OrderInfoMapperTest {

    @Test
    fun aSharedOrderWithoutARouteGivesItsDetailsWithNoPoints() {
        val order = SharedOrder(uid = "s1", pickupTime = Date(0), createdAt = Date(0), status = "accepted",
            invalidPaymentReason = null, productType = "standard", paymentMethodId = "", paymentType = "cash")

        val details = OrderInfoMapper(source = null, compact = true).map(order)

        assertEquals(listOf(CardType.DRIVER_VIEW_CARD, CardType.ROUTES_POINTS_INFO_CARD), details.items)
        assertEquals(emptyList<Any>(), details.routePoints)
    }
}

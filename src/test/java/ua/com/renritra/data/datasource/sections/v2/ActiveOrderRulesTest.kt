package ua.com.renritra.data.datasource.sections.v2

import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.CreatedBy
import ua.com.renritra.domain.models.order.active.OrderParameters

/**
 * The rules the active-order section applies to the orders it keeps: only orders still running
 * pass the active filter, and orders are matched by UID.
 */
class ActiveOrderRulesTest {

    private fun order(uid: String, status: String = "accepted") = ActiveOrder(
        parameters = OrderParameters(paymentMethodId = "card-1", carType = "standard"),
        UID = uid,
        status = status,
        creationTime = Date(0),
        createdBy = CreatedBy("rider-1", "+380000000000"),
        paymentMethodId = "card-1"
    )

    @Test
    fun onlyOrdersStillRunningPassTheActiveFilter() {
        assertTrue(ActiveOrderFilter.test(order("a", status = "running")))
        assertFalse(ActiveOrderFilter.test(order("a", status = "canceled")))
        assertFalse(ActiveOrderFilter.test(order("a", status = "completed")))
    }

    @Test
    fun ordersAreMatchedByUid() {
        assertTrue(ActiveOrderUidFilter("a")(order("a")))
        assertFalse(ActiveOrderSameUidFilter(order("a"))(order("b")))
    }
}

/*
 * Gson request body identifying an order by order_id and order_system.
 */
package delivery.request

import com.google.gson.annotations.SerializedName

class OrderReference(
        @SerializedName("order_id")
        private val orderId: String,
        @SerializedName("order_system")
        private val orderSystem: String
)

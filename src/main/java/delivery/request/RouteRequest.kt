/*
 * Gson request body for a route: pickup and dropoff DeliveryRoutePoint objects, the payment
 * method, a door flag and an integer city_id, each under its SerializedName key.
 */
package delivery.request

import com.google.gson.annotations.SerializedName
import ul.DeliveryPaymentMethod
import ul.DeliveryRoutePoint

class RouteRequest(
        @SerializedName("pickup_point")
        private val pickupPoint: DeliveryRoutePoint,
        @SerializedName("dropoff_point")
        private val dropoffPoint: DeliveryRoutePoint,
        @SerializedName("payment_method")
        private val paymentMethod: DeliveryPaymentMethod,
        @SerializedName("door")
        private val door: Boolean,
        @SerializedName("city_id")
        private val cityId: Int
)

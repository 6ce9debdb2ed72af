/*
 * Gson request body carrying a driver_awareness flag together with its reason text.
 */
package delivery.request

import com.google.gson.annotations.SerializedName

class DriverAwareness(
        @SerializedName("driver_awareness")
        private val driverAwareness: Boolean,
        @SerializedName("reason")
        private val reason: String
)

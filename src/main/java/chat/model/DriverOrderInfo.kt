/*
 * Order and driver identifiers that Gson serializes under snake_case JSON keys.
 */
package chat.model

import com.google.gson.annotations.SerializedName

class DriverOrderInfo(@SerializedName("order_id")
					  private val orderId: String,
					  @SerializedName("driver_id")
					  private val driverId: String
)

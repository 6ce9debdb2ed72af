/*
 * Reads the door fare as an Int, which is zero when door_fare is absent.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class DeliverySettings(
        @SerializedName("door_fare")
        val doorFare: Int = 0
)

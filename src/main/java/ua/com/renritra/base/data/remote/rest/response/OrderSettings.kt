package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only when the class is built from Kotlin; a field absent from the JSON may still
 * come out false or zero.
 */
class OrderSettings(
    @SerializedName("uwallet_enabled")
    val uwalletEnabled: Boolean = false,

    /**
     * Whether riding by driver's meter is enabled
     */
    @SerializedName("ride_by_taximeter_enabled")
    val rideByTaximeterEnabled: Boolean = false,

    /**
     * Minimum orders count for riding for someone else
     */
    @SerializedName("min_orders_rides_someone_else")
    val minOrdersRidesSomeoneElse: Int = 0,

    /**
     * How many of the rider's orders the city lets the history show
     */
    @SerializedName("city_limit")
    val cityLimit: Int = 0
)

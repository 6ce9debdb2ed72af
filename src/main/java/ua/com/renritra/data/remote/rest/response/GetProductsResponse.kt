/*
 * Parses the product list together with server flags for the wallet, the give-and-get promo and
 * taximeter rides, plus a nullable lastUsed string.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.order.create.Product

data class GetProductsResponse(
    @SerializedName("products")
    val products: List<Product>,
    @SerializedName("uwallet_enabled")
    val uWalletEnabled: Boolean,
    @SerializedName("promo_give_and_get_ride_enabled")
    val promoGiveAndGetRideEnabled: Boolean,
    @SerializedName("last_used")
    val lastUsed: String?,
    @SerializedName("ride_by_taximeter_enabled")
    val taximeterEnabled: Boolean,
    @SerializedName("min_rides_someone_else")
    val minRidesSomeoneElse: Int = 0
)

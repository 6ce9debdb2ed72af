/*
 * Describes a promo discount attached to a fare, read from JSON by Gson, with integer amounts plus
 * a unit and a currency.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

class PromoDiscountFare(
    @SerializedName("id")
    val id: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("max")
    val max: Int? = null,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("number_of_applies_left")
    val numberOfAppliesLeft: Int?
)

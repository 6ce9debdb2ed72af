/*
 * One discount in a fare estimate reply, with its id, amount and the names of its scopes.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

class DiscountResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("scopes")
    val scopes: List<String>
)

/*
 * A payment method's id and type, filled by Gson from the JSON keys "id" and "type".
 */
package ul

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DeliveryPaymentMethod(
    @com.google.gson.annotations.SerializedName("id")
    val id: String,
    @com.google.gson.annotations.SerializedName("type")
    private val type: String
)

package ul

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DeliveryPaymentMethod(
    @e5.c_2("id")
    val id: String,
    @e5.c_2("type")
    private val type: String
)

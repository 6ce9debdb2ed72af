package payment2

import com.google.gson.annotations.SerializedName

/**
 * Answer of the promo code check: whether the code can still be taken.
 */
data class PromocodeValidation(
    @SerializedName("is_available") val isAvailable: Boolean
)

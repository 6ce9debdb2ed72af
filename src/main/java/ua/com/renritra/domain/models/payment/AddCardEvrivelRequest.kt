/*
 * Carries card details for an add-card request, which Gson writes under the snake_case keys given
 * in SerializedName.
 */
package ua.com.renritra.domain.models.payment

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so after construction they are reached only through serialization.
 */
class AddCardEvrivelRequest(
        @SerializedName("number") private var cardNumber: String,
        @SerializedName("cvv") private var cvv: String,
        @SerializedName("expiry_year") private var expiryYear: Int,
        @SerializedName("expiry_month") private var expiryMonth: Int,
        @SerializedName("holder") private var holder: String,
        @SerializedName("payment_system") private var paymentSystem: String
)

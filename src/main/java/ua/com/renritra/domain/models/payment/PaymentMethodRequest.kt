package ua.com.renritra.domain.models.payment

import app.payments.PaymentMethod
import com.google.gson.annotations.SerializedName

/**
 * Body of a card edit: the new name, sent as the description that PaymentMethod reads back.
 */
data class PaymentMethodRequest(
    @SerializedName("description")
    val name: String
)

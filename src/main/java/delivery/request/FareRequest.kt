/*
 * Gson request body for a fare, with nested FareCreator, Sender and Recipient objects written as
 * JSON objects under their SerializedName keys. Private vals are enough here, because Gson reads
 * fields reflectively without needing getters.
 */
package delivery.request

import app.delivery4.AddressDetails
import app.delivery4.OrderPayment
import com.google.gson.annotations.SerializedName

/**
 * The Float agreed cost goes out as a JSON number. The Kotlin types allow only payment_method and
 * comment to be null; fare_id, creator, sender and recipient must always be given.
 */
class FareRequest(
        @SerializedName("fare_id")
        private val fareId: String,
        @SerializedName("agreed_cost")
        private val agreedCost: Float,
        @SerializedName("creator")
        private val creator: FareCreator,
        @SerializedName("sender")
        private val sender: Sender,
        @SerializedName("recipient")
        private val recipient: Recipient,
        @SerializedName("payment_method")
        private val paymentMethod: OrderPayment.PaymentMethod2?,
        @SerializedName("comment")
        private val comment: String?
) {
    class FareCreator(
            @SerializedName("type")
            private val type: String
    )

    /**
     * The sender's phone_number is the only non-null field; name, entrance, floor and apartment
     * are optional strings.
     */
    class Sender(
            @SerializedName("name")
            private val name: String?,
            @SerializedName("phone_number")
            private val phoneNumber: String,
            @SerializedName("entrance")
            private val entrance: String?,
            @SerializedName("floor")
            private val floor: String?,
            @SerializedName("apartment")
            private val apartment: String?
    )

    class Recipient(
            @SerializedName("name")
            private val name: String,
            @SerializedName("phone_number")
            private val phoneNumber: String,
            @SerializedName("door")
            private val door: AddressDetails?
    )
}

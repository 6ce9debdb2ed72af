/*
 * Describes one delivery order: its creator, sender, optional recipient, payment method and
 * free-text comment, tied to an order id and fare id.
 */
package app.delivery

class DeliveryOrder(
    val orderId: Int,
    val fareId: String,
    val creator: Creator,
    val sender: Sender,
    val recipient: Receiver?,
    val paymentMethod: PaymentMethod,
    val comment: String
) {

    /**
     * The recipient and its address are both nullable, as is each address field.
     */
    class Receiver(val name: String, val phoneNumber: String, val address: Address2?) {
        class Address2(val street: String?, val city: String?, val zipCode: String?)
    }

    data class Creator(val phoneNumber: String, val name: String?)

    class Sender(val name: String, val phoneNumber: String, val city: String?, val district: String?, val postalCode: String?)

    data class PaymentMethod(val paymentMethodId: String, val paymentType: String)

}

/*
 * Builds the FareRequest sent for a new delivery order. It copies the fare id and comment, and it
 * converts the sender, recipient and payment method through private helpers. The creator's role is
 * worked out by comparing the creator's phone and name with the sender first and then with the
 * recipient. The recipient and its address may be null, while the sender is always present.
 */
package app.mapper6

import app.delivery.DeliveryOrder
import app.delivery4.AddressDetails
import app.delivery4.OrderPayment
import app.order.text.PhoneNumbers
import app.payments.PaymentMethods
import delivery.request.FareRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class OrderMapper : BaseMapper<DeliveryOrder, FareRequest>() {

    override fun map(from: DeliveryOrder) = with(from) {
        FareRequest(
            fareId = fareId,
            agreedCost = orderId.toFloat(),
            creator = resolveParty(from),
            sender = mapSender(from.sender),
            recipient = mapRecipient(from.recipient),
            paymentMethod = mapPaymentMethod(paymentMethod),
            comment = comment
        )
    }

    /**
     * The sender is checked first, so a creator who matches both sender and recipient is labelled
     * "sender"; matching neither gives "third_party".
     */
    private fun resolveParty(order: DeliveryOrder): FareRequest.FareCreator {
        return when {
            isSender(order) -> FareRequest.FareCreator("sender")
            isRecipient(order) -> FareRequest.FareCreator("recipient")
            else -> FareRequest.FareCreator("third_party")
        }
    }

    private fun mapAddress(receiver: DeliveryOrder.Receiver?): AddressDetails? {
        return receiver?.address?.run { AddressDetails(street, city, zipCode) }
    }

    /**
     * An unsupported payment type makes the whole payment method null instead of failing.
     */
    private fun mapPaymentMethod(method: DeliveryOrder.PaymentMethod): OrderPayment.PaymentMethod2? {
        return method.takeIf { PaymentMethods.isSupported(it.paymentType) }?.run {
            OrderPayment.PaymentMethod2(id = paymentMethodId, type = paymentType)
        }
    }

    /**
     * A null receiver still yields a Recipient, with an empty name and phone and a null address.
     */
    private fun mapRecipient(receiver: DeliveryOrder.Receiver?): FareRequest.Recipient {
        return with(receiver) {
            FareRequest.Recipient(this?.name.orEmpty(), this?.phoneNumber.orEmpty(), mapAddress(receiver))
        }
    }

    private fun mapSender(sender: DeliveryOrder.Sender): FareRequest.Sender {
        return with(sender) {
            FareRequest.Sender(
                name,
                phoneNumber,
                city,
                district,
                postalCode
            )
        }
    }

    /**
     * Both phone and name must match, so a matching phone with a different name does not count as
     * the sender.
     */
    private fun isSender(order: DeliveryOrder): Boolean {
        return PhoneNumbers.isSamePhone(order.creator.phoneNumber, order.sender.phoneNumber) &&
                PhoneNumbers.isEqual(order.creator.name, order.sender.name)
    }

    /**
     * The recipient may be null, in which case null phone and name are passed to the comparisons.
     */
    private fun isRecipient(order: DeliveryOrder): Boolean {
        return PhoneNumbers.isSamePhone(order.creator.phoneNumber, order.recipient?.phoneNumber) &&
                PhoneNumbers.isEqual(order.creator.name, order.recipient?.name)
    }
}

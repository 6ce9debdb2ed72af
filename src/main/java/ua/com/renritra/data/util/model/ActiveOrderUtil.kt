/*
 * Extension helpers that turn order, socket and cancel-response models into status flags, display
 * strings and request parameters. They compare against fixed status strings and fall back to an
 * empty string, zero or an empty list when a field is null.
 */
package ua.com.renritra.data.util.model

import ua.com.renritra.data.remote.rest.response.PutCancelOrderResponse
import ua.com.renritra.domain.models.order.active.ActiveOrder
import app.ride.AddCondition
import ua.com.renritra.domain.models.order.active.OrderParameters
import ua.com.renritra.domain.models.order.active.socket.IdleStatusChanged
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentTypes
import app.order.model.DeliveryActiveOrder

/**
 * Only "accepted", "arrived" and "running" count as found. Any other status, including null, gives
 * false.
 */
fun ActiveOrder.isDriverWasFound() =
    when (status) {
        "accepted", "arrived", "running" -> true
        else -> false
    }

/**
 * Uses the first rider only, for example phone 123 and name Ann give "123 - Ann".
 */
fun ActiveOrder.getRiderStr(): String = riders?.firstOrNull()?.run { "$phone - $firstName" } ?: ""

/**
 * Returns the second rider's first name only when there are at least two riders.
 */
fun ActiveOrder.getPoolCompanionStr(): String = riders?.takeIf { it.size > 1 }?.let { it[1].firstName } ?: ""

fun ActiveOrder.getDeliveryStr(): String = delivery?.run { "$recipientPhone - $recipientName" } ?: ""

fun ActiveOrder.isCreatedByUser(userUid: String): Boolean = createdBy?.id == userUid

/** The delivery order's form (delivery.ActiveOrderManager). */
fun DeliveryActiveOrder.isCreatedByUser(userUid: String): Boolean = createdBy?.id == userUid

/**
 * A null cost or a null total gives 0.
 */
fun ActiveOrder.getCurrentOrderPrice(): Int = cost?.totalCost?.toInt() ?: 0

/**
 * Canceled orders and shared trips cannot be canceled. A null sharedTrip counts as not shared.
 */
fun ActiveOrder.isCancelable() = status != "canceled" && sharedTrip != true

fun ActiveOrder.isSharedTrip() = sharedTrip == true

fun ActiveOrder.extractRoutePoints() = parameters.route?.routePoints ?: emptyList()

fun ActiveOrder.extractAddConditionsList() = parameters.additionalConditions ?: emptyList()

// A 33-character id carries one extra trailing character that is cut off
fun String.extractOrderUID() = if (length == 33) substring(0, 32) else this

/**
 * The 33-character trim runs before dashes are removed, so the length includes dashes. For
 * example, "ab-cd" becomes "abcd".
 */
fun String.prepareOrderUID() = extractOrderUID().replace("-", "")

fun IdleStatusChanged.isIdleActive() = status == "started"

/**
 * Looks for paymentMethodId in the given list. If there is no match, it builds a method from the
 * id and paymentType, with "CARD" when paymentType is null. It changes parameters in place and
 * returns the same order.
 */
fun ActiveOrder.setPaymentMethod(paymentMethods: List<PaymentMethod>) = apply {
    parameters.paymentMethod = PaymentTypes.findPaymentMethod(paymentMethods, paymentMethodId)
        ?: PaymentTypes.createPaymentMethod(paymentMethodId, paymentType ?: "CARD")
}

fun PutCancelOrderResponse.isCancelSuccessful() = status == "canceled"

fun PutCancelOrderResponse.isCancelAfterArrived() = status == "arrived"

/**
 * Keeps the codes in list order.
 */
fun extractAddConditionNames(list: List<AddCondition>): List<String> = list.map { it.code }.toMutableList()

/**
 * The "seats" condition is left out, and two of the positional arguments are passed as null.
 */
fun CreateOrderParams.extractParameters(): OrderParameters =
    OrderParameters(
        paymentMethod.paymentMethodId,
        additionalConditions.filterNot { it.code == "seats" },
        carType,
        null,
        route,
        null)

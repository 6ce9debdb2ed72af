/*
 * Copies delivery driver and vehicle models into the chat driver and vehicle types, passing fields
 * by position, so the constructor parameter order must match.
 */
package app.order.text

import app.chat.model.ChatUiDriver
import app.chat.model.ChatUiVehicle
import app.delivery.model.DeliveryUiDriver
import app.delivery.model.DeliveryUIVehicle

fun DeliveryUiDriver.toOrderInfo(): ChatUiDriver =
    ChatUiDriver(
        uid,
        name,
        extra,
        phone,
        photoUrl,
        rating,
        carModel,
        carNumber
    )

fun DeliveryUIVehicle.toOrderInfoShort(): ChatUiVehicle =
    ChatUiVehicle(plateNumber, brand, model, color, photoUrl)

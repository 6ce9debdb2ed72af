package mappers

import app.chat.model.ChatUiDriver
import app.chat.model.ChatUiVehicle
import app.delivery.model.DeliveryUIVehicle
import app.delivery.model.DeliveryUiDriver

/** The delivery order's driver and car as the chat shows them. */
fun DeliveryUiDriver.toChatDriver(): ChatUiDriver =
    ChatUiDriver(uid, name, phone, rating, avatarUrl, disabilityType, registeredAt, completedOrders)

fun DeliveryUIVehicle.toChatVehicle(): ChatUiVehicle =
    ChatUiVehicle(licensePlate, make, model, color, comfortLevel)

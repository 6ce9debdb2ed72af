/*
 * Builds product parameters from product conditions: transmission, seat count and car seat type
 * are copied unchanged, and the optional delivery details are converted into a Delivery.
 */
package app.mapper

import app.order.ui.ProductCondition2
import ua.com.renritra.domain.models.order.create.ApartmentInfo
import ua.com.renritra.domain.models.order.create.Delivery
import ua.com.renritra.domain.models.order.create.ProductParams

fun ProductCondition2.toProductParams(): ProductParams {
    val transmissionType = transmissionType
    val seatQty = seatsCount
    val baby = carSeatType
    // Without delivery details, deliveryParams is null.
    val delivery = delivery?.run {
        // The recipient phone is the dial code followed directly by the number, and apartment info
        // is included only when present.
        Delivery(
            deliveryType = if (byDoor) "to_door" else "by_address",
            recipientName = recipientName,
            recipientPhone = recipientPhone.run { dialCode + number },
            apartmentInfo = apartmentInfo?.run {
                // Fields made only of spaces become null instead of being sent as blank.
                ApartmentInfo(
                    entrance = entrance.trim().takeIf { it.isNotEmpty() },
                    floor = floor.trim().takeIf { it.isNotEmpty() },
                    apartment = apartment.trim().takeIf { it.isNotEmpty() }
                )
            }
        )
    }
    return ProductParams(transmissionType = transmissionType, seatsCount = seatQty, carSeatType = baby, deliveryParams = delivery)
}

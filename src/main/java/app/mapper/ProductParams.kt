package app.mapper

import app.order.ui.ProductCondition2
import ua.com.renritra.domain.models.order.create.ApartmentInfo
import ua.com.renritra.domain.models.order.create.Delivery
import ua.com.renritra.domain.models.order.create.ProductParams

/**
 * Delivery is built only when present. Its type is "to_door" or "by_address", and the contact is
 * the dial code joined to the number with no separator.
 */
fun ProductCondition2.toProductParams(): ProductParams {
    val transmissionType = transmissionType
    val seatQty = seatsCount
    val baby = carSeatType
    val delivery = delivery?.run {
        Delivery(
            type = if (isToDoor) "to_door" else "by_address",
            src = src,
            contactDetails = contact.run { dialCode + phoneNumber },
            apartmentInfo = apartment?.run {
                // 去除空白後的空值視為未填寫
                val entrance = entrance.trim().takeIf { it.isNotEmpty() }
                // The fields are trimmed first, so input made only of spaces becomes null instead
                // of being sent as blank.
                val sectionNumber = section.trim().takeIf { it.isNotEmpty() }
                val floor = floor.trim().takeIf { it.isNotEmpty() }
                ApartmentInfo(
                    entranceNumber = entrance,
                    sectionNumber = sectionNumber,
                    floorNumber = floor
                )
            }
        )
    }
    return ProductParams(transmissionType = transmissionType, seatsCount = seatQty, carSeatType = baby, delivery = delivery)
}

/*
 * Converts the UI product condition into domain product parameters for the cost and create-order
 * mappers, building delivery details only when a delivery is set.
 */
@file:JvmName("OrderCostParamsMapperKt")

package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.order.create.ApartmentInfo
import ua.com.renritra.domain.models.order.create.Delivery
import ua.com.renritra.domain.models.order.create.ProductParams
import ua.com.renritra.models.UIProductCondition

fun UIProductCondition.getProductCondition(): ProductParams {
    return ProductParams(
        transmissionType = transmissionType,
        seatsCount = seatsCount,
        carSeatType = carSeatType,
        deliveryParams = delivery?.run {
            Delivery(
                deliveryType = if (byDoor) "to_door" else "by_address",
                recipientName = recipientName,
                recipientPhone = recipientPhone.run { dialCode + number },
                apartmentInfo = apartmentInfo?.run {
                    // Each field is trimmed, so " 3 " is sent as "3" and a blank field as null.
                    ApartmentInfo(
                        entrance = entrance.trim().takeIf { it.isNotEmpty() },
                        floor = floor.trim().takeIf { it.isNotEmpty() },
                        apartment = apartment.trim().takeIf { it.isNotEmpty() })
                }
            )
        }
    )
}

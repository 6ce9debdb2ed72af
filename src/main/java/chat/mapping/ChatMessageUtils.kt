/*
 * Maps a SuperappProduct to a chat OrderOptions variant by product type, and tells which variants
 * are terminal.
 */
package chat.mapping

import app.address.OrderOptions
import app.delivery.selection.DeliveryUICarClass
import app.order.ui.SuperappProduct
import app.order.ui.UiCarClass
import java.util.Locale

fun OrderOptions.isTerminal(): Boolean = when (this) {
    is UiCarClass -> isSuperappFlow
    is DeliveryUICarClass -> true
    else -> false
}

/**
 * A 'delivery' type becomes DeliveryUICarClass and any other type a UiCarClass with isSuperappFlow
 * set, so every result here passes isTerminal.
 */
fun SuperappProduct.toChatMessage(): OrderOptions =
    when {
        isDeliveryChat() -> DeliveryUICarClass(
            id = id,
            carClassType = productType,
            available = availability.isAvailable,
            productUnavailabilityReason = availability.unavailabilityReason,
        )

        else -> UiCarClass(
            id = id,
            carClassType = productType,
            available = availability.isAvailable,
            productUnavailabilityReason = availability.unavailabilityReason,
            isSuperappFlow = true
        )
    }

/**
 * Locale.ROOT keeps this case-insensitive match independent of the device locale, so 'Delivery'
 * matches too.
 */
fun SuperappProduct.isDeliveryChat(): Boolean =
    productType.lowercase(Locale.ROOT) == "delivery"

fun SuperappProduct.isDriverChat(): Boolean =
    productType.lowercase(Locale.ROOT) == "driver"

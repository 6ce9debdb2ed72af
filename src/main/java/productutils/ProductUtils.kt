package productutils

import app.address.OrderOptions
import app.delivery.selection.DeliveryUICarClass
import app.order.ui.UiCarClass
import catalog.ProductItem

private const val TYPE_RIDE = "driver"
private const val TYPE_DELIVERY = "delivery"

fun isRideCarClass(product: ProductItem): Boolean = product.type == TYPE_RIDE

/** Deliveries are ordered on their own screen. */
fun isExternalProduct(product: ProductItem): Boolean = product.type == TYPE_DELIVERY

/** The pickup can be chosen for rides (and when no product is chosen yet), not for deliveries. */
fun isStartPointSelectionAllowed(product: OrderOptions?): Boolean = product == null || product is UiCarClass

/** A delivery becomes the delivery car class its own screen (DeliveryHostActivity) reads; any other product a ride class. */
fun toUiProduct(product: ProductItem): OrderOptions = if (isExternalProduct(product)) DeliveryUICarClass(
    id = product.id,
    carClassType = product.type,
    defaultDescription = product.description,
    available = product.availability.isAvailable,
    productUnavailabilityReason = product.availability.title.ifEmpty { null },
) else UiCarClass(
    id = product.id,
    carClassType = product.type,
    defaultDescription = product.description,
    available = product.availability.isAvailable,
    productUnavailabilityReason = product.availability.title.ifEmpty { null },
)

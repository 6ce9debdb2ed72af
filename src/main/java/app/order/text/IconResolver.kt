/*
 * Picks an icon resource for an order option: none for null, a door-to-door or regular icon for a
 * car class according to its flag, and a category icon from the provider for anything else.
 */
package app.order.text

import app.address.OrderOptions
import app.delivery.selection.DeliveryUICarClass
import app.resources.ResourceIds
import app.ui.ResourcesProvider

private fun getIconRes(value: DeliveryUICarClass): Int =
    if (value.toDoorByDoor) ResourceIds.iconDoorToDoor else ResourceIds.iconRegular

fun OrderOptions?.resolveIconRes(resourcesProvider: ResourcesProvider): Int? =
    when (this) {
        null -> null
        is DeliveryUICarClass -> getIconRes(this)
        else -> resourcesProvider.iconForCategory(carClassType)
    }

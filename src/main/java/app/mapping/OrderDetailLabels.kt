/*
 * Maps a car class to the resource id that labels it in order details, choosing by its concrete
 * type. Delivery classes get a door or entrance string. A "driver" class gets its transmission
 * string. Any other class gets the category icon from ResourcesProvider.
 */
package app.mapping

import ua.com.renritra.domain.models.order.create.CarClass
import app.delivery.selection.DeliveryUICarClass
import app.order.ui.UiCarClass
import app.ui.ResourcesProvider
import ua.com.renritra.R
import java.util.Locale

fun CarClass?.getLabelResId(resourcesProvider: ResourcesProvider): Int? {
    // A null car class gives a null id.
    if (this == null) return null
    return when (this) {
        is DeliveryUICarClass -> getDeliveryDoorLabel(this)
        is UiCarClass -> getTypeLabel(this, resourcesProvider)
        else -> resourcesProvider.iconForCategory(carClassType)
    }
}

private fun getDeliveryDoorLabel(car: DeliveryUICarClass): Int {
    return if (car.toDoorByDoor) R.string.delivery_to_door else R.string.delivery_to_entrance
}

private fun getTransmissionLabel(car: UiCarClass): Int {
    // Only a gear type of exactly "auto" gives the automatic label. A null gear type falls to
    // manual.
    return if (car.driverGearType?.driverGearType == "auto") R.string.transmission_auto else R.string.transmission_manual
}

private fun getTypeLabel(car: UiCarClass, resourcesProvider: ResourcesProvider): Int? {
    // The class type is compared case-insensitively, so "Driver" also matches.
    return if (car.carClassType.lowercase(Locale.ROOT) == "driver") {
        getTransmissionLabel(car)
    } else {
        resourcesProvider.iconForCategory(car.carClassType)
    }
}

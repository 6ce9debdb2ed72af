/*
 * Replaces the first list item whose car class type equals the given class's type, ignoring case,
 * and returns the same list.
 */
@file:JvmName("CreateOrderRequestEntityUseCaseKt")

package ua.com.renritra.usecase.order

import ua.com.renritra.models.UICarClass

internal fun MutableList<UICarClass>.updateItem(carClass: UICarClass?): List<UICarClass> {
    val index = indexOfFirst { carClass?.carClassType.equals(it.carClassType, ignoreCase = true) }
    if (index >= 0) {
        this[index] = carClass!!
    }
    return this
}

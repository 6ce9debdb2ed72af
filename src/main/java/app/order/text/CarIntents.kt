/*
 * Stores a car class on an Intent as a parcelable extra and reads it back, with both sides sharing
 * one private key.
 */
package app.order.text

import android.content.Intent
import app.delivery.selection.DeliveryUICarClass

val Intent.carClass: DeliveryUICarClass? get() = getParcelableExtra(CAR_CLASS)

fun Intent.putCarClass(value: DeliveryUICarClass): Intent =
    putExtra(CAR_CLASS, value)

private const val CAR_CLASS = "CAR_CLASS"

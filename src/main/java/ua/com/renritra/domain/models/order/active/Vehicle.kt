/*
 * Immutable vehicle description; model is the only nullable field, so every other field must be
 * present.
 */
package ua.com.renritra.domain.models.order.active

data class Vehicle(val licensePlate: String,
                   val make: String,
                   val model: String?,
                   val color: String,
                   val comfortLevel: String)

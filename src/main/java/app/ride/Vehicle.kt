/*
 * Describes a vehicle, where model and comfort level may be null.
 */
package app.ride

data class Vehicle(
    val licensePlate: String,
    val make: String,
    val model: String?,
    val color: String,
    val comfortLevel: String?,
)

/*
 * Driver phone, vehicle and disability details; three fields may be null.
 */
package app.ride

data class DriverInfo(
    val disabilityType: String?,
    val vehicle: Vehicle?,
    val phone: String?,
    val hasHearingDisabilities: Boolean
)

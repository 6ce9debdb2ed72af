/*
 * Pairs a map coordinate with an optional duration read back through getters; a null duration
 * stays null.
 */
package app.address

import com.google.android.gms.maps.model.LatLng

class PickupPoint(
  private val latLng: LatLng,
  private val rawDuration: Long?
) {

  fun getLatLng(): LatLng = latLng

  // Non-positive durations are reported as 1
  fun getDuration(): Long? = when {
    rawDuration != null && rawDuration <= 0 -> 1
    else -> rawDuration
  }
}

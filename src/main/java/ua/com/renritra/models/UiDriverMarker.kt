/*
 * Pairs a driver's location with its optional map Marker, the Animator moving it, and an animation
 * start time.
 */
package ua.com.renritra.models

import android.animation.Animator
import com.google.android.gms.maps.model.Marker
import ua.com.renritra.domain.models.location.DriverLocation

data class UiDriverMarker(
    var marker: Marker? = null,
    var driver: DriverLocation,
    var markerAnimator: Animator? = null,
    val startAnimationTimeInMillis:Long? = null
) {


}

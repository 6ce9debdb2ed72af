/*
 * Pairs a map marker with its driver location, optional animator and animation start time.
 */
package app.order.ui

import android.animation.Animator
import com.google.android.gms.maps.model.Marker
import ua.com.renritra.domain.models.location.DriverLocation

data class UiDriverMarker(
    var marker: Marker? = null,
    var driver: DriverLocation,
    var markerAnimator: Animator? = null,
    val startAnimationTimeInMillis: Long? = null
)

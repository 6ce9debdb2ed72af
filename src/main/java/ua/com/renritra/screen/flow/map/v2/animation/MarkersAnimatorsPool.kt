/*
 * Moves and rotates map markers toward drivers' reported locations using property animators. It
 * keeps one companion list, shared by every caller, that records which driver each animator
 * belongs to. addMarkerForAnimation works out the target point and bearing, then starts an
 * animation only when that driver has no animator still running, so updates for a busy driver are
 * dropped rather than queued. startActiveOrderDriverAnimation skips the list and the running
 * check, and uses the reported bearing with a fixed five-second duration.
 */
package ua.com.renritra.screen.flow.map.v2.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Property

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.map.animation.DegreeInterpolator
import app.map.animation.LatLngInterpolator

import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.models.UiDriverMarker
import ua.com.renritra.screen.flow.map.v2.util.getBearing
import ua.com.renritra.screen.flow.map.v2.util.getDistanceBetweenCoors
import ua.com.renritra.screen.flow.map.v2.util.toLatLng

class MarkersAnimatorsPool {

    companion object {

        /**
         * Entries whose animators are no longer running are dropped each time a new animation is
         * recorded.
         */
        private var markerAnimators = mutableListOf<UiDriverMarker>()

        private const val ANIMATION_SPEED = 30L
        private const val ANIMATION_MIN_DELAY = 3000L

        /**
         * Counts recorded entries for the same driver id whose animator is still running;
         * addMarkerForAnimation treats any nonzero count as busy.
         */
        private fun countRunningAnimators(location: DriverLocation): Int {
            var animatorsCount = 0
            markerAnimators.forEach {
                if (it.markerAnimator != null && it.driver.id == location.id) {
                    if (it.markerAnimator?.isRunning == true) {
                        animatorsCount++
                    }
                }
            }
            return animatorsCount
        }

        fun addMarkerForAnimation(marker: Marker, driver: DriverLocation?) {
            driver?.let {
                val toPosition = toLatLng(it.lat, it.lng)
                val prevLocation = marker.position

                val bearing = resolveBearing(it.bearing, prevLocation, toPosition)

                // With an empty list no driver can be busy, so both branches start an animation;
                // when neither matches, the update is ignored.
                when {
                    markerAnimators.size == 0 -> animateMarker(marker, toPosition, bearing, it)

                    countRunningAnimators(it) == 0 -> {
                        animateMarker(marker, toPosition, bearing, it)
                    }
                }

            }
        }

        fun startActiveOrderDriverAnimation(marker: Marker, driver: DriverLocation?) {
            driver?.let {
                val driverPosition = toLatLng(it.lat, it.lng)

                // The returned animator has already started but is not stored, so
                // countRunningAnimators never sees it.
                createMarkerAnimator(
                    marker = marker,
                    toPosition = driverPosition,
                    fromPosition = it.bearing.toFloat(),
                    interpolatorLatLng = LatLngInterpolator.DefaultLatLngInterpolator(),
                    interpolatorDegree = DegreeInterpolator.ShortestPathDegreeInterpolator(),
                    duration = 5000L
                )
            }
        }

        private fun animateMarker(marker: Marker?, toPosition: LatLng, destinationBearing: Int, driver: DriverLocation) {
            marker?.run {
                val animator = createMarkerAnimator(
                    marker = this,
                    toPosition = toPosition,
                    fromPosition = destinationBearing.toFloat(),
                    interpolatorLatLng = LatLngInterpolator.DefaultLatLngInterpolator(),
                    interpolatorDegree = DegreeInterpolator.ShortestPathDegreeInterpolator(),
                    duration = calculateDuration(position, toPosition)
                )
                // Pruning runs after the new animator has started, so the new one survives;
                // entries with a null or finished animator are removed.
                markerAnimators.removeAll { it.markerAnimator?.isRunning != true }
                markerAnimators.add(UiDriverMarker(this, driver, animator))
            }
        }

        private fun createMarkerAnimator(
            marker: Marker?,
            toPosition: LatLng?,
            fromPosition: Float,
            interpolatorLatLng: LatLngInterpolator?,
            interpolatorDegree: DegreeInterpolator?,
            duration: Long
        ): Animator {
            // When any input is null, an empty animator is returned without being started; its
            // isRunning is false, so later checks treat it as finished.
            if (marker == null || toPosition == null || interpolatorLatLng == null || interpolatorDegree == null) {
                return ObjectAnimator()
            }

            val latLngEvaluator = LatLngEvaluator(interpolatorLatLng)
            val degreeEvaluator = DegreeEvaluator(interpolatorDegree)

            // Each holder gets a single value, which ObjectAnimator takes as the end value,
            // reading the start from the marker's position and rotation getters; fromPosition is
            // therefore the target rotation.
            return ObjectAnimator
                .ofPropertyValuesHolder(
                    marker, PropertyValuesHolder.ofObject(
                    Property.of(Marker::class.java, LatLng::class.java, "position"),
                    latLngEvaluator,
                    toPosition
                ),
                    PropertyValuesHolder.ofObject(
                        Property.of<Marker, Float>(Marker::class.java, Float::class.javaPrimitiveType, "rotation"),
                        degreeEvaluator,
                        fromPosition
                    )
                ).apply {
                    this.duration = duration
                    start()
                }
        }

        /**
         * Scales distance by 30 ms per unit and never returns less than 3000 ms; for example, a
         * distance of 50 gives 1500, which is raised to 3000, while a distance of 200 gives 6000.
         */
        private fun calculateDuration(from: LatLng, to: LatLng): Long {
            return (ANIMATION_SPEED * getDistanceBetweenCoors(from, to)).let {
                if (it <= ANIMATION_MIN_DELAY) {
                    ANIMATION_MIN_DELAY
                } else {
                    it
                }
            }
        }

        private fun resolveBearing(
            locationBearing: Int,
            fromPosition: LatLng,
            destinationPosition: LatLng
        ): Int {
            // A bearing of 0 is treated as absent and is replaced by the bearing from the marker's
            // current position to the target.
            if (locationBearing == 0) {
                return getBearing(fromPosition, destinationPosition)
            }
            return locationBearing
        }
    }
}

/*
 * Moves and rotates a map marker toward a driver's newest location with a property animation that
 * uses the straight-line position interpolator and the shortest-turn degree interpolator. The
 * entry point is update(). It picks a rotation and skips the move while an animation recorded for
 * the same driver id is still running. Otherwise it starts one whose length grows with distance.
 * Started animators are kept in a shared list on this singleton, and stopped entries are pruned
 * each time a new one is recorded. Marker clicks run a separate fixed five-second animation that
 * is never recorded.
 */
package app.map.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TypeEvaluator
import android.util.Property
import ua.com.renritra.domain.models.location.DriverLocation
import app.map.markers.distanceBetween
import app.map.markers.toLatLng
import app.map2.MarkerCallback
import app.drivers.model.DriverLocation as MarkerLocation
import app.order.ui.UiDriverMarker
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import ua.com.renritra.base.data.util.bearingBetweenLatLng

/**
 * Holds started driver animations; finished entries are dropped when a new animation starts.
 */
object MarkerAnimator : MarkerCallback {
  /**
   * Each entry pairs a marker, its driver and the animator. countRunning reads the list to keep
   * updates for one driver from overlapping.
   */
  private var animations: MutableList<UiDriverMarker> = ArrayList()

  private fun animateMarker(
    marker: Marker?,
    toPosition: LatLng?,
    endRotation: Int,
    latLngInterpolator: LatLngInterpolator?,
    degreeInterpolator: DegreeInterpolator?,
    duration: Long
  ): Animator {
    // If any input is missing, the method returns an empty ObjectAnimator that was never started,
    // so callers always get an Animator back.
    if (marker == null || toPosition == null || latLngInterpolator == null || degreeInterpolator == null) {
      return ObjectAnimator()
    } else {
      val typeALatLng = TypeEvaluator<LatLng> { fraction, startValue, endValue ->
        latLngInterpolator.interpolate(
          fraction,
          startValue,
          endValue
        )
      }
      val typeBFloat = TypeEvaluator<Float> { fraction, startValue, endValue ->
        degreeInterpolator.interpolate(
          fraction,
          startValue,
          endValue
        )
      }

      val latLngPropertyName = "position"
      val degreePropertyName = "rotation"
      // Animates the marker's position and rotation together from their current values to the
      // targets, and each goes through its own evaluator.
      val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        marker, PropertyValuesHolder.ofObject(
          Property.of(
            Marker::class.java, LatLng::class.java, latLngPropertyName
          ), typeALatLng, toPosition
        ), PropertyValuesHolder.ofObject(
          Property.of(
            Marker::class.java, Float::class.javaPrimitiveType, degreePropertyName
          ), typeBFloat, endRotation.toFloat()
        )
      )

      objectAnimator.duration = duration
      objectAnimator.start()
      return objectAnimator
    }
  }

  /**
   * Counts running marker animations for the given driver.
   *
   * @return number of running animations
   */
  private fun countRunning(driver: DriverLocation): Int {
    val it = animations.iterator()
    var running = 0
    while (it.hasNext()) {
      val item = it.next()
      // Entries with no animator are never counted.
      item.markerAnimator?.let {
        if (item.driver.id == driver.id && it.isRunning) {
          running += 1
        }
      }
    }

    return running
  }

  private fun startAnimation(marker: Marker?, toPosition: LatLng, endRotation: Int, driver: DriverLocation) {
    marker?.let {
      val markerAnimator = animateMarker(
        it, toPosition, endRotation, LatLngInterpolator.DefaultLatLngInterpolator(),
        DegreeInterpolator.ShortestPathDegreeInterpolator(), computeDuration(it.getPosition(), toPosition)
      )

      // Entries whose animator is null or stopped are dropped before the new one is added.
      animations.removeAll { entry -> entry.markerAnimator?.isRunning != true }
      animations.add(UiDriverMarker(it, driver, markerAnimator))
    }
  }

  override fun onMarkerClick(marker: Marker, driver: MarkerLocation?) {
    driver?.let {
      val toPosition = toLatLng(driver.latitude, driver.longitude)
      val endRotation: Int = driver.bearing

      // The returned animator is discarded, so this animation never blocks update().
      animateMarker(
        marker, toPosition, endRotation, LatLngInterpolator.DefaultLatLngInterpolator(),
        DegreeInterpolator.ShortestPathDegreeInterpolator(), 5000
      )
    }
  }

  fun update(marker: Marker, uiDriver: DriverLocation?) {
    uiDriver?.let {
      val toPosition = toLatLng(uiDriver.lat, uiDriver.lng)
      val endRotation = resolveRotation(uiDriver.bearing, marker.getPosition(), toPosition)

      // With an empty list nothing can be running, so countRunning is skipped.
      if (animations.size == 0) {
        startAnimation(marker, toPosition, endRotation, uiDriver)
      } else if (countRunning(uiDriver) == 0) {
        startAnimation(marker, toPosition, endRotation, uiDriver)
      }
    }
  }

  private fun resolveRotation(rotation: Int, fromPosition: LatLng, toPosition: LatLng): Int {
    // A bearing of 0 is replaced by the bearing from the marker's current position to the target.
    return if (rotation == 0) {
      bearingBetweenLatLng(fromPosition, toPosition)
    } else {
      rotation
    }
  }

  private fun computeDuration(fromPosition: LatLng, toPosition: LatLng): Long {
    // The distance is truncated to an integer and multiplied by 30 ms, with a floor of 3000. A
    // distance of 50 gives 1500, which is raised to 3000, and a distance of 200 gives 6000.
    val duration = distanceBetween(fromPosition, toPosition).toInt() * 30L

    if (duration <= 3000) {
      return 3000
    }
    return duration
  }
}

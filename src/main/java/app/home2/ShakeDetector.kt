package app.home2

import android.hardware.SensorEvent
import app.sensor.SensorEventListenerAdapter
import kotlin.math.sqrt

/* Standard Earth gravitational constant value in [m/s^2]*/
private const val SENSORS_GRAVITY_EARTH = 9.80665f

/* Min interval between two shakes in [millis] */
private const val SHAKE_SLOP_TIME_MS = 500

/* Time interval in that shakes counted or reset, in [millis] */
private const val TIME_THRESHOLD_MS = 3_000

/* Min force of shake to recognize its as a shake, in [g] */
private const val SHAKE_THRESHOLD = 2.7f

/**
 * Counts shakes and passes the running count to the listener. The count restarts after a pause.
 */
class ShakeDetector : SensorEventListenerAdapter() {

    private var lastShakeTime = 0L
    private var shakeCounter = 0
    private var shakeListener: ((counter: Int) -> Unit)? = null

    override fun onSensorChanged(event: SensorEvent) {
        // With no listener the force is not computed at all.
        shakeListener ?: return

        // Only the first three values are used. Each axis is expressed in g, so a device at rest
        // reads about 1.0.
        val (x, y, z) = event.values.map { it / SENSORS_GRAVITY_EARTH }
        val gForce = sqrt(x * x + y * y + z * z)

        // Example: axes (20, 15, 10) m/s² give about 26.93 m/s², which is about 2.75 g, so it
        // counts.
        if (gForce > SHAKE_THRESHOLD) {
            val timeStamp = System.currentTimeMillis()

            // Spikes within 500 ms of the last counted shake are dropped and do not move
            // lastShakeTime.
            if (lastShakeTime + SHAKE_SLOP_TIME_MS > timeStamp) return
            // A gap of more than 3000 ms restarts the count at 1. Because lastShakeTime starts at
            // 0, the very first shake also reports 1.
            if (lastShakeTime + TIME_THRESHOLD_MS < timeStamp) shakeCounter = 0

            lastShakeTime = timeStamp
            shakeListener?.invoke(++shakeCounter)
        }
    }

    fun setShakeListener(listener: ((counter: Int) -> Unit)?) {
        shakeListener = listener
    }

    private companion object
}

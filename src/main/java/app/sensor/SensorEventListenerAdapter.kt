package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/**
 * A SensorEventListener whose callbacks do nothing; a listener overrides the ones it needs.
 */
open class SensorEventListenerAdapter : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}

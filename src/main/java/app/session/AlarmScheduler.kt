package app.session

import android.content.Context
import app.payment.model.VibratorProvider
import viewutils.vibrate

/**
 * Forwards vibration requests to the device vibrator with the held context; a null duration or
 * amplitude passes through unchanged.
 */
class AlarmScheduler(private val context: Context) : VibratorProvider {

    override fun vibrate(duration: Long?, amplitude: Int?) {
        context.vibrate(duration, amplitude)
    }
}

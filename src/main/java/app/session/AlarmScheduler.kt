package app.session

import alarm.AlarmUtils
import android.content.Context
import app.payment.model.VibratorProvider

/**
 * Forwards alarm scheduling to AlarmUtils with the held context; null time or request code pass
 * through unchanged.
 */
class AlarmScheduler(private val context: Context) : VibratorProvider {

    override fun schedule(time: Long?, requestCode: Int?) {
        AlarmUtils.schedule(context, time, requestCode)
    }
}

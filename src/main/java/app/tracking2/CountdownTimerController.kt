/*
 * Reports elapsed time each second to a tick listener by running a very long CountDownTimer,
 * starting from a caller-given offset.
 */
package app.tracking2

import android.os.CountDownTimer

abstract class CountdownTimerController : Scheduler {
    private var timer: CountDownTimer? = null
    protected var elapsedMillis: Long = 0

    override fun schedule(offsetMillis: Long, timerReceiver: TickListener) {
        timer?.cancel()
        timer = object : CountDownTimer(100000000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed is the total minus the time remaining, plus the offset. With 99,997,000
                // ms remaining and an offset of 5000, elapsed is 8000.
                elapsedMillis = 100000000 - millisUntilFinished + offsetMillis
                timerReceiver.onTick(elapsedMillis)
            }

            override fun onFinish() {
                this@CountdownTimerController.timer = null
            }
        }
        timer?.start()
    }

    override fun stop() {
        timer?.cancel()
        timer = null
        elapsedMillis = 0
    }

    companion object
}

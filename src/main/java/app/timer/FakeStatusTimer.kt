package app.timer

import android.os.Handler
import android.os.Looper

/**
 * Repeatedly notifies a listener on the main thread every delayMillis, 5 seconds by default. Each
 * tick reschedules itself while running is set. stop clears the flag and removes any pending tick,
 * and setDelay takes effect from the next scheduled tick.
 */
class FakeStatusTimer(private var delayMillis: Long = 5000L) {
    private val handler = Handler(Looper.getMainLooper())
    private val tickRunnable = Runnable { runTick() }
    private var running = false
    private var listener: FakeStatusTickListener? = null

    /**
     * The running check happens after the listener call, so a listener that calls stop ends the
     * loop.
     */
    private fun runTick() {
        listener?.onTick()
        if (running) {
            start()
        }
    }

    fun start() {
        running = true
        handler.postDelayed(tickRunnable, delayMillis)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tickRunnable)
    }

    fun setListener(fakeStatusTimerTickListener: FakeStatusTickListener) {
        listener = fakeStatusTimerTickListener
    }

    fun setDelay(delay: Long) {
        delayMillis = delay
    }

    interface FakeStatusTickListener {
        fun onTick()
    }
}

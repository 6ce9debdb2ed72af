/*
 * Runs an Android CountDownTimer that reports an increasing tick index to one listener every
 * intervalMillis (50 ms by default). start2 cancels any previous timer before starting, and stop
 * cancels it and clears the running flag. tickCount is never reset, so the index keeps counting
 * across restarts.
 */
package app.timer

import android.os.CountDownTimer

class CountdownTicker(private val intervalMillis: Long = 50L) {

    private var timer: CountDownTimer? = null
    private var running: Boolean = false
    private var tickCount: Int = 0
    val isRunning: Boolean
        get() = running
    private var listener: CountdownTickListener? = null

    /**
     * With millis 1000 and the default interval, onTick fires about 20 times before onFinish
     * clears running.
     */
    fun start2(millis: Long) {
        timer?.cancel()

        timer = object : CountDownTimer(millis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                listener?.onTick2(tickCount)
                tickCount++
            }

            override fun onFinish() {
                running = false
            }
        }.apply { start() }

        running = true
    }

    fun stop() {
        timer?.cancel()
        timer = null
        running = false
    }

    fun setOnCountDownListener(onCountDownListener: CountdownTickListener) {
        listener = onCountDownListener
    }

    interface CountdownTickListener {
        fun onTick2(count: Int)
    }
}

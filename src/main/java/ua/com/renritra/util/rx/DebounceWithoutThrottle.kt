/*
 * Spaces out emissions on an Android Handler without dropping any: each emitWithDelay call
 * schedules its item at least delayMs after the previously scheduled one, and the handler later
 * delivers it to the single stored observer. lastEmitTime, pendingCount and the downstream are
 * shared between callers and the handler callback, guarded by the instance lock. subscribe only
 * stores the observer; stop removes every posted callback, resets the counter and completes that
 * observer.
 */
package ua.com.renritra.util.rx

import android.os.Handler
import android.os.SystemClock

import io.reactivex.ObservableSource
import io.reactivex.Observer

class DebounceWithoutThrottle<T> : ObservableSource<T> {
    private var lastEmitTime: Long = 0
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so deliveries run on
     * that thread.
     */
    private val handler = Handler()
    private var downstream: Observer<in T>? = null
    private fun formatTime(l: Long): String {
        // Keeps whole seconds and at most their last four digits, e.g. 12345678 ms gives 2345.
        var s = (l / 1000).toString()
        if (s.length > 4) {
            val i = s.length - 4
            s = s.substring(i)
        }
        return s
    }

    // Logging hook; currently does nothing.
    private fun log(s: String) {
    }

    @Volatile
    private var pendingCount = 0

    /**
     * Reads the volatile counter without taking the lock; it counts items posted but not yet
     * delivered.
     */
    fun hasScheduledItems(): Boolean = pendingCount != 0

    fun emitWithDelay(item: T, delayMs: Long): DebounceWithoutThrottle<T> = apply {
        synchronized(this) {
            val currTime = SystemClock.uptimeMillis()
            log("EMIT! CurrTime = ${formatTime(currTime)}, lastTime = ${formatTime(lastEmitTime)}")
            // Example with delayMs 300: a call at 1000 fires at 1300 and sets lastEmitTime to
            // 1300; a call at 1100 takes the else branch, delay 1300 - 1100 + 300 = 500, firing at
            // 1600.
            if (currTime > lastEmitTime) {
                scheduleEmit(item, delayMs)
                lastEmitTime = currTime + delayMs
                log("Empty - lastTime = ${formatTime(lastEmitTime)}")
            } else {
                val delay = lastEmitTime - currTime + delayMs
                scheduleEmit(item, delay)
                lastEmitTime = currTime + delay

                log("Queue - lastTime = ${formatTime(lastEmitTime)}")
            }
        }
    }

    fun stop() {
        synchronized(this@DebounceWithoutThrottle) {
            // Drops every pending emit and resets pendingCount.
            handler.removeCallbacksAndMessages(null)
            pendingCount = 0
            downstream?.onComplete()
        }
    }

    override fun subscribe(observer: Observer<in T>) {
        downstream = observer
    }

    private fun scheduleEmit(item: T, delayMs: Long) {
        pendingCount++
        handler.postDelayed({
            log("- emit: $item")
            deliver(item)
        }, delayMs)
    }

    private fun deliver(o: T) {
        synchronized(this) {
            pendingCount--
            downstream?.onNext(o)
        }
    }
}

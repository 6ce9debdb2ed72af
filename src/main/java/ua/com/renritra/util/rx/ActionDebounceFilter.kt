/*
 * Rate-limits actions: filterAction returns true only when throttlePeriod milliseconds (400 by
 * default) have passed since the last accepted call, and only accepted calls move lastFilterTime
 * forward.
 */
package ua.com.renritra.util.rx

import java.util.concurrent.TimeUnit

class ActionDebounceFilter(val throttlePeriod: Long = TimeUnit.MILLISECONDS.toMillis(400)) {

    private var lastFilterTime: Long = 0L

    private val currentTime: Long
        get() = System.currentTimeMillis()

    /**
     * @return true if enough time passed since last filtration
     */
    fun filterAction(): Boolean {
        // Rejected calls leave lastFilterTime unchanged; after an accepted call, a call 300 ms
        // later fails and one 450 ms later passes.
        if (currentTime - lastFilterTime >= throttlePeriod) {
            lastFilterTime = currentTime
            return true
        }
        return false
    }
}

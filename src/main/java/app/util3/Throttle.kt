/*
 * Rate limiter whose filterAction passes at most once per interval. The first call always passes,
 * because the last pass time starts at zero.
 */
package app.util3

class Throttle(private val intervalMillis: Long = DEFAULT_INTERVAL_MILLIS) {

    private var lastPassMillis = 0L

        /**
         * Example with a 400 ms interval: after a pass at 1000, a call at 1300 fails and one at
         * 1400 passes.
         */
        fun filterAction(): Boolean {
            return if (nowMillis() - lastPassMillis >= intervalMillis) {
                lastPassMillis = nowMillis()
                true
            } else {
                false
            }
        }

    private fun nowMillis(): Long = System.currentTimeMillis()

    companion object {

    @Suppress("MagicNumber")
        private const val DEFAULT_INTERVAL_MILLIS = 400L
    }
}

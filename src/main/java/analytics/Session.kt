/*
 * Holds a session id and its last activity time; touch is the only way to update that time.
 */
package analytics

class Session(
    val id: String,
    lastUpdateTime: Long
) {
    var lastUpdateTime: Long = lastUpdateTime
        private set

    /**
     * Measures wall-clock time since the last update, so a lastUpdateTime of 0L, as in empty,
     * reads as expired.
     */
    val isExpired: Boolean
        get() = System.currentTimeMillis() - lastUpdateTime > TIME_THRESHOLD

    fun touch() {
        lastUpdateTime = System.currentTimeMillis()
    }

    override fun toString(): String = "Session(id='$id', lastUpdateTime=$lastUpdateTime)"

    companion object {
        // 30 minutes of inactivity
        private const val TIME_THRESHOLD = 30 * 60 * 1000L

        val empty = Session("", 0L)
    }
}

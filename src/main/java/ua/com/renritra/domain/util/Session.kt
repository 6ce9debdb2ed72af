/*
 * Tracks a session id with its last update time in whole minutes; isExpired compares that stamp
 * with the current minute, and updateLastTime refreshes it.
 */
package ua.com.renritra.domain.util

class Session(val id: String, private var lastUpdateTime: Long) {

    override fun toString(): String {
        return "Session(id='$id', lastUpdateTime=$lastUpdateTime)"
    }

    /**
     * The comparison is strict: exactly 30 minutes since the last update is still valid, and 31
     * minutes is expired.
     */
    fun isExpired() =
            TimeUtil.currentTimeMinutes() - lastUpdateTime > SESSION_UPDATE_TIME_MINUTES

    fun updateLastTime() {
        lastUpdateTime = TimeUtil.currentTimeMinutes()
    }

    companion object {
        const val SESSION_UPDATE_TIME_MINUTES = 30L

        fun generateNewSession() =
                Session(RandomUtil.getRandomUUID(), TimeUtil.currentTimeMinutes())

    }

}

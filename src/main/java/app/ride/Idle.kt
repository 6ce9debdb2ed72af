/*
 * Idle state deserialized by Gson, whose SerializedName annotations map JSON keys to the
 * differently named properties. Being a plain class rather than a data class, it defines its own
 * toString.
 */
package app.ride

import com.google.gson.annotations.SerializedName

class Idle(
    @SerializedName("time") val time: Long,
    @SerializedName("cost") val idleCost: Float,
    @SerializedName("is_active") val idleActive: Boolean,
    @SerializedName("paid_time") val paidTime: Int = 0,
    @SerializedName("total_idle_seconds") val totalIdleSeconds: Long = 0,
    @SerializedName("active_idle_started_at") val activeIdleStartedAt: Long? = null
) {
    override fun toString() =
        "Idle(time=$time, idleCost=$idleCost, idleActive=$idleActive, paidTime=$paidTime, " +
            "totalIdleSeconds=$totalIdleSeconds, activeIdleStartedAt=$activeIdleStartedAt)"

    companion object {
        /**
         * Returns a new inactive instance with every numeric field zero and no start time.
         */
        fun createDefault() = Idle(
            time = 0L,
            idleCost = 0f,
            idleActive = false,
            paidTime = 0,
            totalIdleSeconds = 0L,
            activeIdleStartedAt = null
        )
    }
}

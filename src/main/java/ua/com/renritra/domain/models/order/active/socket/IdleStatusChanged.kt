/*
 * Gson model of an idle status change with duration, cost and occurrence time; the override at the
 * end gives readable logging, since plain classes lack a generated toString.
 */
package ua.com.renritra.domain.models.order.active.socket

import com.google.gson.annotations.SerializedName

/**
 * Represents the idle status socket object.
 */
class IdleStatusChanged(
    @SerializedName("status") val status: String,
    @SerializedName("duration") val duration: Long,
    @SerializedName("cost") val cost: Int,
    @SerializedName("occurred_at") val occurredAt: Long
) {
    override fun toString(): String =
        "IdleStatusChanged(status='$status', duration=$duration, cost=$cost, occurredAt=$occurredAt)"
}

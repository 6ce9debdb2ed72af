/*
 * Idle-time data read by Gson, where SerializedName maps JSON keys such as is_active onto renamed
 * properties.
 */
package ua.com.renritra.domain.models.order.active

import com.google.gson.annotations.SerializedName

data class Idle(
    @SerializedName("time")
    val time: Int,
    @SerializedName("cost")
    val idleCost: Float,
    @SerializedName("is_active")
    val idleActive: Boolean,
    @SerializedName("paid_time")
    val paidTime: Int = 0
)

/*
 * Describes the device for Gson serialization. Two property names differ from their JSON keys:
 * manufacturer is written as brand and version as os_version, and os defaults to "Android".
 */
package ua.com.evrivel.analytics.model

import com.google.gson.annotations.SerializedName

internal data class DeviceInfo(
    @SerializedName("brand")
    val manufacturer: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("os_version")
    val version: String,
    @SerializedName("os")
    val os: String = "Android"
)

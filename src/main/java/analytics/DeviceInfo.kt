/*
 * Device details for Gson; manufacturer is written under the JSON key brand and version under
 * os_version, and os defaults to Android.
 */
package analytics

import com.google.gson.annotations.SerializedName

data class DeviceInfo (
    @SerializedName("brand")
    val manufacturer: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("os_version")
    val version: String,
    @SerializedName("os")
    val os: String = "Android"
)

/*
 * Holds the rider's last used product name, defaulting to "standard".
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class RiderSettings(
    @SerializedName(value = "last_used_product")
    val lastUsed: String? = "standard"
)

/*
 * Tells whether the city's driver blacklist is on, and defaults to false when the key is absent.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class BlacklistSettings(
        @SerializedName("driver_blacklist_enabled")
        val driverBlacklistEnabled: Boolean = false)

package ua.com.renritra.base.data.remote.rest.response

import e5.c_2

/**
 * The blacklist stays disabled when the flag is missing.
 */
class BlacklistSettings(
        @c_2("driver_blacklist_enabled")
        val driverBlacklistEnabled: Boolean = false)

// Stands in for the Facebook Android SDK's AccessToken (com.facebook), which this build does not
// take: there is no Facebook account on this machine, so no token is current until a login sets one.
package com.facebook

import java.util.Date

class AccessToken(val token: String, val expires: Date? = null) {

    val isExpired: Boolean
        get() = expires?.before(Date()) ?: false

    companion object {
        @Volatile
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }
    }
}

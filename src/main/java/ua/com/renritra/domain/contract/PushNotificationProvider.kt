/*
 * Contract for clearing the push token; clearToken is declared to throw IOException.
 */
package ua.com.renritra.domain.contract

import java.io.IOException

interface PushNotificationProvider {

    @Throws(IOException::class)
    fun clearToken()
}

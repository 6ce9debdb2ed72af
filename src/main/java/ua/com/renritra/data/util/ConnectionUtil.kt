package ua.com.renritra.data.util

import java.net.NetworkInterface

/**
 * Connectivity as the socket's reconnect loop reads it, without a Context: online while some
 * network interface other than loopback is up.
 */
object ConnectionUtil {

    fun isOnline(): Boolean =
        try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any { it.isUp && !it.isLoopback }
        } catch (e: Exception) {
            false
        }
}

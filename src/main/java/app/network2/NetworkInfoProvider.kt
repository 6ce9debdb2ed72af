/*
 * Queries ConnectivityManager for the active network's capabilities, maps them to one transport
 * label and pairs it with the operator name from TelephonyManager.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * The device's current connection as analytics key/value pairs: its transport and the mobile
 * carrier. No connection gives no info.
 */
class NetworkInfoProvider(private val context: Context) {

    class ConnectionInfo(val pairs: Array<Pair<String, String>>)

    fun createConnectionInfo(): ConnectionInfo? {
        /**
         * Without the connectivity service, or with no capabilities for the active network, the
         * method returns null.
         */
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return null
        /**
         * The first match wins, so a network with both Wi-Fi and cellular transport is reported as
         * wifi.
         */
        val transport = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
        /**
         * A missing telephony service or operator name gives an empty carrier, so both pairs are
         * always present.
         */
        val carrier = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()
        return ConnectionInfo(arrayOf("connection_type" to transport, "carrier" to carrier))
    }
}

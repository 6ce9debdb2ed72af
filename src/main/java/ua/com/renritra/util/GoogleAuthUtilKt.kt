/*
 * Checks whether Google Play services are available and returns null on success, or otherwise a
 * message describing the problem.
 */
package ua.com.renritra.util

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ua.com.renritra.R

const val RC_SIGN_IN_GOOGLE = 1000

fun getMsgIfGooglePlayErrorOccur(context: Context): String? {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    // SERVICE_MISSING uses the app's own string; every other failure code uses the library's
    // getErrorString text.
    return when (val statusCode = googleApiAvailability.isGooglePlayServicesAvailable(context)) {
        ConnectionResult.SUCCESS -> null
        ConnectionResult.SERVICE_MISSING -> context.getStringL(R.string.all_google_play_services_missing)
        else -> googleApiAvailability.getErrorString(statusCode)
    }
}

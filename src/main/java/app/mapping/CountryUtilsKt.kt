/*
 * Picks a two-letter country code for the device. getSimCountry starts from the system locale
 * country from getLocaleCountry. It replaces that value with the network or SIM country only when
 * the telephony service reports a ready, non-CDMA SIM. An exception during that lookup leaves the
 * locale value in place.
 */
package app.mapping

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

private fun getLocaleCountry(): String {
    // On API 24 and later, the first entry of the system locale list is used, since older releases
    // expose only the single locale field.
    val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0].country
    } else {
        Resources.getSystem().configuration.locale.country
    }
    // A locale country of RU, compared without regard to case, is reported as UA, and every other
    // value passes through unchanged.
    return if (country.equals("RU", true)) "UA" else country
}

fun getSimCountry(context: Context): String {
    var country = getLocaleCountry()

    try {
        val tm: TelephonyManager? =
            ContextCompat.getSystemService(context, TelephonyManager::class.java)
        // The safe call makes a missing TelephonyManager fail this check, so the locale country is
        // kept.
        if (tm?.simState == TelephonyManager.SIM_STATE_READY && tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
            // Network country wins over SIM country, and an empty string from either counts as
            // absent; for example, an empty network ISO with a SIM ISO of "ua" yields "ua".
            country = tm.networkCountryIso?.takeIf { it.isNotEmpty() }
                ?: tm.simCountryIso?.takeIf { it.isNotEmpty() } ?: country
        }
    } catch (e: Exception) {
    }
    return country
}

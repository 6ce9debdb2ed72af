/*
 * Declares one callback that receives a ResolvableApiException, whose resolution can ask the user
 * to change location settings.
 */
package ua.com.renritra.interfaces

import com.google.android.gms.common.api.ResolvableApiException

interface GpsTrackingCallback {

    fun requestGpsTracking(e: ResolvableApiException)
}

/*
 * Separate entries for default handling, showing and reporting errors, plus Play services errors a
 * user action can resolve.
 */
package listeners

import com.google.android.gms.common.api.ResolvableApiException

/**
 * Where a screen's errors go.
 */
interface ErrorListener {

    fun defaultErrorHandle(throwable: Throwable)

    fun showError(e: Throwable)

    fun onError(throwable: Throwable)

    fun onResolution(e: ResolvableApiException)
}

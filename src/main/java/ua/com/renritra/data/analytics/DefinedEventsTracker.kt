/*
 * Declares tracking for fixed app moments: completed registration, deep links in an Activity,
 * order request, confirmation and cancellation, added payment, and Firebase token updates.
 */
package ua.com.renritra.data.analytics

import android.app.Activity
import ua.com.renritra.data.models.AnalyticsOrder

interface DefinedEventsTracker {

    fun trackCompleteRegistration(provider: String)

    fun trackDeepLinking(activity: Activity)

    fun trackOrderConfirmed(order: AnalyticsOrder)

    fun trackRequestOrder(order: AnalyticsOrder)

    fun trackOrderCanceled(order: AnalyticsOrder)

    fun trackAddPayment()

    fun updateFirebaseToken(firebaseToken: String)

}

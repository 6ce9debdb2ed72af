/*
 * Asks for an in-app review through the Play Core ReviewManager, gated by an account-age check and
 * by the observed lifecycle being started. The wrapper must be added as an observer of a
 * lifecycle, otherwise started stays false and no review is ever requested. scheduleReview waits
 * 250 ms on the view and then checks both conditions. A successful requestReviewFlow stores the
 * ReviewInfo and passes it to launchReviewFlow. The results are reported through the onComplete
 * and onFailure callbacks.
 */
package ua.com.renritra.screen.flow.util

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.ui.CrashlyticsLogger
import app.order.AccountAgeChecker

class AppReviewWrapper(
    private val showRateAppUseCase: AccountAgeChecker
) : LifecycleObserver {

    private var started: Boolean = false

    private lateinit var manager: ReviewManager

    private var reviewInfo: ReviewInfo? = null

    var onComplete: (() -> Unit)? = null

    var onFailure: ((Exception) -> Unit)? = null

    fun scheduleReview(view: View?, activity: Activity) {
        // A null view schedules nothing. Because started is read only when the runnable runs, a
        // stop that happens within the 250 ms stops the request.
        view?.postDelayed({
            val isEnabled = showRateAppUseCase.isAccountOlderThan90Days()
            if (started && isEnabled) {
                requestReviewInfo(activity)
            }
        }, 250)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStarted() {
        started = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStoped() {
        started = false
    }

    private fun requestReviewInfo(activity: Activity) {
        manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                launchReviewFlow(activity)
            }
        }
    }

    private fun launchReviewFlow(activity: Activity) {
        val reviewInfo = reviewInfo ?: return
        // runCatching catches only exceptions thrown synchronously by launchReviewFlow; these are
        // logged, and no callback is invoked for them.
        runCatching {
            manager.launchReviewFlow(activity, reviewInfo)
                .addOnFailureListener {
                    CrashlyticsLogger.logKeyValue(TAG, "on failure 1: $it")
                    onFailure?.invoke(it)
                }
                .addOnCompleteListener {
                    CrashlyticsLogger.logKeyValue(TAG, "on complete")
                    onComplete?.invoke()
                }
        }.onFailure {
            CrashlyticsLogger.logKeyValue(TAG, "on failure 2: $it")
        }
    }

    private companion object {
        private val TAG = AppReviewWrapper::class.java.simpleName
    }
}

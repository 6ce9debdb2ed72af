/*
 * Bundles three optional subscriptions, so a single cancel disposes each one that is present; null
 * slots are skipped.
 */
package ua.com.renritra.screen.flow.evvaria.whoridesform

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable

class SubscriptionsCancellable(
    private val first: Disposable?,
    private val second: Disposable?,
    private val third: Disposable?
) : Cancellable {
    override fun cancel() {
        first?.dispose()
        second?.dispose()
        third?.dispose()
    }
}

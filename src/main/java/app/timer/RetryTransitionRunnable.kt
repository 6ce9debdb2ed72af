/*
 * Runnable that calls the fragment's checkOrderLoaded again when run, ignoring its result.
 */
package app.timer

class RetryTransitionRunnable(private val fragment: ActiveOrderFragment) : Runnable {
    override fun run() {
        fragment.checkOrderLoaded()
    }
}

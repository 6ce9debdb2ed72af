/*
 * Callback that does nothing, used as the onResume default in OnLifecycleEvents.
 */
package app.mapping

internal object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit

}

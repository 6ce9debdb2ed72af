/*
 * Callback that does nothing, used as the onDestroy default in OnLifecycleEvents.
 */
package app.mapping

internal object NoOpAction6 : () -> Unit {
    override fun invoke() = Unit

}

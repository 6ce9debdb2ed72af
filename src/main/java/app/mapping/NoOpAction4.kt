/*
 * Callback that does nothing, used as the onPause default in OnLifecycleEvents.
 */
package app.mapping

internal object NoOpAction4 : () -> Unit {
    override fun invoke() = Unit

}

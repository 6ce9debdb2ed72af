/*
 * Callback that does nothing, used as the onStop default in OnLifecycleEvents.
 */
package app.mapping

internal object NoOpAction5 : () -> Unit {
    override fun invoke() = Unit

}

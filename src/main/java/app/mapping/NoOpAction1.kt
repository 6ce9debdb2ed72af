/*
 * Callback that does nothing, used as the onCreate default in OnLifecycleEvents.
 */
package app.mapping

internal object NoOpAction1 : () -> Unit {
    override fun invoke() = Unit

}

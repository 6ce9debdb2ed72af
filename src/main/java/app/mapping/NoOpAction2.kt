/*
 * Callback that does nothing, used as the onStart default in OnLifecycleEvents.
 */
package app.mapping

internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit

}

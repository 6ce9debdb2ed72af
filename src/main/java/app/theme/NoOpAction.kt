/*
 * Shared zero-argument function object that does nothing when invoked, usable wherever a callback
 * is required.
 */
package app.theme

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}

/*
 * Kodein provider function that builds DriverTypingObserver from the MessagesRepository found by
 * DriverTypingMessagesKey.
 */
package app.di

import org.kodein.di.TT
import app.chat.DriverTypingObserver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class SingleServiceProvider : Function1<NoArgSimpleBindingKodein<*>, DriverTypingObserver> {
    /**
     * Each call constructs a new observer, and the null tag selects the untagged repository
     * binding.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): DriverTypingObserver = DriverTypingObserver(
        scope.Instance(
            TT(DriverTypingMessagesKey()),
            null
        ),
    )
}

package app.di

import app.notification.IncomingChatMessagesHandler
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import types.genericType

/**
 * Binding for the provider scope; each call builds a handler from one untagged dependency resolved
 * from the container.
 */
class IncomingChatMessagesHandlerBinding : (NoArgSimpleBindingKodein<*>) -> IncomingChatMessagesHandler {
    // Creates a new handler on every request from the untagged dependency.
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): IncomingChatMessagesHandler = IncomingChatMessagesHandler(
        scope.container().instance(genericType(IncomingChatMessagesHandlerArgumentKey()), null)
    )
}

package app.di

import app.notification.IncomingChatMessagesHandler
import scopes.ProviderScope
import types.genericType

/**
 * Binding for the provider scope; each call builds a handler from one untagged dependency resolved
 * from the container.
 */
class IncomingChatMessagesHandlerBinding : (ProviderScope) -> Any {
    // Creates a new handler on every request from the untagged dependency.
    override fun invoke(scope: ProviderScope): Any = IncomingChatMessagesHandler(
        scope.container().instance(genericType(IncomingChatMessagesHandlerArgumentKey()), null)
    )
}

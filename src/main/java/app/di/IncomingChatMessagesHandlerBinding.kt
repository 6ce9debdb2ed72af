package app.di

import org.kodein.di.generic.instance
import app.notification.IncomingChatMessagesHandler
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Binding for the provider scope; each call builds a handler from one untagged dependency resolved
 * from the container.
 */
class IncomingChatMessagesHandlerBinding : (NoArgSimpleBindingKodein<*>) -> IncomingChatMessagesHandler {
    // Creates a new handler on every request from the untagged dependency.
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): IncomingChatMessagesHandler = IncomingChatMessagesHandler(
        scope.instance()
    )
}

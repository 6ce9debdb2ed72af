package app.di

import app.chat.DriverTypingObserver
import app.di.scope.ProviderScope
import di.core.KClassFactory

/**
 * Builds a DriverTypingObserver from the MessagesRepository bound under DriverTypingMessagesKey.
 */
internal class SingleServiceProvider : Function1<ProviderScope, DriverTypingObserver> {
    /**
     * Resolves via DriverTypingMessagesKey, not MessagesRepositoryKey; the key classes differ.
     */
    override fun invoke(scope: ProviderScope): DriverTypingObserver = DriverTypingObserver(
        scope.registry().resolve(
            KClassFactory.keyOf(DriverTypingMessagesKey()),
            null
        ),
    )
}

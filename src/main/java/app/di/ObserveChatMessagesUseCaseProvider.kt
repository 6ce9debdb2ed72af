package app.di

import app.chat.ObserveChatMessagesUseCase
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds ObserveChatMessagesUseCase from a single registry lookup.
 */
class ObserveChatMessagesUseCaseProvider : (ProviderScope) -> Any {
    /**
     * chatInteractor is resolved through MessagesRepositoryToken, the plain key for
     * MessagesRepository.
     */
    override fun invoke(scope: ProviderScope): Any = ObserveChatMessagesUseCase(
        chatInteractor = scope.registry.get(factory = KClassFactory.of(key = MessagesRepositoryToken()), tag = null)
    )
}

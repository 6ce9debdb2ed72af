package app.di

import app.chat.SendChatMessageUseCase
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds SendChatMessageUseCase from the chat, user and media dependencies.
 */
class SendChatMessageUseCaseProvider : (ProviderScope) -> Any {
    /**
     * userRepository comes from ChatUserRepositoryToken, not from any of the rider repository
     * tokens.
     */
    override fun invoke(scope: ProviderScope): Any = SendChatMessageUseCase(
        chatInteractor = scope.registry.get(factory = KClassFactory.of(key = ChatInteractorToken()), tag = null),
        userRepository = scope.registry.get(factory = KClassFactory.of(key = ChatUserRepositoryToken()), tag = null),
        mediaRepository = scope.registry.get(factory = KClassFactory.of(key = MediaRepositoryToken()), tag = null)
    )
}

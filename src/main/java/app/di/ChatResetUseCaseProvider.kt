package app.di

import app.chat.ChatResetUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds ChatResetUseCase from the binding that ChatResetRepositoryToken resolves to.
 */
internal class ChatResetUseCaseProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return ChatResetUseCase(scope.direct().instance(KClassFactory.typeOf(ChatResetRepositoryToken()), null))
    }
}

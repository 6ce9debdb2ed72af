package app.di

import app.chat.ResendMessageUseCase
import app.di.scope.ProviderScope
import di.core.KClassFactory

/**
 * Builds a ResendMessageUseCase from the repository bound under ResendMessagesRepositoryKey.
 */
internal class ResendMessageUseCaseProvider : Function1<ProviderScope, ResendMessageUseCase> {
    /**
     * Uses ResendMessagesRepositoryKey, distinct from the other MessagesRepository key classes.
     */
    override fun invoke(scope: ProviderScope): ResendMessageUseCase = ResendMessageUseCase(
        scope.registry().resolve(
            KClassFactory.keyOf(ResendMessagesRepositoryKey()),
            null
        ),
    )
}

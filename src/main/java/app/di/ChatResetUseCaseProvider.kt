package app.di

import org.kodein.di.TT
import app.chat.ChatResetUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds ChatResetUseCase from the binding that ChatResetRepositoryToken resolves to.
 */
internal class ChatResetUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, ChatResetUseCase> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ChatResetUseCase {
        return ChatResetUseCase(scope.Instance(TT(ChatResetRepositoryToken()), null))
    }
}

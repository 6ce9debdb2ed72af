package app.di

import org.kodein.di.TT
import app.chat.ChatResetUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds ChatResetUseCase from the binding that ChatResetRepositoryToken resolves to.
 */
internal class ChatResetUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Any {
        return ChatResetUseCase(scope.Instance(TT(ChatResetRepositoryToken()), null))
    }
}

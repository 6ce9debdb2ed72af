/*
 * Builds an ObserveChatMessagesUseCase and resolves its chat section as a MessagesRepository
 * through an explicit key.
 */
package app.di

import org.kodein.di.TT
import app.chat.ObserveChatMessagesUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ObserveChatMessagesUseCaseProvider : (NoArgSimpleBindingKodein<*>) -> ObserveChatMessagesUseCase {
    /**
     * The null tag asks for the untagged binding of the key's type argument.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ObserveChatMessagesUseCase = ObserveChatMessagesUseCase(
        chatSection = scope.Instance(TT(MessagesRepositoryToken()), null)
    )
}

package app.di

import org.kodein.di.TT
import app.chat.GetChatMessagesUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class GetChatMessagesUseCaseFactory : (NoArgSimpleBindingKodein<*>) -> GetChatMessagesUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetChatMessagesUseCase {
        // The repository comes first, then the messages source, as the constructor expects.
        val repository = provider.Instance(TT(ChatRepositoryTypeToken()), (null as Any?))
        val messagesSource = provider.Instance(TT(ChatMessagesSourceTypeToken()), (null as Any?))
        return GetChatMessagesUseCase(repository, messagesSource)
    }
}

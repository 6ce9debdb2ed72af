package app.di

import app.chat.GetChatMessagesUseCase
import di.core.i0_2
import wc.j_2

class GetChatMessagesUseCaseFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // The repository comes first, then the messages source, as the constructor expects.
        val repository = provider.a().b(i0_2.b(ChatRepositoryTypeToken()), (null as Any?))
        val messagesSource = provider.a().b(i0_2.b(ChatMessagesSourceTypeToken()), (null as Any?))
        return GetChatMessagesUseCase(repository, messagesSource)
    }
}

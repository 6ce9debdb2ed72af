package app.di

import app.chat.ChangeChatMessagesStatusUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a ChangeChatMessagesStatusUseCase, resolving its api from the untagged
 * ChatMessagesStatusApiToken binding.
 */
public val ChangeChatMessagesStatusUseCaseProvider: NoArgBindingDI<*>.() -> ChangeChatMessagesStatusUseCase = {
    ChangeChatMessagesStatusUseCase(
        api = directDI.Instance(generic(ChatMessagesStatusApiToken()), null),
    )
}

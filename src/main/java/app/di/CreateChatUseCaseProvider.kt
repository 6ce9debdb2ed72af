package app.di

import app.chat.CreateChatUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a CreateChatUseCase, resolving its api from the untagged CreateChatUseCaseApiToken
 * binding.
 */
public val CreateChatUseCaseProvider: NoArgBindingDI<*>.() -> CreateChatUseCase = {
    CreateChatUseCase(
        api = directDI.Instance(generic(CreateChatUseCaseApiToken()), null),
    )
}

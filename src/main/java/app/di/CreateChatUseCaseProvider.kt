/*
 * Builds a CreateChatUseCase with chatSection resolved by inferred type from the direct container.
 */
package app.di

import org.kodein.di.generic.instance
import app.chat.CreateChatUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val CreateChatUseCaseProvider: NoArgSimpleBindingKodein<*>.() -> CreateChatUseCase = {
    CreateChatUseCase(
        chatSection = dkodein.instance(),
    )
}

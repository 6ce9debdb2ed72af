/*
 * Builds a ChangeChatMessagesStatusUseCase whose only dependency, chatSection, is resolved from
 * the container by its inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.chat.ChangeChatMessagesStatusUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val ChangeChatMessagesStatusUseCaseProvider: NoArgSimpleBindingKodein<*>.() -> ChangeChatMessagesStatusUseCase = {
    ChangeChatMessagesStatusUseCase(
        chatSection = dkodein.instance(),
    )
}

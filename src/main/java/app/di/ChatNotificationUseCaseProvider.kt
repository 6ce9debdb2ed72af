/*
 * Supplies a ChatNotificationUseCase to Kodein, with its chat section resolved from the scope by
 * inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.chat.ChatNotificationUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ChatNotificationUseCaseProvider : (NoArgSimpleBindingKodein<*>) -> ChatNotificationUseCase {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ChatNotificationUseCase = ChatNotificationUseCase(
        chatSection = scope.instance()
    )
}

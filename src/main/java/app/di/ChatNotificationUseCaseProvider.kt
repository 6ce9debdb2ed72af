package app.di

import org.kodein.di.TT
import app.chat.ChatNotificationUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds ChatNotificationUseCase from the notifications source.
 */
class ChatNotificationUseCaseProvider : (NoArgSimpleBindingKodein<*>) -> Any {
    /**
     * Its only dependency is resolved through NotificationsSourceToken with a null tag.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Any = ChatNotificationUseCase(
        notificationsSource = scope.Instance(TT(NotificationsSourceToken()), null)
    )
}

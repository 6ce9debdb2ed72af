package app.di

import app.chat.ChatNotificationUseCase
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds ChatNotificationUseCase from the notifications source.
 */
class ChatNotificationUseCaseProvider : (ProviderScope) -> Any {
    /**
     * Its only dependency is resolved through NotificationsSourceToken with a null tag.
     */
    override fun invoke(scope: ProviderScope): Any = ChatNotificationUseCase(
        notificationsSource = scope.registry.get(factory = KClassFactory.of(key = NotificationsSourceToken()), tag = null)
    )
}

package app.di

import app.chat.ChatNotificationUseCase
import di.core.TypeToken

/**
 * Injection key under which ChatNotificationUseCase is bound and looked up.
 */
class ChatNotificationUseCaseTypeKey : TypeToken<ChatNotificationUseCase>()

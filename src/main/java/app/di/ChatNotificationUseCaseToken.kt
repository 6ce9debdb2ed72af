package app.di

import app.chat.ChatNotificationUseCase
import di.core.TypeToken

/**
 * Key for ChatNotificationUseCase; ChatNotificationUseCaseAltToken names the same type.
 */
class ChatNotificationUseCaseToken : TypeToken<ChatNotificationUseCase>()

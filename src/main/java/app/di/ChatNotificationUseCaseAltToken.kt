package app.di

import app.chat.ChatNotificationUseCase
import di.core.TypeToken

/**
 * Same type as ChatNotificationUseCaseToken, but kept as a distinct key class.
 */
class ChatNotificationUseCaseAltToken : TypeToken<ChatNotificationUseCase>()

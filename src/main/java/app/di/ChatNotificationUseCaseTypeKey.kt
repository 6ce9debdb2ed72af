/*
 * Captures the ChatNotificationUseCase type as a Kodein generic type reference.
 */
package app.di

import app.chat.ChatNotificationUseCase
import org.kodein.di.TypeReference

class ChatNotificationUseCaseTypeKey : TypeReference<ChatNotificationUseCase>()

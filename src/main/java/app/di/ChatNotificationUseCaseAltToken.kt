/*
 * Second Kodein type key, with the same ChatNotificationUseCase type argument as the base key.
 */
package app.di

import app.chat.ChatNotificationUseCase
import org.kodein.di.TypeReference

class ChatNotificationUseCaseAltToken : TypeReference<ChatNotificationUseCase>()

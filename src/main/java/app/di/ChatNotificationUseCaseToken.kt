/*
 * Base Kodein type key whose type argument is ChatNotificationUseCase.
 */
package app.di

import app.chat.ChatNotificationUseCase
import org.kodein.di.TypeReference

class ChatNotificationUseCaseToken : TypeReference<ChatNotificationUseCase>()

/*
 * Type token naming ObserveChatMessagesUseCase, for resolution through instance(token).
 */
package app.di

import app.chat.ObserveChatMessagesUseCase
import org.kodein.di.TypeReference

class NotificationTypeToken2 : TypeReference<ObserveChatMessagesUseCase>()

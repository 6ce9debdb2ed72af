package app.di

import app.chat.ObserveChatMessagesUseCase
import di.core.e0_2

/**
 * Type token naming ObserveChatMessagesUseCase as the binding to resolve.
 */
class NotificationTypeToken2 : e0_2<ObserveChatMessagesUseCase>()

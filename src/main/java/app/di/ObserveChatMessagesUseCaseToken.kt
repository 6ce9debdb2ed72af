package app.di

import app.chat.ObserveChatMessagesUseCase
import di.core.TypeToken

/**
 * Key for the object that ObserveChatMessagesUseCaseProvider builds.
 */
class ObserveChatMessagesUseCaseToken : TypeToken<ObserveChatMessagesUseCase>()

package app.di

import app.chat.ObserveChatMessagesUseCase
import di.core.TypeToken

/**
 * Key class whose type argument is ObserveChatMessagesUseCase, the looked-up type.
 */
internal class ObserveChatMessagesUseCaseKey : TypeToken<ObserveChatMessagesUseCase>()

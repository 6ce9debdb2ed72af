package app.di

import app.chat.ChatResetUseCase
import di.core.TypeToken

/**
 * Captures ChatResetUseCase as a reified type key for container lookups.
 */
internal class ChatResetUseCaseToken : TypeToken<ChatResetUseCase>()

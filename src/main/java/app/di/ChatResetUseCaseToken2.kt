package app.di

import app.chat.ChatResetUseCase
import di.core.TypeToken

/**
 * Same type as ChatResetUseCaseToken, so both look up one binding.
 */
internal class ChatResetUseCaseToken2 : TypeToken<ChatResetUseCase>()

package app.di

import app.chat.ChangeChatMessagesStatusUseCase
import di.core.TypeToken

/**
 * Type token that carries the full generic type of ChangeChatMessagesStatusUseCase through
 * erasure.
 */
internal class ChangeChatMessagesStatusUseCaseToken : TypeToken<ChangeChatMessagesStatusUseCase>()

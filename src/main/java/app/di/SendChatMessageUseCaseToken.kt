package app.di

import app.chat.SendChatMessageUseCase
import di.core.TypeToken

/**
 * Key for SendChatMessageUseCase; SendChatMessageUseCaseAltToken names the same type.
 */
class SendChatMessageUseCaseToken : TypeToken<SendChatMessageUseCase>()

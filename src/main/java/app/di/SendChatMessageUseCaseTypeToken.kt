package app.di

import app.chat.SendChatMessageUseCase
import di.core.TypeToken

/**
 * Key for SendChatMessageUseCase in the di.core container.
 */
class SendChatMessageUseCaseTypeToken : TypeToken<SendChatMessageUseCase>()

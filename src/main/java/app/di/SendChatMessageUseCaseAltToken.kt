package app.di

import app.chat.SendChatMessageUseCase
import di.core.TypeToken

/**
 * Same type as SendChatMessageUseCaseToken, but kept as a distinct key class.
 */
class SendChatMessageUseCaseAltToken : TypeToken<SendChatMessageUseCase>()

package app.di

import app.chat.SendChatMessageUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type key for SendChatMessageUseCase, made by subclassing TypeReference.
 */
class SendChatMessageUseCaseTypeToken : TypeReference<SendChatMessageUseCase>()

/*
 * Second Kodein type key for the same SendChatMessageUseCase type.
 */
package app.di

import app.chat.SendChatMessageUseCase
import org.kodein.di.TypeReference

class SendChatMessageUseCaseAltToken : TypeReference<SendChatMessageUseCase>()

/*
 * Base Kodein type key whose type argument is SendChatMessageUseCase.
 */
package app.di

import app.chat.SendChatMessageUseCase
import org.kodein.di.TypeReference

class SendChatMessageUseCaseToken : TypeReference<SendChatMessageUseCase>()

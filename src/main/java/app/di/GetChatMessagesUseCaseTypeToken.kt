/*
 * Captures GetChatMessagesUseCase as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.chat.GetChatMessagesUseCase
import org.kodein.di.TypeReference

class GetChatMessagesUseCaseTypeToken : TypeReference<GetChatMessagesUseCase>()

/*
 * Captures GetChatMessagesUseCase as a runtime generic type for Kodein lookups.
 */
package app.di

import app.chat.GetChatMessagesUseCase
import org.kodein.di.TypeReference

class GetChatMessagesUseCaseTypeToken2 : TypeReference<GetChatMessagesUseCase>() {
}

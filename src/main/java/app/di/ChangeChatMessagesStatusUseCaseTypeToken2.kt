/*
 * Captures ChangeChatMessagesStatusUseCase as a runtime generic type for Kodein lookups.
 */
package app.di

import app.chat.ChangeChatMessagesStatusUseCase
import org.kodein.di.TypeReference

class ChangeChatMessagesStatusUseCaseTypeToken2 : TypeReference<ChangeChatMessagesStatusUseCase>() {
}

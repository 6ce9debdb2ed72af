/*
 * Runtime-retained Kodein type key for ChangeChatMessagesStatusUseCase bindings and lookups.
 */
package app.di

import app.chat.ChangeChatMessagesStatusUseCase
import org.kodein.di.TypeReference

internal class ChangeChatMessagesStatusUseCaseToken : TypeReference<ChangeChatMessagesStatusUseCase>()

/*
 * Runtime-retained Kodein type key for ChatResetUseCase bindings and lookups.
 */
package app.di

import app.chat.ChatResetUseCase
import org.kodein.di.TypeReference

internal class ChatResetUseCaseToken : TypeReference<ChatResetUseCase>()

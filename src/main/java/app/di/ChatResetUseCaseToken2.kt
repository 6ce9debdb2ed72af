/*
 * Second Kodein type key, naming the same ChatResetUseCase type as ChatResetUseCaseToken.
 */
package app.di

import app.chat.ChatResetUseCase
import org.kodein.di.TypeReference

internal class ChatResetUseCaseToken2 : TypeReference<ChatResetUseCase>()

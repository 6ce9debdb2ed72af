/*
 * Kodein type key capturing ObserveChatMessagesUseCase for explicit TT-based instance lookups.
 */
package app.di

import app.chat.ObserveChatMessagesUseCase
import org.kodein.di.TypeReference

internal class ObserveChatMessagesUseCaseKey : TypeReference<ObserveChatMessagesUseCase>()

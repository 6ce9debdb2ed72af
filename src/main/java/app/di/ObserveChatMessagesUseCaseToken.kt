/*
 * Kodein type key whose type argument is ObserveChatMessagesUseCase.
 */
package app.di

import app.chat.ObserveChatMessagesUseCase
import org.kodein.di.TypeReference

class ObserveChatMessagesUseCaseToken : TypeReference<ObserveChatMessagesUseCase>()

package app.di

import app.chat.GetChatMessagesUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps GetChatMessagesUseCase as the reified type.
 */
class GetChatMessagesUseCaseTypeToken : TypeReference<GetChatMessagesUseCase>()

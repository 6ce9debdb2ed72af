package app.di

import app.chat.CreateChatUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps CreateChatUseCase as the reified type.
 */
class CreateChatUseCaseTypeToken : TypeReference<CreateChatUseCase>()

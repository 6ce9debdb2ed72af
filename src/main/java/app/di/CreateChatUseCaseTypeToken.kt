package app.di

import app.chat.CreateChatUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type token for [CreateChatUseCase].
 */
public class CreateChatUseCaseTypeToken : TypeReference<CreateChatUseCase>()

package app.di

import app.chat.ResendMessageUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type key for ResendMessageUseCase, made by subclassing TypeReference.
 */
class ResendMessageUseCaseTypeToken : TypeReference<ResendMessageUseCase>()

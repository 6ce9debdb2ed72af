package app.di

import app.chat.ResendMessageUseCase
import di.core.TypeToken

/**
 * Key for ResendMessageUseCase in the di.core container.
 */
class ResendMessageUseCaseTypeToken : TypeToken<ResendMessageUseCase>()

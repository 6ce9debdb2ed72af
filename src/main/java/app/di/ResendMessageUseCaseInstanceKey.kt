package app.di

import app.chat.ResendMessageUseCase
import di.core.TypeToken

/**
 * Another ResendMessageUseCase key, a separate class from ResendMessageUseCaseKey.
 */
internal class ResendMessageUseCaseInstanceKey : TypeToken<ResendMessageUseCase>()

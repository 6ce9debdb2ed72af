package app.di

import app.chat.ResendMessageUseCase
import di.core.TypeToken

/**
 * Key class typed as ResendMessageUseCase, built by ResendMessageUseCaseProvider.
 */
internal class ResendMessageUseCaseKey : TypeToken<ResendMessageUseCase>()

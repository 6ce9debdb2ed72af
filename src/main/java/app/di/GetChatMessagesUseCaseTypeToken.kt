package app.di

import app.chat.GetChatMessagesUseCase
import di.core.e0_2

/**
 * Fixes GetChatMessagesUseCase as the generic argument so it stays readable at runtime.
 */
class GetChatMessagesUseCaseTypeToken : e0_2<GetChatMessagesUseCase>()

package app.di

import app.chat.GetChatMessagesUseCase
import di.core.TypeToken

/**
 * Type token that keys the GetChatMessagesUseCase binding.
 */
class GetChatMessagesUseCaseTypeToken2 : TypeToken<GetChatMessagesUseCase>() {
}

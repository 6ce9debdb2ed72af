package app.di

import app.chat.ChangeChatMessagesStatusUseCase
import di.core.TypeToken

/**
 * Type token that keys the ChangeChatMessagesStatusUseCase binding.
 */
class ChangeChatMessagesStatusUseCaseTypeToken2 : TypeToken<ChangeChatMessagesStatusUseCase>() {
}

package app.di

import app.chat.ChangeChatMessagesStatusUseCase
import di.core.e0_2

/**
 * Type token naming ChangeChatMessagesStatusUseCase as the binding to resolve.
 */
class TariffListTypeToken : e0_2<ChangeChatMessagesStatusUseCase>()

package app.di

import app.chat.ChatResetUseCase
import di.core.e0_2

/**
 * Type token for [ChatResetUseCase].
 **/
class BindingKeyLr : e0_2<ChatResetUseCase>()

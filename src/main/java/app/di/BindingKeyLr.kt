package app.di

import app.chat.ChatResetUseCase
import org.kodein.di.TypeReference

/**
 * Type token for [ChatResetUseCase].
 **/
class BindingKeyLr : TypeReference<ChatResetUseCase>()

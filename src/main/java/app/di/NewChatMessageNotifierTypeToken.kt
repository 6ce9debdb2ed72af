package app.di

import app.chat.NewChatMessageNotifier
import di.core.TypeToken

/**
 * Type token for NewChatMessageNotifier, the type that NewChatMessageNotifierProvider builds.
 */
class NewChatMessageNotifierTypeToken : TypeToken<NewChatMessageNotifier>() {
}

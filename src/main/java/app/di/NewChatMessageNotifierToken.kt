package app.di

import app.chat.NewChatMessageNotifier
import di.core.TypeToken

/**
 * Captures NewChatMessageNotifier as a reified type key for container lookups.
 */
internal class NewChatMessageNotifierToken : TypeToken<NewChatMessageNotifier>()

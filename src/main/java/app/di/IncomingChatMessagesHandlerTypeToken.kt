package app.di

import app.notification.IncomingChatMessagesHandler
import di.core.TypeToken

/**
 * Keeps the IncomingChatMessagesHandler type at runtime for container lookup.
 */
class IncomingChatMessagesHandlerTypeToken : TypeToken<IncomingChatMessagesHandler>()

/*
 * Subclassing TypeReference keeps IncomingChatMessagesHandler as a runtime type for container
 * lookups.
 */
package app.di

import app.notification.IncomingChatMessagesHandler
import org.kodein.di.TypeReference

class IncomingChatMessagesHandlerTypeToken : TypeReference<IncomingChatMessagesHandler>()

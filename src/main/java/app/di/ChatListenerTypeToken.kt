/*
 * Subclassing TypeReference keeps ChatListener as a runtime type for container lookups.
 */
package app.di

import app.analytics.ChatListener
import org.kodein.di.TypeReference

class ChatListenerTypeToken : TypeReference<ChatListener>()

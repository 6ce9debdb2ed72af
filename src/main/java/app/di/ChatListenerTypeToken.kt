package app.di

import app.analytics.ChatListener
import di.core.TypeToken

/**
 * Keeps the ChatListener type at runtime for container lookup.
 */
class ChatListenerTypeToken : TypeToken<ChatListener>()

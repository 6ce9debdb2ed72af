package app.di

import app.connection.SocketClient
import di.core.TypeToken

/**
 * Keeps the SocketClient type at runtime for container lookup.
 */
class SocketClientTypeToken : TypeToken<SocketClient>()

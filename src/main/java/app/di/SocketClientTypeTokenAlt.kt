package app.di

import app.connection.SocketClient
import di.core.TypeToken

/**
 * Describes the same SocketClient type as SocketClientTypeToken.
 */
class SocketClientTypeTokenAlt : TypeToken<SocketClient>()

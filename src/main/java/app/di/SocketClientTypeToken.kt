/*
 * Subclassing TypeReference keeps SocketClient as a runtime type for container lookups.
 */
package app.di

import app.connection.SocketClient
import org.kodein.di.TypeReference

class SocketClientTypeToken : TypeReference<SocketClient>()

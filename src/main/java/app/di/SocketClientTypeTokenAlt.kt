/*
 * A second token that yields the same SocketClient runtime type as SocketClientTypeToken.
 */
package app.di

import app.connection.SocketClient
import org.kodein.di.TypeReference

class SocketClientTypeTokenAlt : TypeReference<SocketClient>()
